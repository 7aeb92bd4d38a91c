/*
 * Holds typed references to the offer item card: an image, a tag row and five text views. inflate
 * creates the tree from item_offer, optionally adds it to a parent, then calls bind. bind checks
 * the seven children in declaration order and builds the binding only when every one is found. The
 * first one missing is named in a NullPointerException.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evlatix.sohoj.R;

public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivOfferIcon;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  private ItemOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivOfferIcon, @NonNull LinearLayout layoutTags,
      @NonNull TextView tvCashback, @NonNull TextView tvIncome, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivOfferIcon = ivOfferIcon;
    this.layoutTags = layoutTags;
    this.tvCashback = tvCashback;
    this.tvIncome = tvIncome;
    this.tvOfferTitle = tvOfferTitle;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; passing null together with true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivOfferIcon;
      ShapeableImageView ivOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferIcon == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      // The lookup is generic, so the found view is cast to the declared type on assignment. If
      // the ID belongs to a view that is not a LinearLayout, this throws ClassCastException rather
      // than taking the missing-view path.
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.tvCashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which is what lets every field be
      // marked NonNull.
      return new ItemOfferBinding((MaterialCardView) rootView, ivOfferIcon, layoutTags, tvCashback,
          tvIncome, tvOfferTitle, tvPrice, tvValidity);
    }
    // The labeled block ends either in the return above or via break, so this runs only on
    // failure, with id set to the lookup that missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
