/*
 * Inflates a layout rooted in a MaterialCardView and binds seven descendants (two buttons, two
 * TextInputEditText fields, two TextInputLayout views and a TextView) to public final fields.
 * inflate creates the tree and hands its root to bind, which finds each view by id in order and
 * builds the instance through the private constructor, or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlatix.sohoj.R;

public final class DialogFfidBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Held apart from layoutFfId: bind finds each by its own id, so the layout must give both an id.
   */
  @NonNull
  public final TextInputEditText etFfId;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputLayout layoutFfId;

  @NonNull
  public final TextInputLayout layoutPin;

  @NonNull
  public final TextView tvSelectedPack;

  /**
   * Assigns the views bind already checked; it validates nothing, and bind is its only caller.
   */
  private DialogFfidBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText etFfId,
      @NonNull TextInputEditText etPin, @NonNull TextInputLayout layoutFfId,
      @NonNull TextInputLayout layoutPin, @NonNull TextView tvSelectedPack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etFfId = etFfId;
    this.etPin = etPin;
    this.layoutFfId = layoutFfId;
    this.layoutPin = layoutPin;
    this.tvSelectedPack = tvSelectedPack;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFfidBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout parameters and inflate returns the
    // card root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_ffid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFfidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etFfId;
      TextInputEditText etFfId = ViewBindings.findChildViewById(rootView, id);
      if (etFfId == null) {
        break missingId;
      }

      // For example, if btnCancel, btnConfirm and etFfId are found but this returns null, id holds
      // the etPin id at the break and the message names etPin, while layoutFfId, layoutPin and
      // tvSelectedPack are never checked.
      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.layoutFfId;
      TextInputLayout layoutFfId = ViewBindings.findChildViewById(rootView, id);
      if (layoutFfId == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      TextInputLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.tvSelectedPack;
      TextView tvSelectedPack = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPack == null) {
        break missingId;
      }

      // Two MaterialButton, two TextInputEditText and two TextInputLayout arguments sit side by
      // side, so a swap within a pair compiles and binds the wrong view; the card cast throws
      // ClassCastException if the root is of another type.
      return new DialogFfidBinding((MaterialCardView) rootView, btnCancel, btnConfirm, etFfId, etPin,
          layoutFfId, layoutPin, tvSelectedPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
