/*
 * Binds the seven child views of the activity_my_new_profile layout, whose root is a
 * CoordinatorLayout, into final public fields for typed access. Both inflate overloads end in
 * bind. bind looks the views up in field order and either builds the object or throws with the
 * name of the first missing id. The class holds no state beyond these references.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.NewProfileView;

public final class ActivityMyNewProfileBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its CoordinatorLayout type, so callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CardView completedContainer;

    /**
     * Bound by its project class, so the layout must declare NewProfileView or a subclass under
     * this id, or the lookup fails with ClassCastException.
     */
    @NonNull
    public final NewProfileView newProfileView;

    @NonNull
    public final ImageView percentCompleteProgressBar;

    /**
     * A layout helper with no drawing of its own, but still required. A layout without it makes
     * bind throw.
     */
    @NonNull
    public final Guideline percentCompleteProgressBarGuideline;

    @NonNull
    public final TextView percentCompleteText;

    /**
     * Looked up as a child, so the SwipeRefreshLayout sits below the CoordinatorLayout root rather
     * than being the root itself.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, after every argument has passed its null check.
     */
    private ActivityMyNewProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CardView completedContainer, @NonNull NewProfileView newProfileView,
            @NonNull ImageView percentCompleteProgressBar,
            @NonNull Guideline percentCompleteProgressBarGuideline,
            @NonNull TextView percentCompleteText,
            @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.completedContainer = completedContainer;
        this.newProfileView = newProfileView;
        this.percentCompleteProgressBar = percentCompleteProgressBar;
        this.percentCompleteProgressBarGuideline = percentCompleteProgressBarGuideline;
        this.percentCompleteText = percentCompleteText;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyNewProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root even when a
        // parent is given, and the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_my_new_profile, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyNewProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the break report the right view. For
            // example, if only toolbar is absent, every earlier check passes and the message names
            // toolbar.
            id = R.id.completedContainer;
            CardView completedContainer = ViewBindings.findChildViewById(rootView, id);
            if (completedContainer == null) {
                break missingId;
            }

            id = R.id.newProfileView;
            NewProfileView newProfileView = ViewBindings.findChildViewById(rootView, id);
            if (newProfileView == null) {
                break missingId;
            }

            id = R.id.percentCompleteProgressBar;
            ImageView percentCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (percentCompleteProgressBar == null) {
                break missingId;
            }

            id = R.id.percentCompleteProgressBarGuideline;
            Guideline percentCompleteProgressBarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (percentCompleteProgressBarGuideline == null) {
                break missingId;
            }

            id = R.id.percentCompleteText;
            TextView percentCompleteText = ViewBindings.findChildViewById(rootView, id);
            if (percentCompleteText == null) {
                break missingId;
            }

            id = R.id.swipeToRefreshLayout;
            SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new ActivityMyNewProfileBinding((CoordinatorLayout) rootView, completedContainer,
                    newProfileView, percentCompleteProgressBar, percentCompleteProgressBarGuideline,
                    percentCompleteText, swipeToRefreshLayout, toolbar);
        }
        // The numeric id becomes its package:id/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
