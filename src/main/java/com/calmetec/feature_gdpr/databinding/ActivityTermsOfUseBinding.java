/*
 * Binds the terms-of-use screen: a ConstraintLayout root with a title, body, footer, icon,
 * call-to-action button and a NestedScrollView. The root itself is also exposed as main. inflate
 * creates the tree and hands its root to bind. bind casts the root first, then resolves the six
 * child IDs in order, and either constructs the binding or throws a NullPointerException naming
 * the first ID it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_gdpr.R;

public final class ActivityTermsOfUseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind passes the one cast root to the constructor twice.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView termsOfUseBody;

    @NonNull
    public final Button termsOfUseCta;

    @NonNull
    public final TextView termsOfUseFooter;

    @NonNull
    public final ImageView termsOfUseIcon;

    @NonNull
    public final NestedScrollView termsOfUseScroll;

    @NonNull
    public final TextView termsOfUseTitle;

    private ActivityTermsOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull TextView termsOfUseBody, @NonNull Button termsOfUseCta, @NonNull TextView termsOfUseFooter, @NonNull ImageView termsOfUseIcon, @NonNull NestedScrollView termsOfUseScroll, @NonNull TextView termsOfUseTitle) {
        this.rootView = rootView;
        this.main = main;
        this.termsOfUseBody = termsOfUseBody;
        this.termsOfUseCta = termsOfUseCta;
        this.termsOfUseFooter = termsOfUseFooter;
        this.termsOfUseIcon = termsOfUseIcon;
        this.termsOfUseScroll = termsOfUseScroll;
        this.termsOfUseTitle = termsOfUseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than the parent.
        // A true attachToParent needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.activity_terms_of_use, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityTermsOfUseBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The cast runs before id is first assigned. That is sound because the cast can only
            // throw ClassCastException, never break to the code that reads id. A wrong root type
            // therefore fails before any child lookup.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.termsOfUseBody;
            // Any break from here on leaves the block with id set to the ID being tried.
            TextView termsOfUseBody = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseBody == null) {
                break missingId;
            }

            id = R.id.termsOfUseCta;
            Button termsOfUseCta = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseCta == null) {
                break missingId;
            }

            id = R.id.termsOfUseFooter;
            TextView termsOfUseFooter = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseFooter == null) {
                break missingId;
            }

            id = R.id.termsOfUseIcon;
            ImageView termsOfUseIcon = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseIcon == null) {
                break missingId;
            }

            id = R.id.termsOfUseScroll;
            // The generic lookup casts to NestedScrollView on assignment, so another view class
            // under this ID throws ClassCastException rather than being reported as missing.
            NestedScrollView termsOfUseScroll = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseScroll == null) {
                break missingId;
            }

            id = R.id.termsOfUseTitle;
            TextView termsOfUseTitle = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseTitle == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as main.
            return new ActivityTermsOfUseBinding((ConstraintLayout) rootView, main, termsOfUseBody, termsOfUseCta, termsOfUseFooter, termsOfUseIcon, termsOfUseScroll, termsOfUseTitle);
        }
        // Example: if only termsOfUseFooter is absent, id holds R.id.termsOfUseFooter here, and
        // the message ends with its package:id/termsOfUseFooter resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
