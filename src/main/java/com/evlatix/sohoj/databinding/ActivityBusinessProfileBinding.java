/*
 * Holds typed references to the back button, progress bar and web view of the business profile
 * layout, so callers need not look them up by id. Either inflate overload builds the view tree and
 * hands its root to bind, which resolves all three views before creating the holder; a caller with
 * an already inflated root can call bind directly.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlatix.sohoj.R;

public final class ActivityBusinessProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackBusiness;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewBusiness;

  private ActivityBusinessProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackBusiness, @NonNull ProgressBar progressBar,
      @NonNull WebView webViewBusiness) {
    this.rootView = rootView;
    this.btnBackBusiness = btnBackBusiness;
    this.progressBar = progressBar;
    this.webViewBusiness = webViewBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while
    // parent still supplies layout params; attaching is done by hand below, which fails at addView
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_business_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null breaks out with id naming that view, e.g. a
    // missing progressBar after btnBackBusiness was found throws with the progress bar's resource
    // name.
    missingId: {
      id = R.id.btnBackBusiness;
      ImageView btnBackBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBusiness == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webViewBusiness;
      WebView webViewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (webViewBusiness == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBusinessProfileBinding((LinearLayout) rootView, btnBackBusiness,
          progressBar, webViewBusiness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
