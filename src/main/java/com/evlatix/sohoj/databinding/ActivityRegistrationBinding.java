/*
 * Binds the registration layout to typed fields: a scrolling screen with a form card, name, email,
 * etNid, date-of-birth and PIN fields, a profile image, a submit button and three text labels. The
 * inflate overloads create the view tree and pass it to bind, which can also take an existing
 * tree. bind looks up eleven children in a fixed order. It either returns an object holding all of
 * them or throws, naming the first one that is absent. Every child field of a returned binding is
 * therefore non-null.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlatix.sohoj.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private root of the tree, reachable only through getRoot. Unlike most screens here it is a
   * ScrollView, and bind's cast depends on that.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmitRegistration;

  @NonNull
  public final MaterialCardView cardFormContainer;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNid;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  @NonNull
  public final TextView tvRegSubtitle;

  @NonNull
  public final TextView tvRegTitle;

  @NonNull
  public final TextView tvUploadHint;

  private ActivityRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmitRegistration, @NonNull MaterialCardView cardFormContainer,
      @NonNull TextInputEditText etDob, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNid,
      @NonNull TextInputEditText etPin, @NonNull ShapeableImageView ivProfileImage,
      @NonNull TextView tvRegSubtitle, @NonNull TextView tvRegTitle, @NonNull TextView tvUploadHint) {
    this.rootView = rootView;
    this.btnSubmitRegistration = btnSubmitRegistration;
    this.cardFormContainer = cardFormContainer;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNid = etNid;
    this.etPin = etPin;
    this.ivProfileImage = ivProfileImage;
    this.tvRegSubtitle = tvRegSubtitle;
    this.tvRegTitle = tvRegTitle;
    this.tvUploadHint = tvUploadHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the returned root has no layout params from a parent. The
    // caller is responsible for adding getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When a parent is given it only supplies layout params, and
    // the addView below does the attaching. Passing attachToParent as true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSubmitRegistration;
      // id is set before each search. When a lookup returns null, the break therefore leaves id
      // pointing at that view. Views found earlier in the block are dropped, and later ones are
      // never searched.
      MaterialButton btnSubmitRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRegistration == null) {
        break missingId;
      }

      id = R.id.cardFormContainer;
      MaterialCardView cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = R.id.etDob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNid;
      TextInputEditText etNid = ViewBindings.findChildViewById(rootView, id);
      if (etNid == null) {
        break missingId;
      }

      id = R.id.etPin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ShapeableImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvRegSubtitle;
      TextView tvRegSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegTitle;
      TextView tvRegTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadHint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all eleven lookups succeed. If the root is some
      // other type, the result is a ClassCastException rather than a missing-view message.
      return new ActivityRegistrationBinding((ScrollView) rootView, btnSubmitRegistration,
          cardFormContainer, etDob, etEmail, etName, etNid, etPin, ivProfileImage, tvRegSubtitle,
          tvRegTitle, tvUploadHint);
    }
    // id still holds the value that failed, so the name belongs to that view, e.g.
    // "com.evlatix.sohoj:id/etNid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
