/*
 * Binds the item_biller layout: a MaterialCardView root holding a ShapeableImageView and two
 * TextViews, all exposed as final fields. Either inflate overload produces the tree, and bind
 * checks each of the three children by id before building the object.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.evlatix.sohoj.R;

public final class ItemBillerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivBillerLogo;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvCategoryType;

  private ItemBillerBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivBillerLogo, @NonNull TextView tvBillerName,
      @NonNull TextView tvCategoryType) {
    this.rootView = rootView;
    this.ivBillerLogo = ivBillerLogo;
    this.tvBillerName = tvBillerName;
    this.tvCategoryType = tvCategoryType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_biller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched. The message
    // therefore names the first missing child in the order ivBillerLogo, tvBillerName,
    // tvCategoryType.
    missingId: {
      id = R.id.ivBillerLogo;
      ShapeableImageView ivBillerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBillerLogo == null) {
        break missingId;
      }

      id = R.id.tvBillerName;
      TextView tvBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tvCategoryType;
      TextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast requires the root itself to be a
      // MaterialCardView.
      return new ItemBillerBinding((MaterialCardView) rootView, ivBillerLogo, tvBillerName,
          tvCategoryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
