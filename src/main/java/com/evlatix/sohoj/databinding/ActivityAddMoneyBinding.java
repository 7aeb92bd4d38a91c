/*
 * Binds the activity_add_money layout to 22 typed, final view references, so callers never look
 * views up by id themselves. Creation runs one way: either inflate overload builds the tree from
 * the layout resource and passes its root to bind. bind then finds each required id under that
 * root and, only when all 22 are present, calls the private constructor. Code that already holds
 * an inflated tree can call bind directly. Instances keep no state besides these references, and
 * getRoot returns the same root view that bind was given.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ActivityAddMoneyBinding implements ViewBinding {
    /**
     * Root of the bound tree as bind received it, already cast to ConstraintLayout. It is private
     * and exposed only through getRoot, which returns this same object rather than any parent.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view found under the root by the R.id entry of the same name.
     * bind rejects every null lookup before construction, so no field of an instance is null, and
     * the fields are never reassigned.
     */
    public final LinearLayout bottomBar;

    public final TextView btn100;

    public final TextView btn1000;

    public final TextView btn200;

    public final TextView btn500;

    public final ImageView btnBackAddMoney;

    public final MaterialButton btnOpenBrowser;

    public final MaterialButton btnProceedPay;

    public final MaterialButton btnVerifyPayment;

    public final MaterialCardView card100;

    public final MaterialCardView card1000;

    public final MaterialCardView card200;

    public final MaterialCardView card500;

    public final LinearLayout confirmationLayout;

    public final MaterialCardView contentLayout;

    public final EditText etAmount;

    public final ConstraintLayout headerLayout;

    public final LinearLayout inputLayout;

    public final ProgressBar progressAddMoney;

    public final ProgressBar progressVerify;

    public final TextView tvConfirmAmount;

    public final TextView tvConfirmTrxId;

    /**
     * Private, so bind is the only way to get an instance. This constructor only stores the
     * references and checks nothing itself; it relies on bind having rejected nulls.
     */
    private ActivityAddMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
            @NonNull TextView btn100, @NonNull TextView btn1000, @NonNull TextView btn200, @NonNull TextView btn500,
            @NonNull ImageView btnBackAddMoney, @NonNull MaterialButton btnOpenBrowser,
            @NonNull MaterialButton btnProceedPay, @NonNull MaterialButton btnVerifyPayment,
            @NonNull MaterialCardView card100, @NonNull MaterialCardView card1000, @NonNull MaterialCardView card200,
            @NonNull MaterialCardView card500, @NonNull LinearLayout confirmationLayout,
            @NonNull MaterialCardView contentLayout, @NonNull EditText etAmount,
            @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout inputLayout,
            @NonNull ProgressBar progressAddMoney, @NonNull ProgressBar progressVerify,
            @NonNull TextView tvConfirmAmount, @NonNull TextView tvConfirmTrxId) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btn100 = btn100;
        this.btn1000 = btn1000;
        this.btn200 = btn200;
        this.btn500 = btn500;
        this.btnBackAddMoney = btnBackAddMoney;
        this.btnOpenBrowser = btnOpenBrowser;
        this.btnProceedPay = btnProceedPay;
        this.btnVerifyPayment = btnVerifyPayment;
        this.card100 = card100;
        this.card1000 = card1000;
        this.card200 = card200;
        this.card500 = card500;
        this.confirmationLayout = confirmationLayout;
        this.contentLayout = contentLayout;
        this.etAmount = etAmount;
        this.headerLayout = headerLayout;
        this.inputLayout = inputLayout;
        this.progressAddMoney = progressAddMoney;
        this.progressVerify = progressVerify;
        this.tvConfirmAmount = tvConfirmAmount;
        this.tvConfirmTrxId = tvConfirmTrxId;
    }

    /**
     * Required by ViewBinding. Returns the layout's own root even when inflate attached it to a
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params derived from a
     * container and the caller must place it somewhere.
     */
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly and a null parent raises NullPointerException.
     */
    @NonNull
    public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater would
        // return the parent instead of the layout root. bind would then search and cast the wrong
        // view. The parent is still passed so the inflater can build layout params suited to it
        // before the manual addView below.
        View root = inflater.inflate(R.layout.activity_add_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a required view is missing the exception is thrown
        // while the root is already inside the parent.
        return bind(root);
    }

    /**
     * Accepts any view but succeeds only for a ConstraintLayout that contains all 22 ids somewhere
     * beneath it. Lookups run in the order written below, and the first miss stops the rest.
     */
    @NonNull
    public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // A break jumps past the return to the code after this labeled block, so reaching the
        // constructor call means every lookup succeeded. Example: if btnOpenBrowser is absent, the
        // six lookups before it pass, the seventh breaks, and its id is the one reported.
        missingId: {
            id = R.id.bottomBar;
            // findChildViewById searches the views below the root, not the root itself. Its
            // generic result is assigned to the declared type, so a view whose class does not
            // match throws ClassCastException here instead of yielding null.
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btn100;
            TextView btn100 = ViewBindings.findChildViewById(rootView, id);
            if (btn100 == null) {
                break missingId;
            }

            id = R.id.btn1000;
            TextView btn1000 = ViewBindings.findChildViewById(rootView, id);
            if (btn1000 == null) {
                break missingId;
            }

            id = R.id.btn200;
            TextView btn200 = ViewBindings.findChildViewById(rootView, id);
            if (btn200 == null) {
                break missingId;
            }

            id = R.id.btn500;
            TextView btn500 = ViewBindings.findChildViewById(rootView, id);
            if (btn500 == null) {
                break missingId;
            }

            id = R.id.btnBackAddMoney;
            ImageView btnBackAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (btnBackAddMoney == null) {
                break missingId;
            }

            id = R.id.btnOpenBrowser;
            MaterialButton btnOpenBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBrowser == null) {
                break missingId;
            }

            id = R.id.btnProceedPay;
            MaterialButton btnProceedPay = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedPay == null) {
                break missingId;
            }

            id = R.id.btnVerifyPayment;
            MaterialButton btnVerifyPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyPayment == null) {
                break missingId;
            }

            id = R.id.card100;
            MaterialCardView card100 = ViewBindings.findChildViewById(rootView, id);
            if (card100 == null) {
                break missingId;
            }

            id = R.id.card1000;
            MaterialCardView card1000 = ViewBindings.findChildViewById(rootView, id);
            if (card1000 == null) {
                break missingId;
            }

            id = R.id.card200;
            MaterialCardView card200 = ViewBindings.findChildViewById(rootView, id);
            if (card200 == null) {
                break missingId;
            }

            id = R.id.card500;
            MaterialCardView card500 = ViewBindings.findChildViewById(rootView, id);
            if (card500 == null) {
                break missingId;
            }

            id = R.id.confirmationLayout;
            LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmationLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            MaterialCardView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.etAmount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.progressAddMoney;
            ProgressBar progressAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (progressAddMoney == null) {
                break missingId;
            }

            id = R.id.progressVerify;
            ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
            if (progressVerify == null) {
                break missingId;
            }

            id = R.id.tvConfirmAmount;
            TextView tvConfirmAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAmount == null) {
                break missingId;
            }

            id = R.id.tvConfirmTrxId;
            TextView tvConfirmTrxId = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTrxId == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass. A root of another type that also lacks a
            // view therefore reports the missing id first, while one with every view present fails
            // here with ClassCastException.
            return new ActivityAddMoneyBinding((ConstraintLayout) rootView, bottomBar, btn100, btn1000, btn200, btn500,
                    btnBackAddMoney, btnOpenBrowser, btnProceedPay, btnVerifyPayment, card100, card1000, card200, card500,
                    confirmationLayout, contentLayout, etAmount, headerLayout, inputLayout, progressAddMoney,
                    progressVerify, tvConfirmAmount, tvConfirmTrxId);
        }
        // getResourceName gives the full "package:type/entry" form, e.g.
        // "com.evlatix.sohoj:id/bottomBar" when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding can escape: the method either returns a complete instance or throws
        // before the constructor is ever called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
