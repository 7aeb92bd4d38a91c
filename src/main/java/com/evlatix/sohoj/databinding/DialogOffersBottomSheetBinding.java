/*
 * Holds the dialog_offers_bottom_sheet layout as a root LinearLayout plus ten child views in final
 * fields: six chips, a ChipGroup, a RecyclerView, a TabLayout and a TextView. Both inflate
 * overloads build the view tree and pass it to bind. bind is the sole caller of the private
 * constructor and finds every child before building anything, so no half-filled binding can exist.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.evlatix.sohoj.R;

public final class DialogOffersBottomSheetBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the very View handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip30d;

  @NonNull
  public final Chip chip7d;

  @NonNull
  public final Chip chipCashback;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final Chip chipHighLow;

  @NonNull
  public final Chip chipHot;

  @NonNull
  public final Chip chipLowHigh;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOperatorName;

  private DialogOffersBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Chip chip30d,
      @NonNull Chip chip7d, @NonNull Chip chipCashback, @NonNull ChipGroup chipGroupFilters,
      @NonNull Chip chipHighLow, @NonNull Chip chipHot, @NonNull Chip chipLowHigh,
      @NonNull RecyclerView rvOffers, @NonNull TabLayout tabLayout,
      @NonNull TextView tvOperatorName) {
    this.rootView = rootView;
    this.chip30d = chip30d;
    this.chip7d = chip7d;
    this.chipCashback = chipCashback;
    this.chipGroupFilters = chipGroupFilters;
    this.chipHighLow = chipHighLow;
    this.chipHot = chipHot;
    this.chipLowHigh = chipLowHigh;
    this.rvOffers = rvOffers;
    this.tabLayout = tabLayout;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and the attach below is done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_offers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and the first null ends them. Example: if chip30d is found but
   * chip7d is absent, the break leaves id as R.id.chip7d, so the NullPointerException message ends
   * with that id's name in getResourceName's package:type/entry form.
   */
  @NonNull
  public static DialogOffersBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chip30d;
      // The generic result is cast to Chip on assignment, so a view with this id but of another
      // type throws ClassCastException, not the missing-view error.
      Chip chip30d = ViewBindings.findChildViewById(rootView, id);
      if (chip30d == null) {
        break missingId;
      }

      id = R.id.chip7d;
      Chip chip7d = ViewBindings.findChildViewById(rootView, id);
      if (chip7d == null) {
        break missingId;
      }

      id = R.id.chipCashback;
      Chip chipCashback = ViewBindings.findChildViewById(rootView, id);
      if (chipCashback == null) {
        break missingId;
      }

      id = R.id.chipGroupFilters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.chipHighLow;
      Chip chipHighLow = ViewBindings.findChildViewById(rootView, id);
      if (chipHighLow == null) {
        break missingId;
      }

      id = R.id.chipHot;
      Chip chipHot = ViewBindings.findChildViewById(rootView, id);
      if (chipHot == null) {
        break missingId;
      }

      id = R.id.chipLowHigh;
      Chip chipLowHigh = ViewBindings.findChildViewById(rootView, id);
      if (chipLowHigh == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      // bind takes any View, but a root that is not a LinearLayout fails this cast even when all
      // ten children were found.
      return new DialogOffersBottomSheetBinding((LinearLayout) rootView, chip30d, chip7d,
          chipCashback, chipGroupFilters, chipHighLow, chipHot, chipLowHigh, rvOffers, tabLayout,
          tvOperatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
