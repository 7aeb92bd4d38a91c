/*
 * Maps the cash out layout to twenty-five typed fields: header controls, three EditText inputs, a
 * next button, a total text and four parallel sets of card, logo, layout and label. inflate builds
 * the tree and hands its root to bind, which looks up every view by id before calling the private
 * constructor, so a holder exists only when the whole set was found. A layout missing any required
 * id makes bind throw naming that id. Callers read and write the inputs and labels through the
 * public fields, and use getRoot as the content view.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ActivityCashOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only by getRoot, which returns it typed as a
   * ConstraintLayout.
   */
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

  /**
   * Four parallel sets follow, each a MaterialCardView, an ImageView logo, a LinearLayout and a
   * TextView; every member of every set is required, so removing one from the layout breaks bind
   * for the whole screen.
   */
  @NonNull
  public final MaterialCardView cardBkash;

  @NonNull
  public final MaterialCardView cardNagad;

  @NonNull
  public final MaterialCardView cardRocket;

  @NonNull
  public final MaterialCardView cardUpay;

  /**
   * The three inputs are plain EditText fields; nothing in this class reads, parses or checks the
   * amount, number or PIN, so that work falls to whoever holds the binding.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBkashLogo;

  @NonNull
  public final ImageView ivNagadLogo;

  @NonNull
  public final ImageView ivRocketLogo;

  @NonNull
  public final ImageView ivUpayLogo;

  @NonNull
  public final LinearLayout layoutBkash;

  @NonNull
  public final LinearLayout layoutNagad;

  @NonNull
  public final LinearLayout layoutRocket;

  @NonNull
  public final LinearLayout layoutUpay;

  @NonNull
  public final TextView tvBkash;

  @NonNull
  public final TextView tvNagad;

  @NonNull
  public final TextView tvRocket;

  /**
   * A plain TextView with no link to etAmount in this class; whatever total it shows has to be set
   * by the caller.
   */
  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUpay;

  /**
   * Private so that only bind can create a holder, and only after all twenty-five lookups
   * succeeded; argument order matches the order bind resolves the views.
   */
  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnContacts, @NonNull ImageView btnInfo, @NonNull MaterialButton btnNext,
      @NonNull MaterialCardView cardBkash, @NonNull MaterialCardView cardNagad,
      @NonNull MaterialCardView cardRocket, @NonNull MaterialCardView cardUpay,
      @NonNull EditText etAmount, @NonNull EditText etMobileNumber, @NonNull EditText etPin,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBkashLogo,
      @NonNull ImageView ivNagadLogo, @NonNull ImageView ivRocketLogo,
      @NonNull ImageView ivUpayLogo, @NonNull LinearLayout layoutBkash,
      @NonNull LinearLayout layoutNagad, @NonNull LinearLayout layoutRocket,
      @NonNull LinearLayout layoutUpay, @NonNull TextView tvBkash, @NonNull TextView tvNagad,
      @NonNull TextView tvRocket, @NonNull TextView tvTotalAmount, @NonNull TextView tvUpay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContacts = btnContacts;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.cardBkash = cardBkash;
    this.cardNagad = cardNagad;
    this.cardRocket = cardRocket;
    this.cardUpay = cardUpay;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etPin = etPin;
    this.headerLayout = headerLayout;
    this.ivBkashLogo = ivBkashLogo;
    this.ivNagadLogo = ivNagadLogo;
    this.ivRocketLogo = ivRocketLogo;
    this.ivUpayLogo = ivUpayLogo;
    this.layoutBkash = layoutBkash;
    this.layoutNagad = layoutNagad;
    this.layoutRocket = layoutRocket;
    this.layoutUpay = layoutUpay;
    this.tvBkash = tvBkash;
    this.tvNagad = tvNagad;
    this.tvRocket = tvRocket;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUpay = tvUpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout_* attributes are not turned into
    // layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // parent only supplies layout params, and addView below does the attaching, failing if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: the first null lookup jumps straight to the throw at the end, skipping every
    // later check and the constructor.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds exactly the view that
      // was missing; e.g. if the first eight views are found and etAmount is not, id is
      // R.id.etAmount and the eleventh through twenty-fifth lookups never run.
      id = R.id.btnBack;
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

      id = R.id.cardBkash;
      MaterialCardView cardBkash = ViewBindings.findChildViewById(rootView, id);
      if (cardBkash == null) {
        break missingId;
      }

      id = R.id.cardNagad;
      MaterialCardView cardNagad = ViewBindings.findChildViewById(rootView, id);
      if (cardNagad == null) {
        break missingId;
      }

      id = R.id.cardRocket;
      MaterialCardView cardRocket = ViewBindings.findChildViewById(rootView, id);
      if (cardRocket == null) {
        break missingId;
      }

      id = R.id.cardUpay;
      MaterialCardView cardUpay = ViewBindings.findChildViewById(rootView, id);
      if (cardUpay == null) {
        break missingId;
      }

      // The EditText lookups sit in the middle of the sequence, so a layout lacking one still
      // fails even though all views before it resolved.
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

      id = R.id.ivBkashLogo;
      ImageView ivBkashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBkashLogo == null) {
        break missingId;
      }

      id = R.id.ivNagadLogo;
      ImageView ivNagadLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNagadLogo == null) {
        break missingId;
      }

      id = R.id.ivRocketLogo;
      ImageView ivRocketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketLogo == null) {
        break missingId;
      }

      id = R.id.ivUpayLogo;
      ImageView ivUpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpayLogo == null) {
        break missingId;
      }

      id = R.id.layoutBkash;
      LinearLayout layoutBkash = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkash == null) {
        break missingId;
      }

      id = R.id.layoutNagad;
      LinearLayout layoutNagad = ViewBindings.findChildViewById(rootView, id);
      if (layoutNagad == null) {
        break missingId;
      }

      id = R.id.layoutRocket;
      LinearLayout layoutRocket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRocket == null) {
        break missingId;
      }

      id = R.id.layoutUpay;
      LinearLayout layoutUpay = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpay == null) {
        break missingId;
      }

      id = R.id.tvBkash;
      TextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = R.id.tvNagad;
      TextView tvNagad = ViewBindings.findChildViewById(rootView, id);
      if (tvNagad == null) {
        break missingId;
      }

      id = R.id.tvRocket;
      TextView tvRocket = ViewBindings.findChildViewById(rootView, id);
      if (tvRocket == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last required lookup; after it every local is non-null and the holder can be built.
      id = R.id.tvUpay;
      TextView tvUpay = ViewBindings.findChildViewById(rootView, id);
      if (tvUpay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of a missing-view error.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, btnBack, btnContacts, btnInfo,
          btnNext, cardBkash, cardNagad, cardRocket, cardUpay, etAmount, etMobileNumber, etPin,
          headerLayout, ivBkashLogo, ivNagadLogo, ivRocketLogo, ivUpayLogo, layoutBkash, layoutNagad,
          layoutRocket, layoutUpay, tvBkash, tvNagad, tvRocket, tvTotalAmount, tvUpay);
    }
    // getResourceName gives the package:type/name form of the id, so the message for the example
    // above would end in com.evlatix.sohoj:id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose so that a missing view fails at bind time rather
    // than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
