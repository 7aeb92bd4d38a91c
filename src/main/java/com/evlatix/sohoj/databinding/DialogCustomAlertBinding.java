/*
 * Inflates a layout whose root is a MaterialCardView and binds five descendant views to public
 * final fields. Either inflate overload creates the tree and passes its root to bind, which looks
 * the views up by id one at a time and constructs the instance, or throws naming the first id not
 * found.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class DialogCustomAlertBinding implements ViewBinding {
  /**
   * Root of the tree, held apart from cardAlertIconBg even though both are MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAlertOk;

  @NonNull
  public final MaterialCardView cardAlertIconBg;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Only bind calls this, after checking each view, which is why every field can be declared
   * non-null.
   */
  private DialogCustomAlertBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAlertOk, @NonNull MaterialCardView cardAlertIconBg,
      @NonNull ImageView ivAlertIcon, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAlertOk = btnAlertOk;
    this.cardAlertIconBg = cardAlertIconBg;
    this.ivAlertIcon = ivAlertIcon;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own card root rather than parent.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnAlertOk;
      MaterialButton btnAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertOk == null) {
        break missingId;
      }

      id = R.id.cardAlertIconBg;
      MaterialCardView cardAlertIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertIconBg == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      // For example, if the first three views are found but this returns null, id holds the
      // tvAlertMessage id at the break, tvAlertTitle is not searched, and the message names
      // tvAlertMessage.
      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all five lookups; a root of another type
      // throws ClassCastException here. The two TextView arguments must keep their order, since
      // swapping them still compiles.
      return new DialogCustomAlertBinding((MaterialCardView) rootView, btnAlertOk, cardAlertIconBg,
          ivAlertIcon, tvAlertMessage, tvAlertTitle);
    }
    // getResourceName gives a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
