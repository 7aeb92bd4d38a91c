/*
 * Binds the item_card layout: a MaterialCardView root with ten child views, namely three
 * ImageViews, two ConstraintLayouts, two nested MaterialCardViews and three TextViews. inflate
 * builds the tree from that layout. bind resolves every child by id in a fixed order before the
 * private constructor stores them, so each public field is set once and never null. Instances come
 * only from bind.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivNfcBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeBack;

  @NonNull
  public final ConstraintLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutFront;

  @NonNull
  public final MaterialCardView qrContainer;

  @NonNull
  public final MaterialCardView qrContainerBack;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardNumberBack;

  private ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivNfcBack,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivQrCodeBack,
      @NonNull ConstraintLayout layoutBack, @NonNull ConstraintLayout layoutFront,
      @NonNull MaterialCardView qrContainer, @NonNull MaterialCardView qrContainerBack,
      @NonNull TextView tvCardHolder, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardNumberBack) {
    this.rootView = rootView;
    this.ivNfcBack = ivNfcBack;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBack = ivQrCodeBack;
    this.layoutBack = layoutBack;
    this.layoutFront = layoutFront;
    this.qrContainer = qrContainer;
    this.qrContainerBack = qrContainerBack;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberBack = tvCardNumberBack;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is passed so the root gets layout params suited to it.
    // attachToRoot stays false, so root is the card view and bind casts the right object.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run top to bottom and the first null wins. Example: with ivNfcBack and ivQrCode
    // present but ivQrCodeBack absent, the third check breaks with id equal to R.id.ivQrCodeBack,
    // and later views such as layoutBack are never searched.
    missingId: {
      id = R.id.ivNfcBack;
      ImageView ivNfcBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcBack == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCodeBack;
      ImageView ivQrCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      // The assignment casts the found view to ConstraintLayout, so a view with this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutFront;
      ConstraintLayout layoutFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutFront == null) {
        break missingId;
      }

      id = R.id.qrContainer;
      MaterialCardView qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.qrContainerBack;
      MaterialCardView qrContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (qrContainerBack == null) {
        break missingId;
      }

      id = R.id.tvCardHolder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardNumberBack;
      TextView tvCardNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberBack == null) {
        break missingId;
      }

      return new ItemCardBinding((MaterialCardView) rootView, ivNfcBack, ivQrCode, ivQrCodeBack,
          layoutBack, layoutFront, qrContainer, qrContainerBack, tvCardHolder, tvCardNumber,
          tvCardNumberBack);
    }
    // Only reached through a break; getResourceName turns the stored id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
