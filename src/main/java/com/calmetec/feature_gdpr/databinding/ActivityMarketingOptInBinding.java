/*
 * Binds the marketing opt-in screen: a ConstraintLayout root with a title, a description, an
 * image, a continue button and three included layouts. Two of the includes use CheckboxCardBinding
 * and one uses LoginProgressBarBinding. inflate builds the tree and passes its root to bind, which
 * resolves the IDs in order, wraps each include in its nested binding, and either constructs the
 * binding or throws a NullPointerException naming the first absent ID. The root is exposed twice,
 * through getRoot and through optInMainLayout.
 */
package com.calmetec.feature_gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_gdpr.R;
import com.minevex.coreui.databinding.CheckboxCardBinding;
import com.minevex.coreui.databinding.LoginProgressBarBinding;

public final class ActivityMarketingOptInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final LoginProgressBarBinding includeLoginProgressBar;

    /**
     * Both checkbox fields share the CheckboxCardBinding type but wrap separate includes, each
     * found by its own ID, so each holds its own widgets.
     */
    @NonNull
    public final CheckboxCardBinding optInAppNotificationsCheckbox;

    @NonNull
    public final Button optInContinueButton;

    @NonNull
    public final CheckboxCardBinding optInEmailCheckbox;

    @NonNull
    public final ImageView optInImageView;

    /**
     * The same object that getRoot returns, because bind sets it by casting the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout optInMainLayout;

    @NonNull
    public final TextView optInTitleTextView;

    private ActivityMarketingOptInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTextView, @NonNull LoginProgressBarBinding includeLoginProgressBar, @NonNull CheckboxCardBinding optInAppNotificationsCheckbox, @NonNull Button optInContinueButton, @NonNull CheckboxCardBinding optInEmailCheckbox, @NonNull ImageView optInImageView, @NonNull ConstraintLayout optInMainLayout, @NonNull TextView optInTitleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.includeLoginProgressBar = includeLoginProgressBar;
        this.optInAppNotificationsCheckbox = optInAppNotificationsCheckbox;
        this.optInContinueButton = optInContinueButton;
        this.optInEmailCheckbox = optInEmailCheckbox;
        this.optInImageView = optInImageView;
        this.optInMainLayout = optInMainLayout;
        this.optInTitleTextView = optInTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketingOptInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketingOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root that bind expects.
        // attachToParent set to true needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.activity_marketing_opt_in, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMarketingOptInBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // A failed check breaks out of this labeled block, which skips the constructor and leaves
        // id at the ID that failed.
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.includeLoginProgressBar;
            View includeLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includeLoginProgressBar == null) {
                break missingId;
            }
            // The include's root is passed to the nested binding's bind right away, so its own
            // checks run before the next outer lookup.
            LoginProgressBarBinding binding_includeLoginProgressBar = LoginProgressBarBinding.bind(includeLoginProgressBar);

            id = R.id.optInAppNotificationsCheckbox;
            View optInAppNotificationsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (optInAppNotificationsCheckbox == null) {
                break missingId;
            }
            // One include type is bound twice here, once per checkbox ID. Swapping the two IDs
            // would swap which card each field controls.
            CheckboxCardBinding binding_optInAppNotificationsCheckbox = CheckboxCardBinding.bind(optInAppNotificationsCheckbox);

            id = R.id.optInContinueButton;
            Button optInContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (optInContinueButton == null) {
                break missingId;
            }

            id = R.id.optInEmailCheckbox;
            View optInEmailCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (optInEmailCheckbox == null) {
                break missingId;
            }
            CheckboxCardBinding binding_optInEmailCheckbox = CheckboxCardBinding.bind(optInEmailCheckbox);

            id = R.id.optInImageView;
            ImageView optInImageView = ViewBindings.findChildViewById(rootView, id);
            if (optInImageView == null) {
                break missingId;
            }

            // The root is taken by a cast because the child search covers only the root's
            // descendants. A root that is not a ConstraintLayout throws ClassCastException here,
            // after the earlier lookups have already succeeded.
            ConstraintLayout optInMainLayout = (ConstraintLayout) rootView;

            id = R.id.optInTitleTextView;
            TextView optInTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (optInTitleTextView == null) {
                break missingId;
            }

            return new ActivityMarketingOptInBinding((ConstraintLayout) rootView, descriptionTextView, binding_includeLoginProgressBar, binding_optInAppNotificationsCheckbox, optInContinueButton, binding_optInEmailCheckbox, optInImageView, optInMainLayout, optInTitleTextView);
        }
        // Example: if only optInEmailCheckbox is absent, id still holds R.id.optInEmailCheckbox
        // when control leaves the block. The message then ends with its
        // package:id/optInEmailCheckbox name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
