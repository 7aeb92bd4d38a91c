/*
 * Inflates a layout rooted in a LinearLayout and binds two descendants, a RecyclerView and a
 * TextView, to public final fields; inflate builds the tree and bind looks both up, throwing with
 * the resource name if either is absent.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatix.sohoj.R;

public final class DialogBillerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBillerList;

  @NonNull
  public final TextView tvSheetTitle;

  private DialogBillerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBillerList, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.rvBillerList = rvBillerList;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; the root is added to it on the next
    // line if attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_biller_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // rvBillerList is checked first, so if both views are missing the message names it, not
      // tvSheetTitle.
      id = R.id.rvBillerList;
      RecyclerView rvBillerList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillerList == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogBillerListBinding((LinearLayout) rootView, rvBillerList, tvSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
