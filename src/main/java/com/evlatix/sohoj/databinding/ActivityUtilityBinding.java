/*
 * Inflates one screen layout and binds fifteen of its descendant views to typed public final
 * fields, so callers skip their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each view by id in a fixed order and hands the results, with the
 * root cast to ConstraintLayout, to the private constructor. A binding exists only when every
 * lookup succeeded; otherwise bind throws, naming the first id it could not find.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ActivityUtilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is never null, because the private constructor is called only
   * from bind after each lookup returned a view.
   */
  @NonNull
  public final MaterialCardView btnAll;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCardView btnEducation;

  @NonNull
  public final MaterialCardView btnElectricity;

  @NonNull
  public final MaterialCardView btnGas;

  @NonNull
  public final MaterialCardView btnInternet;

  @NonNull
  public final MaterialCardView btnSavedBills;

  @NonNull
  public final MaterialCardView btnTv;

  @NonNull
  public final MaterialCardView btnWater;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBillerList;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvViewAll;

  private ActivityUtilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAll, @NonNull ImageView btnBack,
      @NonNull MaterialCardView btnEducation, @NonNull MaterialCardView btnElectricity,
      @NonNull MaterialCardView btnGas, @NonNull MaterialCardView btnInternet,
      @NonNull MaterialCardView btnSavedBills, @NonNull MaterialCardView btnTv,
      @NonNull MaterialCardView btnWater, @NonNull ConstraintLayout headerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBillerList,
      @NonNull TextView tvEmptyState, @NonNull TextView tvListTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnEducation = btnEducation;
    this.btnElectricity = btnElectricity;
    this.btnGas = btnGas;
    this.btnInternet = btnInternet;
    this.btnSavedBills = btnSavedBills;
    this.btnTv = btnTv;
    this.btnWater = btnWater;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.rvBillerList = rvBillerList;
    this.tvEmptyState = tvEmptyState;
    this.tvListTitle = tvListTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root comes back detached, with no layout
   * parameters from any parent, for the caller to place.
   */
  @NonNull
  public static ActivityUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a null parent with true makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and
    // inflate returns the layout's own root, not parent, for bind.
    View root = inflater.inflate(R.layout.activity_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a view is missing the exception comes after the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other type passes the lookups but fails the final
   * cast with ClassCastException.
   */
  @NonNull
  public static ActivityUtilityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can name it; when several views are
      // absent, this order decides which one is reported.
      id = R.id.btnAll;
      // findChildViewById returns null when no view below rootView has this id; its generic result
      // is cast to the local's type, so a view of the wrong class fails here with
      // ClassCastException, not at the null check.
      MaterialCardView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEducation;
      MaterialCardView btnEducation = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnAll and btnBack are found but this lookup returns null, the break leaves id
      // holding the btnEducation id and the remaining twelve views are never searched.
      if (btnEducation == null) {
        break missingId;
      }

      id = R.id.btnElectricity;
      MaterialCardView btnElectricity = ViewBindings.findChildViewById(rootView, id);
      if (btnElectricity == null) {
        break missingId;
      }

      id = R.id.btnGas;
      MaterialCardView btnGas = ViewBindings.findChildViewById(rootView, id);
      if (btnGas == null) {
        break missingId;
      }

      id = R.id.btnInternet;
      MaterialCardView btnInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnInternet == null) {
        break missingId;
      }

      id = R.id.btnSavedBills;
      MaterialCardView btnSavedBills = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedBills == null) {
        break missingId;
      }

      id = R.id.btnTv;
      MaterialCardView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.btnWater;
      MaterialCardView btnWater = ViewBindings.findChildViewById(rootView, id);
      if (btnWater == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBillerList;
      RecyclerView rvBillerList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillerList == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; eight share the MaterialCardView
      // type, so swapping two still compiles but binds the wrong views.
      return new ActivityUtilityBinding((ConstraintLayout) rootView, btnAll, btnBack, btnEducation,
          btnElectricity, btnGas, btnInternet, btnSavedBills, btnTv, btnWater, headerLayout,
          progressBar, rvBillerList, tvEmptyState, tvListTitle, tvViewAll);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so for the case traced above the message ends in id/btnEducation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
