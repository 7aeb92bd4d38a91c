/*
 * Wraps the views of the dialog_add_hisab layout, which has a card root, name, mobile and amount
 * text fields, a radio group with due, expense and income buttons, and a save button, so callers
 * read them as typed fields instead of looking each one up. The inflate overloads build the view
 * tree and hand it to bind, which finds every child by ID and fails fast if any is absent. Once
 * constructed, the binding holds fixed references to those views and keeps no other state.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class DialogAddHisabBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the given root to MaterialCardView, so
   * a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDialogSave;

  @NonNull
  public final EditText etDialogAmount;

  @NonNull
  public final EditText etDialogMobile;

  @NonNull
  public final EditText etDialogName;

  @NonNull
  public final RadioButton rbDue;

  @NonNull
  public final RadioButton rbExpense;

  @NonNull
  public final RadioButton rbIncome;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Private so that instances come only from bind, after every child has been found and checked
   * non-null.
   */
  private DialogAddHisabBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDialogSave, @NonNull EditText etDialogAmount,
      @NonNull EditText etDialogMobile, @NonNull EditText etDialogName,
      @NonNull RadioButton rbDue, @NonNull RadioButton rbExpense, @NonNull RadioButton rbIncome,
      @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.btnDialogSave = btnDialogSave;
    this.etDialogAmount = etDialogAmount;
    this.etDialogMobile = etDialogMobile;
    this.etDialogName = etDialogName;
    this.rbDue = rbDue;
    this.rbExpense = rbExpense;
    this.rbIncome = rbIncome;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddHisabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddHisabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView is called only on request. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_hisab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddHisabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out leaves id naming the first
    // missing view. For example, if etDialogMobile is absent, the error reports that ID, and the
    // later radio lookups never run.
    missingId: {
      id = R.id.btnDialogSave;
      MaterialButton btnDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSave == null) {
        break missingId;
      }

      id = R.id.etDialogAmount;
      EditText etDialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDialogAmount == null) {
        break missingId;
      }

      id = R.id.etDialogMobile;
      EditText etDialogMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMobile == null) {
        break missingId;
      }

      id = R.id.etDialogName;
      EditText etDialogName = ViewBindings.findChildViewById(rootView, id);
      if (etDialogName == null) {
        break missingId;
      }

      id = R.id.rbDue;
      RadioButton rbDue = ViewBindings.findChildViewById(rootView, id);
      if (rbDue == null) {
        break missingId;
      }

      id = R.id.rbExpense;
      RadioButton rbExpense = ViewBindings.findChildViewById(rootView, id);
      if (rbExpense == null) {
        break missingId;
      }

      id = R.id.rbIncome;
      RadioButton rbIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbIncome == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      return new DialogAddHisabBinding((MaterialCardView) rootView, btnDialogSave, etDialogAmount,
          etDialogMobile, etDialogName, rbDue, rbExpense, rbIncome, rgType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
