/*
 * Maps the card screen layout to eighteen typed fields: a header, a ViewPager2 with a dots row,
 * several button containers and cards, two text views and a progress bar. inflate creates the view
 * tree and passes its root to bind, which looks up every child by id in a fixed order and only
 * then calls the private constructor. Because of that order, every public field is non-null once a
 * holder exists, and a layout missing any id makes bind throw instead of returning a partial
 * holder. getRoot gives the ConstraintLayout that callers set as their content view.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ActivityCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which returns it
   * already typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type is the class the lookup in bind expects for that id, so several fields named
   * like buttons are LinearLayout or MaterialCardView containers rather than Button; all are
   * assigned once in the constructor and never change.
   */
  @NonNull
  public final LinearLayout btnAddCard;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnMakePayment;

  @NonNull
  public final LinearLayout btnManage;

  @NonNull
  public final MaterialButton btnPurchaseFirstCard;

  @NonNull
  public final LinearLayout btnReceivePayment;

  @NonNull
  public final MaterialCardView btnViewAllContainer;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialCardView iconStore;

  @NonNull
  public final MaterialCardView layoutBuyCard;

  @NonNull
  public final LinearLayout layoutCardPager;

  @NonNull
  public final LinearLayout layoutPaymentButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMerchantDesc;

  @NonNull
  public final TextView tvMerchantTitle;

  @NonNull
  public final MaterialCardView tvNfcNotSupported;

  @NonNull
  public final ViewPager2 viewPagerCards;

  /**
   * Private so that only bind, after every lookup has succeeded, can create a holder; the
   * arguments come in the same order bind resolves them.
   */
  private ActivityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddCard, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnMakePayment, @NonNull LinearLayout btnManage,
      @NonNull MaterialButton btnPurchaseFirstCard, @NonNull LinearLayout btnReceivePayment,
      @NonNull MaterialCardView btnViewAllContainer, @NonNull LinearLayout dotsLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull MaterialCardView iconStore,
      @NonNull MaterialCardView layoutBuyCard, @NonNull LinearLayout layoutCardPager,
      @NonNull LinearLayout layoutPaymentButtons, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMerchantDesc, @NonNull TextView tvMerchantTitle,
      @NonNull MaterialCardView tvNfcNotSupported, @NonNull ViewPager2 viewPagerCards) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnBack = btnBack;
    this.btnMakePayment = btnMakePayment;
    this.btnManage = btnManage;
    this.btnPurchaseFirstCard = btnPurchaseFirstCard;
    this.btnReceivePayment = btnReceivePayment;
    this.btnViewAllContainer = btnViewAllContainer;
    this.dotsLayout = dotsLayout;
    this.headerLayout = headerLayout;
    this.iconStore = iconStore;
    this.layoutBuyCard = layoutBuyCard;
    this.layoutCardPager = layoutCardPager;
    this.layoutPaymentButtons = layoutPaymentButtons;
    this.progressBar = progressBar;
    this.tvMerchantDesc = tvMerchantDesc;
    this.tvMerchantTitle = tvMerchantTitle;
    this.tvNfcNotSupported = tvNfcNotSupported;
    this.viewPagerCards = viewPagerCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's own layout_* attributes from the XML are not
   * turned into layout params, so sizing depends on wherever the root is later added.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; parent,
    // when given, only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup jumps past the constructor call to the throw at the end,
    // with id still holding the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; e.g. if btnAddCard and btnBack
      // are found but btnMakePayment is not, id is R.id.btnMakePayment when the block is left, and
      // no later ids are checked.
      id = R.id.btnAddCard;
      LinearLayout btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMakePayment;
      LinearLayout btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.btnManage;
      LinearLayout btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnPurchaseFirstCard;
      MaterialButton btnPurchaseFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseFirstCard == null) {
        break missingId;
      }

      id = R.id.btnReceivePayment;
      LinearLayout btnReceivePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivePayment == null) {
        break missingId;
      }

      id = R.id.btnViewAllContainer;
      MaterialCardView btnViewAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllContainer == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // headerLayout is a ConstraintLayout nested inside the root ConstraintLayout; the lookup
      // searches below the root, so this id must belong to a child, not to the root itself.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconStore;
      MaterialCardView iconStore = ViewBindings.findChildViewById(rootView, id);
      if (iconStore == null) {
        break missingId;
      }

      id = R.id.layoutBuyCard;
      MaterialCardView layoutBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCard == null) {
        break missingId;
      }

      id = R.id.layoutCardPager;
      LinearLayout layoutCardPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPager == null) {
        break missingId;
      }

      id = R.id.layoutPaymentButtons;
      LinearLayout layoutPaymentButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentButtons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMerchantDesc;
      TextView tvMerchantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantDesc == null) {
        break missingId;
      }

      id = R.id.tvMerchantTitle;
      TextView tvMerchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantTitle == null) {
        break missingId;
      }

      id = R.id.tvNfcNotSupported;
      MaterialCardView tvNfcNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcNotSupported == null) {
        break missingId;
      }

      id = R.id.viewPagerCards;
      // Last required lookup; once it succeeds every local is non-null and the holder can be
      // built.
      ViewPager2 viewPagerCards = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCards == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityCardBinding((ConstraintLayout) rootView, btnAddCard, btnBack,
          btnMakePayment, btnManage, btnPurchaseFirstCard, btnReceivePayment, btnViewAllContainer,
          dotsLayout, headerLayout, iconStore, layoutBuyCard, layoutCardPager, layoutPaymentButtons,
          progressBar, tvMerchantDesc, tvMerchantTitle, tvNfcNotSupported, viewPagerCards);
    }
    // getResourceName turns the numeric id into the package:type/name form, so the message reads
    // like Missing required view with ID: com.evlatix.sohoj:id/btnMakePayment for the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
