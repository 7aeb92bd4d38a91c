/*
 * Binds the item_diamond_pack layout, a MaterialCardView root with two TextViews. inflate builds
 * the tree, and bind finds both TextViews by id, throwing if either is absent, before the private
 * constructor stores them.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ItemDiamondPackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPackPrice;

  private ItemDiamondPackBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvPackName, @NonNull TextView tvPackPrice) {
    this.rootView = rootView;
    this.tvPackName = tvPackName;
    this.tvPackPrice = tvPackPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the card itself; any attach to the parent happens by
    // hand below.
    View root = inflater.inflate(R.layout.item_diamond_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvPackName is checked before tvPackPrice, so when both are absent the message names
    // tvPackName. A found view that is not a TextView fails the assignment cast instead.
    missingId: {
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tvPackPrice;
      TextView tvPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackPrice == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemDiamondPackBinding((MaterialCardView) rootView, tvPackName, tvPackPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
