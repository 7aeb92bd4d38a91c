/*
 * Binds the tally dashboard layout: a header with a back image, a search card holding a text
 * field, a summary card with the two totals tvTotalDebo and tvTotalPabo, a RecyclerView list and
 * an extended floating action button. The inflate overloads build the tree and pass it to bind,
 * which can also wrap an existing tree. bind checks nine children in a fixed order and returns a
 * binding only when all are present. Otherwise it throws, naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.evlatix.sohoj.R;

public final class ActivityTallyDashboardBinding implements ViewBinding {
  /**
   * Root of the dashboard tree, exposed only through getRoot. It is typed as ConstraintLayout, so
   * the layout's top view must be one for bind's cast to pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearchParty;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView rvParties;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final TextView tvTotalDebo;

  @NonNull
  public final TextView tvTotalPabo;

  private ActivityTallyDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearchParty,
      @NonNull ExtendedFloatingActionButton fabAdd, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView rvParties, @NonNull MaterialCardView searchCard,
      @NonNull MaterialCardView summaryCard, @NonNull TextView tvTotalDebo,
      @NonNull TextView tvTotalPabo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearchParty = etSearchParty;
    this.fabAdd = fabAdd;
    this.headerLayout = headerLayout;
    this.rvParties = rvParties;
    this.searchCard = searchCard;
    this.summaryCard = summaryCard;
    this.tvTotalDebo = tvTotalDebo;
    this.tvTotalPabo = tvTotalPabo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTallyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a screen's own content. Nothing is attached, and the tree has no
    // parent layout params until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTallyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. A non-null parent only shapes the
    // layout params, and addView below attaches when asked. A null parent combined with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tally_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTallyDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Each step sets id, searches under rootView and breaks on null. Because of this, id always
      // names the view that stopped the sequence. With both rvParties and fabAdd missing, for
      // example, fabAdd is reported because it is checked first.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearchParty;
      EditText etSearchParty = ViewBindings.findChildViewById(rootView, id);
      if (etSearchParty == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rvParties;
      RecyclerView rvParties = ViewBindings.findChildViewById(rootView, id);
      if (rvParties == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.tvTotalDebo;
      TextView tvTotalDebo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebo == null) {
        break missingId;
      }

      id = R.id.tvTotalPabo;
      TextView tvTotalPabo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPabo == null) {
        break missingId;
      }

      // Building the binding requires all nine lookups to succeed first. The root cast comes last,
      // so a root of the wrong type shows up as ClassCastException only after the children are
      // confirmed.
      return new ActivityTallyDashboardBinding((ConstraintLayout) rootView, btnBack, etSearchParty,
          fabAdd, headerLayout, rvParties, searchCard, summaryCard, tvTotalDebo, tvTotalPabo);
    }
    // The resource name gives a message such as "Missing required view with ID:
    // com.evlatix.sohoj:id/rvParties".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
