/*
 * Binds the activity_ads layout to 35 typed, final fields. The layout is a form of required views
 * that includes text inputs, check boxes, a radio group with four buttons, a progress bar and a
 * WebView preview. inflate builds the tree from the layout resource and passes the root to bind.
 * bind looks each id up under that root in a fixed order and constructs an instance only if none
 * is missing; otherwise it throws, naming the first missing id. The binding only holds references:
 * it reads no input, sets no listeners and loads nothing into the WebView.
 */
package com.evlatix.sohoj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evlatix.sohoj.R;

public final class ActivityAdsBinding implements ViewBinding {
    /**
     * The exact view bind received, cast to ConstraintLayout. getRoot hands it back unchanged, so
     * it is never a parent that the layout was attached to.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field is the view under the root with the R.id of the same name. It is assigned
     * once in the constructor and is non-null in every instance bind returns.
     */
    public final ImageView btnBackAds;

    public final ImageView btnPasteLink;

    public final MaterialButton btnSubmitAds;

    public final CheckBox cbMessenger;

    public final CheckBox cbWhatsapp;

    public final MaterialCardView cvPostPreview;

    /**
     * The sixteen EditText fields are bound one by one, with no relation enforced between them.
     * The binding reads none of their text, so parsing and validating values is left to the code
     * that uses these fields.
     */
    public final EditText etA1;

    public final EditText etA2;

    public final EditText etA3;

    public final EditText etAgeEnd;

    public final EditText etAgeStart;

    public final EditText etDailyBudget;

    public final EditText etDays;

    public final EditText etGreeting;

    public final EditText etLocation;

    public final EditText etPhoneNumber;

    public final EditText etPin;

    public final EditText etPostLink;

    public final EditText etQ1;

    public final EditText etQ2;

    public final EditText etQ3;

    public final EditText etRadius;

    public final LinearLayout formContainer;

    public final ConstraintLayout headerLayout;

    public final LinearLayout layoutCalls;

    public final LinearLayout layoutMessages;

    public final ProgressBar pbWebView;

    /**
     * The four RadioButton fields and rgGoals are looked up independently. bind checks only that
     * each id exists somewhere under the root, not that the buttons sit inside rgGoals, so how
     * they are grouped depends solely on the layout.
     */
    public final RadioButton rbCalls;

    public final RadioButton rbEngagement;

    public final RadioButton rbMessages;

    public final RadioButton rbPageVisits;

    public final RadioGroup rgGoals;

    public final TextView tvCalculationInfo;

    public final TextView tvHeaderTitle;

    /**
     * Bound like every other view. No settings, client or URL are applied here, so any WebView
     * setup must be done by the code using this binding.
     */
    public final WebView webViewPreview;

    /**
     * Private, reachable only from bind after all 35 lookups succeed. Parameters must stay in the
     * order bind passes them, because swapping two of the same type would still compile.
     */
    private ActivityAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBackAds,
            @NonNull ImageView btnPasteLink, @NonNull MaterialButton btnSubmitAds, @NonNull CheckBox cbMessenger,
            @NonNull CheckBox cbWhatsapp, @NonNull MaterialCardView cvPostPreview, @NonNull EditText etA1,
            @NonNull EditText etA2, @NonNull EditText etA3, @NonNull EditText etAgeEnd, @NonNull EditText etAgeStart,
            @NonNull EditText etDailyBudget, @NonNull EditText etDays, @NonNull EditText etGreeting,
            @NonNull EditText etLocation, @NonNull EditText etPhoneNumber, @NonNull EditText etPin,
            @NonNull EditText etPostLink, @NonNull EditText etQ1, @NonNull EditText etQ2, @NonNull EditText etQ3,
            @NonNull EditText etRadius, @NonNull LinearLayout formContainer, @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout layoutCalls, @NonNull LinearLayout layoutMessages,
            @NonNull ProgressBar pbWebView, @NonNull RadioButton rbCalls, @NonNull RadioButton rbEngagement,
            @NonNull RadioButton rbMessages, @NonNull RadioButton rbPageVisits, @NonNull RadioGroup rgGoals,
            @NonNull TextView tvCalculationInfo, @NonNull TextView tvHeaderTitle, @NonNull WebView webViewPreview) {
        this.rootView = rootView;
        this.btnBackAds = btnBackAds;
        this.btnPasteLink = btnPasteLink;
        this.btnSubmitAds = btnSubmitAds;
        this.cbMessenger = cbMessenger;
        this.cbWhatsapp = cbWhatsapp;
        this.cvPostPreview = cvPostPreview;
        this.etA1 = etA1;
        this.etA2 = etA2;
        this.etA3 = etA3;
        this.etAgeEnd = etAgeEnd;
        this.etAgeStart = etAgeStart;
        this.etDailyBudget = etDailyBudget;
        this.etDays = etDays;
        this.etGreeting = etGreeting;
        this.etLocation = etLocation;
        this.etPhoneNumber = etPhoneNumber;
        this.etPin = etPin;
        this.etPostLink = etPostLink;
        this.etQ1 = etQ1;
        this.etQ2 = etQ2;
        this.etQ3 = etQ3;
        this.etRadius = etRadius;
        this.formContainer = formContainer;
        this.headerLayout = headerLayout;
        this.layoutCalls = layoutCalls;
        this.layoutMessages = layoutMessages;
        this.pbWebView = pbWebView;
        this.rbCalls = rbCalls;
        this.rbEngagement = rbEngagement;
        this.rbMessages = rbMessages;
        this.rbPageVisits = rbPageVisits;
        this.rgGoals = rgGoals;
        this.tvCalculationInfo = tvCalculationInfo;
        this.tvHeaderTitle = tvHeaderTitle;
        this.webViewPreview = webViewPreview;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * get the root's real class without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The returned root has no container-derived
     * layout params and is not yet in any hierarchy.
     */
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false. With true and a null parent,
     * the parent.addView call below throws NullPointerException.
     */
    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater: with attachToRoot true it would return
        // the parent, and bind would then look for the ids under the parent and cast it to
        // ConstraintLayout. Passing parent still lets the inflater build layout params that match
        // it.
        View root = inflater.inflate(R.layout.activity_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing-view exception leaves the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout holding all 35 ids, so a
     * tree inflated elsewhere can be bound without inflating it again.
     */
    @NonNull
    public static ActivityAdsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // A break leaves this labeled block and falls through to the throw, skipping the return at
        // its end, so the constructor is reached only after every check passes. Example: with both
        // etPin and webViewPreview absent, only etPin is reported, because the block exits at the
        // first miss and the later lookups never run.
        missingId: {
            id = R.id.btnBackAds;
            // findChildViewById searches the views below the root, so ids may sit at any depth,
            // but the root's own id is not matched. The generic result is assigned to the declared
            // type, so a view of another class raises ClassCastException at that assignment rather
            // than a missing-view error.
            ImageView btnBackAds = ViewBindings.findChildViewById(rootView, id);
            if (btnBackAds == null) {
                break missingId;
            }

            id = R.id.btnPasteLink;
            ImageView btnPasteLink = ViewBindings.findChildViewById(rootView, id);
            if (btnPasteLink == null) {
                break missingId;
            }

            id = R.id.btnSubmitAds;
            MaterialButton btnSubmitAds = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitAds == null) {
                break missingId;
            }

            id = R.id.cbMessenger;
            CheckBox cbMessenger = ViewBindings.findChildViewById(rootView, id);
            if (cbMessenger == null) {
                break missingId;
            }

            id = R.id.cbWhatsapp;
            CheckBox cbWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (cbWhatsapp == null) {
                break missingId;
            }

            id = R.id.cvPostPreview;
            MaterialCardView cvPostPreview = ViewBindings.findChildViewById(rootView, id);
            if (cvPostPreview == null) {
                break missingId;
            }

            id = R.id.etA1;
            EditText etA1 = ViewBindings.findChildViewById(rootView, id);
            if (etA1 == null) {
                break missingId;
            }

            id = R.id.etA2;
            EditText etA2 = ViewBindings.findChildViewById(rootView, id);
            if (etA2 == null) {
                break missingId;
            }

            id = R.id.etA3;
            EditText etA3 = ViewBindings.findChildViewById(rootView, id);
            if (etA3 == null) {
                break missingId;
            }

            id = R.id.etAgeEnd;
            EditText etAgeEnd = ViewBindings.findChildViewById(rootView, id);
            if (etAgeEnd == null) {
                break missingId;
            }

            id = R.id.etAgeStart;
            EditText etAgeStart = ViewBindings.findChildViewById(rootView, id);
            if (etAgeStart == null) {
                break missingId;
            }

            id = R.id.etDailyBudget;
            EditText etDailyBudget = ViewBindings.findChildViewById(rootView, id);
            if (etDailyBudget == null) {
                break missingId;
            }

            id = R.id.etDays;
            EditText etDays = ViewBindings.findChildViewById(rootView, id);
            if (etDays == null) {
                break missingId;
            }

            id = R.id.etGreeting;
            EditText etGreeting = ViewBindings.findChildViewById(rootView, id);
            if (etGreeting == null) {
                break missingId;
            }

            id = R.id.etLocation;
            EditText etLocation = ViewBindings.findChildViewById(rootView, id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etPin;
            EditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.etPostLink;
            EditText etPostLink = ViewBindings.findChildViewById(rootView, id);
            if (etPostLink == null) {
                break missingId;
            }

            id = R.id.etQ1;
            EditText etQ1 = ViewBindings.findChildViewById(rootView, id);
            if (etQ1 == null) {
                break missingId;
            }

            id = R.id.etQ2;
            EditText etQ2 = ViewBindings.findChildViewById(rootView, id);
            if (etQ2 == null) {
                break missingId;
            }

            id = R.id.etQ3;
            EditText etQ3 = ViewBindings.findChildViewById(rootView, id);
            if (etQ3 == null) {
                break missingId;
            }

            id = R.id.etRadius;
            EditText etRadius = ViewBindings.findChildViewById(rootView, id);
            if (etRadius == null) {
                break missingId;
            }

            id = R.id.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            // R.id.headerLayout is the same constant the add-money binding uses, since ids share
            // one namespace across layouts. Each binding still gets its own header, because its
            // lookups stay under the root it was given.
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.layoutCalls;
            LinearLayout layoutCalls = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalls == null) {
                break missingId;
            }

            id = R.id.layoutMessages;
            LinearLayout layoutMessages = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessages == null) {
                break missingId;
            }

            id = R.id.pbWebView;
            ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
            if (pbWebView == null) {
                break missingId;
            }

            id = R.id.rbCalls;
            RadioButton rbCalls = ViewBindings.findChildViewById(rootView, id);
            if (rbCalls == null) {
                break missingId;
            }

            id = R.id.rbEngagement;
            RadioButton rbEngagement = ViewBindings.findChildViewById(rootView, id);
            if (rbEngagement == null) {
                break missingId;
            }

            id = R.id.rbMessages;
            RadioButton rbMessages = ViewBindings.findChildViewById(rootView, id);
            if (rbMessages == null) {
                break missingId;
            }

            id = R.id.rbPageVisits;
            RadioButton rbPageVisits = ViewBindings.findChildViewById(rootView, id);
            if (rbPageVisits == null) {
                break missingId;
            }

            id = R.id.rgGoals;
            RadioGroup rgGoals = ViewBindings.findChildViewById(rootView, id);
            if (rgGoals == null) {
                break missingId;
            }

            id = R.id.tvCalculationInfo;
            TextView tvCalculationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCalculationInfo == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.webViewPreview;
            WebView webViewPreview = ViewBindings.findChildViewById(rootView, id);
            if (webViewPreview == null) {
                break missingId;
            }

            // Cast only after all lookups pass. A non-ConstraintLayout root that also lacks a view
            // fails with the missing-view message, and one with every view present fails here with
            // ClassCastException.
            return new ActivityAdsBinding((ConstraintLayout) rootView, btnBackAds, btnPasteLink, btnSubmitAds,
                    cbMessenger, cbWhatsapp, cvPostPreview, etA1, etA2, etA3, etAgeEnd, etAgeStart, etDailyBudget,
                    etDays, etGreeting, etLocation, etPhoneNumber, etPin, etPostLink, etQ1, etQ2, etQ3, etRadius,
                    formContainer, headerLayout, layoutCalls, layoutMessages, pbWebView, rbCalls, rbEngagement,
                    rbMessages, rbPageVisits, rgGoals, tvCalculationInfo, tvHeaderTitle, webViewPreview);
        }
        // The message carries the resource name, e.g. "com.evlatix.sohoj:id/btnBackAds" if
        // the very first lookup misses. The exception is a NullPointerException, so callers that
        // catch other exception types will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        // Either a complete binding is returned or this throws, so no path yields an instance with
        // any field absent. getResourceName runs only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
