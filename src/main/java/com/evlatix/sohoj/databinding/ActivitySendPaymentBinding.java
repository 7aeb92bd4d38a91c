/*
 * Gives the send-payment screen typed access to its back image, NFC scan button, amount and PIN
 * fields, header and PIN input layout. Its view set matches the receive-payment binding, but it
 * inflates a different layout resource. The inflate overloads create the tree and delegate to
 * bind. bind either finds all six children or throws on the first one missing.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlatix.sohoj.R;

public final class ActivitySendPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnScanNfc;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextInputLayout layoutPin;

  private ActivitySendPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnScanNfc,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etPin,
      @NonNull ConstraintLayout headerLayout, @NonNull TextInputLayout layoutPin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnScanNfc = btnScanNfc;
    this.etAmount = etAmount;
    this.etPin = etPin;
    this.headerLayout = headerLayout;
    this.layoutPin = layoutPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without parent layout params.
    // The caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent provide layout params while the code
    // below decides on attaching. attachToParent true with a null parent ends in
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_send_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The order of these checks sets which view is reported. If several views are missing, only
      // the first one in this sequence appears in the exception.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnScanNfc;
      MaterialButton btnScanNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNfc == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      TextInputLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      // All six children have passed their null checks by this point. Only then is the root cast
      // to ConstraintLayout, which throws ClassCastException if the layout's root is a different
      // type.
      return new ActivitySendPaymentBinding((ConstraintLayout) rootView, btnBack, btnScanNfc,
          etAmount, etPin, headerLayout, layoutPin);
    }
    // Reached only through a break, so id still holds the absent view's id. Its resource name, not
    // the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.evlatix.sohoj:id/btnScanNfc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
