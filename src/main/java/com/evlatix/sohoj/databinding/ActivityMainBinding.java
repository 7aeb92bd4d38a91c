/*
 * Binds the views of the activity_main layout to typed fields, so callers reach them without doing
 * their own lookups. Control enters through one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or through bind directly for a view tree that is already inflated.
 * bind looks up each required child by ID, stops at the first one that is absent and throws an
 * exception naming it. Otherwise it passes every found view to the private constructor. The
 * resulting object only holds references: each field is final and set once, and the root is
 * reached through getRoot.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.evlatix.sohoj.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot. The
 * constructor is private, so instances come only from bind, either called directly or through the
 * inflate overloads.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object bind received, after
   * the cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null. Callers can use these fields without null checks.
   */
  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final LinearLayout btnCard;

  @NonNull
  public final LinearLayout btnCashOut;

  @NonNull
  public final LinearLayout btnDigitalStore;

  @NonNull
  public final LinearLayout btnEduPay;

  @NonNull
  public final LinearLayout btnFbAds;

  @NonNull
  public final LinearLayout btnHomeServices;

  @NonNull
  public final LinearLayout btnJobHigher;

  @NonNull
  public final LinearLayout btnMore;

  /**
   * Unlike the btn fields typed as LinearLayout, this field is a MaterialButton, and
   * btnNotification and btnSearch are MaterialCardView. The layout must use compatible classes at
   * these IDs, or the typed lookup in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MaterialButton btnMyCard;

  @NonNull
  public final MaterialCardView btnNotification;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final MaterialCardView btnSearch;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final LinearLayout btnUtility;

  @NonNull
  public final LinearLayout btntally;

  @NonNull
  public final LinearLayout cardFFTopUp;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final FloatingActionButton fabQrScan;

  @NonNull
  public final LinearLayout insightsLayout;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ShapeableImageView ivProfile;

  /**
   * Despite its prefix, this field is declared as a LinearLayout, so only LinearLayout and View
   * methods are available on it, not ImageView ones.
   */
  @NonNull
  public final LinearLayout ivShield;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final MaterialCardView mainAccountCard;

  @NonNull
  public final LinearLayout navHistory;

  @NonNull
  public final MaterialCardView quickActionsCard;

  @NonNull
  public final LinearLayout quickActionsLayout;

  @NonNull
  public final LinearLayout servicesGrid;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvSecTitle;

  @NonNull
  public final TextView tvServicesTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelcomeText;

  /**
   * Parameters are matched by position. Many neighbours share a type, such as the run of
   * LinearLayout buttons, so swapping two arguments here or in the call inside bind still compiles
   * but wires the wrong view to a field. Adding a view means changing the field, this parameter
   * list, the assignment, the lookup and the call together, in the same order.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bannerCard, @NonNull BottomAppBar bottomAppBar,
      @NonNull LinearLayout btnCard, @NonNull LinearLayout btnCashOut,
      @NonNull LinearLayout btnDigitalStore, @NonNull LinearLayout btnEduPay,
      @NonNull LinearLayout btnFbAds, @NonNull LinearLayout btnHomeServices,
      @NonNull LinearLayout btnJobHigher, @NonNull LinearLayout btnMore,
      @NonNull MaterialButton btnMyCard, @NonNull MaterialCardView btnNotification,
      @NonNull LinearLayout btnRecharge, @NonNull MaterialCardView btnSearch,
      @NonNull LinearLayout btnTransfer, @NonNull LinearLayout btnUtility,
      @NonNull LinearLayout btntally, @NonNull LinearLayout cardFFTopUp,
      @NonNull LinearLayout dotsLayout, @NonNull FloatingActionButton fabQrScan,
      @NonNull LinearLayout insightsLayout, @NonNull ImageView ivAccount,
      @NonNull ImageView ivHistory, @NonNull ImageView ivHome, @NonNull ImageView ivMenu,
      @NonNull ShapeableImageView ivProfile, @NonNull LinearLayout ivShield,
      @NonNull ImageView ivVerified, @NonNull MaterialCardView mainAccountCard,
      @NonNull LinearLayout navHistory, @NonNull MaterialCardView quickActionsCard,
      @NonNull LinearLayout quickActionsLayout, @NonNull LinearLayout servicesGrid,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountType, @NonNull TextView tvBalance,
      @NonNull TextView tvBannerDesc, @NonNull TextView tvBannerTitle, @NonNull TextView tvEdit,
      @NonNull TextView tvLogo, @NonNull TextView tvSecTitle, @NonNull TextView tvServicesTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvWelcomeText) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bottomAppBar = bottomAppBar;
    this.btnCard = btnCard;
    this.btnCashOut = btnCashOut;
    this.btnDigitalStore = btnDigitalStore;
    this.btnEduPay = btnEduPay;
    this.btnFbAds = btnFbAds;
    this.btnHomeServices = btnHomeServices;
    this.btnJobHigher = btnJobHigher;
    this.btnMore = btnMore;
    this.btnMyCard = btnMyCard;
    this.btnNotification = btnNotification;
    this.btnRecharge = btnRecharge;
    this.btnSearch = btnSearch;
    this.btnTransfer = btnTransfer;
    this.btnUtility = btnUtility;
    this.btntally = btntally;
    this.cardFFTopUp = cardFFTopUp;
    this.dotsLayout = dotsLayout;
    this.fabQrScan = fabQrScan;
    this.insightsLayout = insightsLayout;
    this.ivAccount = ivAccount;
    this.ivHistory = ivHistory;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivProfile = ivProfile;
    this.ivShield = ivShield;
    this.ivVerified = ivVerified;
    this.mainAccountCard = mainAccountCard;
    this.navHistory = navHistory;
    this.quickActionsCard = quickActionsCard;
    this.quickActionsLayout = quickActionsLayout;
    this.servicesGrid = servicesGrid;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvBalance = tvBalance;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
    this.tvEdit = tvEdit;
    this.tvLogo = tvLogo;
    this.tvSecTitle = tvSecTitle;
    this.tvServicesTitle = tvServicesTitle;
    this.tvUserName = tvUserName;
    this.tvWelcomeText = tvWelcomeText;
  }

  /**
   * The return type narrows ViewBinding's View to CoordinatorLayout, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment means the root's layout attributes are not
    // resolved against any container. The caller must attach the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. This makes inflate
    // return the layout's own root rather than the parent, which bind needs. The parent, when
    // given, still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind validates it. If bind throws for a missing view,
    // the root is already in the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains every required ID beneath it. It may come
   * from inflate or from any tree already built from the same layout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported below.
    int id;
    // The labeled block can finish normally only through the return at its end. Every break
    // therefore jumps straight to the error path after the block, carrying the ID of the view that
    // was not found.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still names the view just
      // searched for. For example, if bannerCard and bottomAppBar are found but btnCard is not, id
      // holds btnCard's ID when control leaves the block.
      id = R.id.bannerCard;
      // findChildViewById searches the views beneath rootView and returns the result typed to the
      // variable. Null here means no view with that ID was found in the tree.
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnCard;
      LinearLayout btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnCashOut;
      LinearLayout btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btnDigitalStore;
      LinearLayout btnDigitalStore = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitalStore == null) {
        break missingId;
      }

      id = R.id.btnEduPay;
      LinearLayout btnEduPay = ViewBindings.findChildViewById(rootView, id);
      if (btnEduPay == null) {
        break missingId;
      }

      id = R.id.btnFbAds;
      LinearLayout btnFbAds = ViewBindings.findChildViewById(rootView, id);
      if (btnFbAds == null) {
        break missingId;
      }

      id = R.id.btnHomeServices;
      LinearLayout btnHomeServices = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeServices == null) {
        break missingId;
      }

      id = R.id.btnJobHigher;
      LinearLayout btnJobHigher = ViewBindings.findChildViewById(rootView, id);
      if (btnJobHigher == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMyCard;
      MaterialButton btnMyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCard == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      MaterialCardView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      LinearLayout btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialCardView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      LinearLayout btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnUtility;
      LinearLayout btnUtility = ViewBindings.findChildViewById(rootView, id);
      if (btnUtility == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and only the first miss is reported. If both btntally
      // and cardFFTopUp are absent, the message names btntally and says nothing of cardFFTopUp.
      id = R.id.btntally;
      LinearLayout btntally = ViewBindings.findChildViewById(rootView, id);
      if (btntally == null) {
        break missingId;
      }

      id = R.id.cardFFTopUp;
      LinearLayout cardFFTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardFFTopUp == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.fabQrScan;
      FloatingActionButton fabQrScan = ViewBindings.findChildViewById(rootView, id);
      if (fabQrScan == null) {
        break missingId;
      }

      id = R.id.insightsLayout;
      LinearLayout insightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insightsLayout == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The lookup is typed as LinearLayout to match the field. A different view class at this ID
      // fails with a ClassCastException.
      id = R.id.ivShield;
      LinearLayout ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.mainAccountCard;
      MaterialCardView mainAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountCard == null) {
        break missingId;
      }

      id = R.id.navHistory;
      LinearLayout navHistory = ViewBindings.findChildViewById(rootView, id);
      if (navHistory == null) {
        break missingId;
      }

      id = R.id.quickActionsCard;
      MaterialCardView quickActionsCard = ViewBindings.findChildViewById(rootView, id);
      if (quickActionsCard == null) {
        break missingId;
      }

      id = R.id.quickActionsLayout;
      LinearLayout quickActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickActionsLayout == null) {
        break missingId;
      }

      id = R.id.servicesGrid;
      LinearLayout servicesGrid = ViewBindings.findChildViewById(rootView, id);
      if (servicesGrid == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBannerDesc;
      TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvSecTitle;
      TextView tvSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecTitle == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      TextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found and
      // non-null.
      id = R.id.tvWelcomeText;
      TextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. If bind is called on a view of
      // another class, it throws a ClassCastException here, after all the lookups have succeeded.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bannerCard, bottomAppBar,
          btnCard, btnCashOut, btnDigitalStore, btnEduPay, btnFbAds, btnHomeServices, btnJobHigher,
          btnMore, btnMyCard, btnNotification, btnRecharge, btnSearch, btnTransfer, btnUtility,
          btntally, cardFFTopUp, dotsLayout, fabQrScan, insightsLayout, ivAccount, ivHistory,
          ivHome, ivMenu, ivProfile, ivShield, ivVerified, mainAccountCard, navHistory,
          quickActionsCard, quickActionsLayout, servicesGrid, tvAccountNumber, tvAccountType,
          tvBalance, tvBannerDesc, tvBannerTitle, tvEdit, tvLogo, tvSecTitle, tvServicesTitle,
          tvUserName, tvWelcomeText);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric ID into the
    // package:type/entry form, such as com.evlatix.sohoj:id/tvBalance, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers of bind and inflate declare
    // nothing. It surfaces at binding time rather than later, when a field would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
