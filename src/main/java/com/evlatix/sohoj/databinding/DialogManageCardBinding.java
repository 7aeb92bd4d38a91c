/*
 * Inflates a layout rooted in a LinearLayout and binds two descendants, a LinearLayout and a
 * TextView, to public final fields; bind looks each up by id and throws naming the first one
 * absent.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatix.sohoj.R;

public final class DialogManageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; if the layout puts this id on a view of another class, the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnManageBusinessProfile;

  @NonNull
  public final TextView tvCardNumberInfo;

  private DialogManageCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnManageBusinessProfile, @NonNull TextView tvCardNumberInfo) {
    this.rootView = rootView;
    this.btnManageBusinessProfile = btnManageBusinessProfile;
    this.tvCardNumberInfo = tvCardNumberInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the LinearLayout root itself because attachToRoot is false; parent, if
    // given, only supplies layout parameters and receives the root on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnManageBusinessProfile;
      LinearLayout btnManageBusinessProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnManageBusinessProfile == null) {
        break missingId;
      }

      id = R.id.tvCardNumberInfo;
      TextView tvCardNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberInfo == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogManageCardBinding((LinearLayout) rootView, btnManageBusinessProfile,
          tvCardNumberInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
