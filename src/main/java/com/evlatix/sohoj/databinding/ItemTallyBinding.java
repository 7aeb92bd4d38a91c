/*
 * Wraps the tally item card, which shows a customer's name, mobile, initial, icon and due amount
 * and status. inflate builds the tree from item_tally and always goes through bind. bind looks up
 * the eight children in a fixed order and throws at the first one absent, naming its resource. The
 * root must be a MaterialCardView, and each found child must match its field's type, or a
 * ClassCastException is thrown instead.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ItemTallyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardIconBg;

  @NonNull
  public final ImageView ivCustomerIcon;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final TextView tvCustomerMobile;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvDueStatus;

  @NonNull
  public final TextView tvProfileInitial;

  /**
   * Private; instances exist only after bind has confirmed every view.
   */
  private ItemTallyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardIconBg, @NonNull ImageView ivCustomerIcon,
      @NonNull LinearLayout layoutAmount, @NonNull TextView tvCustomerMobile,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDueAmount,
      @NonNull TextView tvDueStatus, @NonNull TextView tvProfileInitial) {
    this.rootView = rootView;
    this.cardIconBg = cardIconBg;
    this.ivCustomerIcon = ivCustomerIcon;
    this.layoutAmount = layoutAmount;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvCustomerName = tvCustomerName;
    this.tvDueAmount = tvDueAmount;
    this.tvDueStatus = tvDueStatus;
    this.tvProfileInitial = tvProfileInitial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding to the parent is decided solely by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_tally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTallyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cardIconBg;
      // findChildViewById searches beneath rootView, so these IDs must sit on descendants of the
      // card, not on the card itself.
      MaterialCardView cardIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cardIconBg == null) {
        break missingId;
      }

      id = R.id.ivCustomerIcon;
      ImageView ivCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextView tvCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvDueStatus;
      TextView tvDueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDueStatus == null) {
        break missingId;
      }

      id = R.id.tvProfileInitial;
      TextView tvProfileInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitial == null) {
        break missingId;
      }

      // All eight lookups passed; the cast to MaterialCardView is the last check before the
      // binding exists.
      return new ItemTallyBinding((MaterialCardView) rootView, cardIconBg, ivCustomerIcon,
          layoutAmount, tvCustomerMobile, tvCustomerName, tvDueAmount, tvDueStatus,
          tvProfileInitial);
    }
    // id holds the ID of the lookup that missed. If, say, both tvCustomerName and tvDueAmount were
    // absent, only tvCustomerName is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
