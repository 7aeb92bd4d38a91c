/*
 * Inflates a layout rooted in a LinearLayout and binds an EditText and a RecyclerView below it to
 * public final fields; inflate passes the new root to bind, which throws with the resource name if
 * either view is missing.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatix.sohoj.R;

public final class DialogMerchantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a subclass placed under this id in the layout still binds.
   */
  @NonNull
  public final EditText etSearchMerchant;

  @NonNull
  public final RecyclerView rvPopupMerchants;

  private DialogMerchantsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchMerchant, @NonNull RecyclerView rvPopupMerchants) {
    this.rootView = rootView;
    this.etSearchMerchant = etSearchMerchant;
    this.rvPopupMerchants = rvPopupMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching happens afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchantsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked before rvPopupMerchants, so when both are missing the message names
      // etSearchMerchant.
      id = R.id.etSearchMerchant;
      EditText etSearchMerchant = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMerchant == null) {
        break missingId;
      }

      id = R.id.rvPopupMerchants;
      RecyclerView rvPopupMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupMerchants == null) {
        break missingId;
      }

      // Reached only with both views found; the root is cast to LinearLayout, throwing
      // ClassCastException for another type.
      return new DialogMerchantsBinding((LinearLayout) rootView, etSearchMerchant,
          rvPopupMerchants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
