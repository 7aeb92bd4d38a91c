/*
 * Binds the dialog_pay_options layout, whose root is a MaterialCardView, to two MaterialCardView
 * children. inflate builds the tree and defers to bind, which resolves both children before
 * calling the private constructor and throws if either is missing.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class DialogPayOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView layoutScanCard;

  @NonNull
  public final MaterialCardView layoutShareCard;

  private DialogPayOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView layoutScanCard, @NonNull MaterialCardView layoutShareCard) {
    this.rootView = rootView;
    this.layoutScanCard = layoutScanCard;
    this.layoutShareCard = layoutShareCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // layoutScanCard is looked up first, so if both children are missing the exception names
    // layoutScanCard. If only layoutShareCard is missing, its name is the one reported.
    missingId: {
      id = R.id.layoutScanCard;
      MaterialCardView layoutScanCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanCard == null) {
        break missingId;
      }

      id = R.id.layoutShareCard;
      MaterialCardView layoutShareCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCard == null) {
        break missingId;
      }

      return new DialogPayOptionsBinding((MaterialCardView) rootView, layoutScanCard,
          layoutShareCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
