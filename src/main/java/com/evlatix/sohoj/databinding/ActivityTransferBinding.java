/*
 * Binds the transfer screen layout: a header with back, contacts and info images, mobile-number,
 * amount and PIN text fields, a receiver-name label and a next button. The inflate overloads
 * create the tree and delegate to bind, which can also wrap an existing tree. bind checks nine
 * children in order and returns a binding holding all of them, or throws for the first one
 * missing. The text fields here are plain EditText, not the Material input fields used on the
 * payment screens.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evlatix.sohoj.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnContacts;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView tvReceiverName;

  private ActivityTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnContacts, @NonNull ImageView btnInfo, @NonNull MaterialButton btnNext,
      @NonNull EditText etAmount, @NonNull EditText etMobileNumber, @NonNull EditText etPin,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContacts = btnContacts;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etPin = etPin;
    this.headerLayout = headerLayout;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is involved, so the caller must put getRoot() into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies layout
    // params. Attaching happens only through addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The first null result breaks out of the block with id set to that view's id, and no later
      // view is searched. If btnBack is missing, for example, the exception names btnBack even if
      // others are missing too.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      ImageView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // Only after all nine children are found is the root cast to ConstraintLayout. A root of
      // another type surfaces as ClassCastException instead of the missing-view message.
      return new ActivityTransferBinding((ConstraintLayout) rootView, btnBack, btnContacts, btnInfo,
          btnNext, etAmount, etMobileNumber, etPin, headerLayout, tvReceiverName);
    }
    // Produces a name such as "com.evlatix.sohoj:id/tvReceiverName" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
