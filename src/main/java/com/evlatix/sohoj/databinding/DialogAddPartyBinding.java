/*
 * Inflates a layout rooted in a LinearLayout and binds seven of its descendants (two buttons, two
 * text inputs, two radio buttons and a radio group) to public final fields. inflate produces the
 * tree and calls bind, which checks each id in turn and builds the instance through the private
 * constructor, or throws naming the first absent view.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evlatix.sohoj.R;

public final class DialogAddPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPickContact;

  @NonNull
  public final MaterialButton btnSaveParty;

  @NonNull
  public final TextInputEditText etPartyMobile;

  @NonNull
  public final TextInputEditText etPartyName;

  @NonNull
  public final RadioButton rbCustomer;

  @NonNull
  public final RadioButton rbSupplier;

  @NonNull
  public final RadioGroup rgPartyType;

  private DialogAddPartyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPickContact, @NonNull MaterialButton btnSaveParty,
      @NonNull TextInputEditText etPartyMobile, @NonNull TextInputEditText etPartyName,
      @NonNull RadioButton rbCustomer, @NonNull RadioButton rbSupplier,
      @NonNull RadioGroup rgPartyType) {
    this.rootView = rootView;
    this.btnPickContact = btnPickContact;
    this.btnSaveParty = btnSaveParty;
    this.etPartyMobile = etPartyMobile;
    this.etPartyName = etPartyName;
    this.rbCustomer = rbCustomer;
    this.rbSupplier = rbSupplier;
    this.rgPartyType = rgPartyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching, when asked, happens on the next
    // line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, as long as it contains all seven ids and its root is a
   * LinearLayout.
   */
  @NonNull
  public static DialogAddPartyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are missing: btnPickContact
      // is checked first, rgPartyType last.
      id = R.id.btnPickContact;
      MaterialButton btnPickContact = ViewBindings.findChildViewById(rootView, id);
      if (btnPickContact == null) {
        break missingId;
      }

      id = R.id.btnSaveParty;
      MaterialButton btnSaveParty = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveParty == null) {
        break missingId;
      }

      id = R.id.etPartyMobile;
      TextInputEditText etPartyMobile = ViewBindings.findChildViewById(rootView, id);
      if (etPartyMobile == null) {
        break missingId;
      }

      id = R.id.etPartyName;
      TextInputEditText etPartyName = ViewBindings.findChildViewById(rootView, id);
      if (etPartyName == null) {
        break missingId;
      }

      id = R.id.rbCustomer;
      // The radio buttons are found by their own ids, not through rgPartyType, so each needs its
      // own id in the layout; the group is looked up separately below.
      RadioButton rbCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomer == null) {
        break missingId;
      }

      id = R.id.rbSupplier;
      // For example, if rbCustomer is found but this returns null, id holds the rbSupplier id at
      // the break, rgPartyType is never searched, and the message names rbSupplier.
      RadioButton rbSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rbSupplier == null) {
        break missingId;
      }

      id = R.id.rgPartyType;
      RadioGroup rgPartyType = ViewBindings.findChildViewById(rootView, id);
      if (rgPartyType == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new DialogAddPartyBinding((LinearLayout) rootView, btnPickContact, btnSaveParty,
          etPartyMobile, etPartyName, rbCustomer, rbSupplier, rgPartyType);
    }
    // getResourceName resolves the stored id to a package:type/entry string; no lookup after the
    // failing one has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
