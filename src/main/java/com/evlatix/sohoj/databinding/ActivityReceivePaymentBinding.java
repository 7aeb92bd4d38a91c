/*
 * Wraps the receive-payment screen's layout so callers get typed references to its back image, NFC
 * scan button, amount and PIN fields, header and PIN input layout instead of looking each one up.
 * Both inflate overloads build the view tree and hand it to bind, and bind can also be called on a
 * tree that already exists. bind either returns an object whose six child fields are all non-null
 * or throws. After that the object only holds the references it was given.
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

public final class ActivityReceivePaymentBinding implements ViewBinding {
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

  private ActivityReceivePaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree gets no parent layout params and is not attached. The caller
    // must place getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, so the parent still supplies layout
    // params while attaching is done by hand below. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_receive_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Lookups run in a fixed order and stop at the first absent view, so id names that view when
      // control reaches the throw below.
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

      // The root cast runs only after all six children are found. A root of another type therefore
      // throws ClassCastException, not the missing-view error.
      return new ActivityReceivePaymentBinding((ConstraintLayout) rootView, btnBack, btnScanNfc,
          etAmount, etPin, headerLayout, layoutPin);
    }
    // This yields a name such as "com.evlatix.sohoj:id/etPin" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
