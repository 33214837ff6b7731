/*
 * Binds the GDPR consent screen: a ConstraintLayout root holding grant and revoke buttons, a
 * divider, an image, two text views, a progress bar and an included layout wrapped in
 * LoginProgressBarBinding from the core UI module. Objects are built in the order inflate, then
 * bind, then the private constructor. bind stops at the first ID it cannot resolve and throws a
 * NullPointerException naming it. Every field is final and assigned once, so callers read the
 * widgets directly without any more lookups.
 */
package com.calmetec.feature_gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_gdpr.R;
import com.minevex.coreui.databinding.LoginProgressBarBinding;

public final class ActivityGdprBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so whatever view class carries this ID is accepted without a narrowing
     * cast.
     */
    @NonNull
    public final View gdprDivider;

    @NonNull
    public final ImageView gdprImageView;

    @NonNull
    public final Button grantButton;

    /**
     * Holds the nested binding, not the include's raw root, so the progress widgets are reached
     * through it.
     */
    @NonNull
    public final LoginProgressBarBinding includeLoginProgressBar;

    @NonNull
    public final TextView linksTextView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final Button revokeButton;

    @NonNull
    public final TextView titleTextView;

    private ActivityGdprBinding(@NonNull ConstraintLayout rootView, @NonNull View gdprDivider, @NonNull ImageView gdprImageView, @NonNull Button grantButton, @NonNull LoginProgressBarBinding includeLoginProgressBar, @NonNull TextView linksTextView, @NonNull ProgressBar loadingProgressBar, @NonNull Button revokeButton, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.gdprDivider = gdprDivider;
        this.gdprImageView = gdprImageView;
        this.grantButton = grantButton;
        this.includeLoginProgressBar = includeLoginProgressBar;
        this.linksTextView = linksTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.revokeButton = revokeButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root of the layout, not the parent, is passed to bind. A
        // true attachToParent requires a non-null parent because addView is called on it.
        View view = inflater.inflate(R.layout.activity_gdpr, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityGdprBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // Any break leaves this block with id holding the ID whose lookup returned null, and skips
        // the constructor call.
        missingId: {
            id = R.id.gdprDivider;
            View gdprDivider = ViewBindings.findChildViewById(rootView, id);
            if (gdprDivider == null) {
                break missingId;
            }

            id = R.id.gdprImageView;
            // The generic lookup casts to ImageView on assignment. A differently typed view under
            // this ID throws ClassCastException and is not reported as missing.
            ImageView gdprImageView = ViewBindings.findChildViewById(rootView, id);
            if (gdprImageView == null) {
                break missingId;
            }

            id = R.id.grantButton;
            Button grantButton = ViewBindings.findChildViewById(rootView, id);
            if (grantButton == null) {
                break missingId;
            }

            id = R.id.includeLoginProgressBar;
            View includeLoginProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includeLoginProgressBar == null) {
                break missingId;
            }
            // The include's root, found by the include's ID, is wrapped by the nested binding's
            // bind before the search goes on to linksTextView.
            LoginProgressBarBinding binding_includeLoginProgressBar = LoginProgressBarBinding.bind(includeLoginProgressBar);

            id = R.id.linksTextView;
            TextView linksTextView = ViewBindings.findChildViewById(rootView, id);
            if (linksTextView == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.revokeButton;
            Button revokeButton = ViewBindings.findChildViewById(rootView, id);
            if (revokeButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens only after all eight lookups succeed.
            return new ActivityGdprBinding((ConstraintLayout) rootView, gdprDivider, gdprImageView, grantButton, binding_includeLoginProgressBar, linksTextView, loadingProgressBar, revokeButton, titleTextView);
        }
        // Example: with only revokeButton absent, id holds R.id.revokeButton here, and the message
        // ends with its package:id/revokeButton name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
