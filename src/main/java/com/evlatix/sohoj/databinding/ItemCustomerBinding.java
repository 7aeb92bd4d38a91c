/*
 * Binds the item_customer layout: a MaterialCardView root with eight child views (a
 * MaterialCardView, an ImageView, a LinearLayout and five TextViews) held in final fields. Views
 * flow from either inflate overload into bind. bind looks up each child by id, stops at the first
 * one absent and throws, and otherwise hands all eight to the private constructor.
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

public final class ItemCustomerBinding implements ViewBinding {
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
  public final TextView tvLastTransaction;

  /**
   * Stores references only; bind has already proven each argument non-null, so no checks are
   * repeated here.
   */
  private ItemCustomerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardIconBg, @NonNull ImageView ivCustomerIcon,
      @NonNull LinearLayout layoutAmount, @NonNull TextView tvCustomerMobile,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDueAmount,
      @NonNull TextView tvDueStatus, @NonNull TextView tvLastTransaction) {
    this.rootView = rootView;
    this.cardIconBg = cardIconBg;
    this.ivCustomerIcon = ivCustomerIcon;
    this.layoutAmount = layoutAmount;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvCustomerName = tvCustomerName;
    this.tvDueAmount = tvDueAmount;
    this.tvDueStatus = tvDueStatus;
    this.tvLastTransaction = tvLastTransaction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout
    // params, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root card rather than
    // the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order from cardIconBg to tvLastTransaction. Example: if only
    // tvDueAmount is absent, the five earlier lookups succeed, the sixth breaks with id equal to
    // R.id.tvDueAmount, and tvDueStatus and tvLastTransaction are never looked up.
    missingId: {
      id = R.id.cardIconBg;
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

      id = R.id.tvLastTransaction;
      TextView tvLastTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTransaction == null) {
        break missingId;
      }

      return new ItemCustomerBinding((MaterialCardView) rootView, cardIconBg, ivCustomerIcon,
          layoutAmount, tvCustomerMobile, tvCustomerName, tvDueAmount, tvDueStatus,
          tvLastTransaction);
    }
    // id holds whichever lookup broke out. Its resource name is appended to the fixed prefix, and
    // the NullPointerException propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
