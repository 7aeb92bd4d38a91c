/*
 * Gives typed access to the history item card and the nine views inside it. Either inflate
 * overload builds the view tree from item_history and passes it to bind. bind looks up each
 * required child by ID in a fixed order and only then calls the private constructor. A missing
 * child, or a root that is not a MaterialCardView, ends in an exception, never a partly filled
 * binding. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardIconBg;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrxId;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardIconBg,
      @NonNull MaterialCardView cardStatus, @NonNull ImageView ivHistoryIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvReceiver,
      @NonNull TextView tvStatus, @NonNull TextView tvTrxId, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.cardIconBg = cardIconBg;
    this.cardStatus = cardStatus;
    this.ivHistoryIcon = ivHistoryIcon;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvReceiver = tvReceiver;
    this.tvStatus = tvStatus;
    this.tvTrxId = tvTrxId;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root.
    // Attaching is done by hand just below, never by the inflater itself.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cardIconBg;
      MaterialCardView cardIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cardIconBg == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.ivHistoryIcon;
      ImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTrxId;
      TextView tvTrxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxId == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView. Any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemHistoryBinding((MaterialCardView) rootView, cardIconBg, cardStatus,
          ivHistoryIcon, tvAmount, tvDate, tvReceiver, tvStatus, tvTrxId, tvTypeTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tvDate and tvStatus were both absent, the search stops at tvDate and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
