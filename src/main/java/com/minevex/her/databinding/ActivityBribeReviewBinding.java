/*
 * Holds typed references to the views of the activity_bribe_review layout, so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an existing view tree straight to bind. bind resolves
 * all thirteen child views by id in a fixed order and builds the object only when every one is
 * present. If any view is missing, it throws instead and names the first id it could not find. The
 * object keeps no other state, and its view fields are final and set once in the private
 * constructor.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityBribeReviewBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, which
     * returns the concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline only positions other views inside a ConstraintLayout, yet it is bound like any
     * other child, so a layout without it fails in bind.
     */
    @NonNull
    public final Guideline bribeReviewCentralGuideline;

    @NonNull
    public final ImageView bribeReviewCloseButton;

    @NonNull
    public final Button bribeReviewEmailButton;

    @NonNull
    public final ImageView bribeReviewEmailIcon;

    @NonNull
    public final TextView bribeReviewFirstStep;

    @NonNull
    public final TextView bribeReviewFirstStepText;

    @NonNull
    public final ImageView bribeReviewIcon;

    @NonNull
    public final Button bribeReviewLeaveReviewButton;

    @NonNull
    public final TextView bribeReviewSecondStep;

    @NonNull
    public final TextView bribeReviewSecondStepText;

    @NonNull
    public final TextView bribeReviewSubtitle;

    @NonNull
    public final TextView bribeReviewTitle;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View bribeReviewWhiteBackground;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityBribeReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bribeReviewCentralGuideline, @NonNull ImageView bribeReviewCloseButton,
            @NonNull Button bribeReviewEmailButton, @NonNull ImageView bribeReviewEmailIcon,
            @NonNull TextView bribeReviewFirstStep, @NonNull TextView bribeReviewFirstStepText,
            @NonNull ImageView bribeReviewIcon, @NonNull Button bribeReviewLeaveReviewButton,
            @NonNull TextView bribeReviewSecondStep, @NonNull TextView bribeReviewSecondStepText,
            @NonNull TextView bribeReviewSubtitle, @NonNull TextView bribeReviewTitle,
            @NonNull View bribeReviewWhiteBackground) {
        this.rootView = rootView;
        this.bribeReviewCentralGuideline = bribeReviewCentralGuideline;
        this.bribeReviewCloseButton = bribeReviewCloseButton;
        this.bribeReviewEmailButton = bribeReviewEmailButton;
        this.bribeReviewEmailIcon = bribeReviewEmailIcon;
        this.bribeReviewFirstStep = bribeReviewFirstStep;
        this.bribeReviewFirstStepText = bribeReviewFirstStepText;
        this.bribeReviewIcon = bribeReviewIcon;
        this.bribeReviewLeaveReviewButton = bribeReviewLeaveReviewButton;
        this.bribeReviewSecondStep = bribeReviewSecondStep;
        this.bribeReviewSecondStepText = bribeReviewSecondStepText;
        this.bribeReviewSubtitle = bribeReviewSubtitle;
        this.bribeReviewTitle = bribeReviewTitle;
        this.bribeReviewWhiteBackground = bribeReviewWhiteBackground;
    }

    /**
     * The covariant return lets callers use ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBribeReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBribeReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching is done below so that inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_bribe_review, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since a null one throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout holding these ids among its descendants.
     * The root itself is never matched, because findChildViewById searches only below it.
     */
    @NonNull
    public static ActivityBribeReviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break carries the id of the view not found.
            // For example, if the first two ids are both absent, only bribeReviewCentralGuideline
            // is reported.
            id = R.id.bribeReviewCentralGuideline;
            // The generic return type is inferred from the variable, so a view with this id but an
            // incompatible class fails with ClassCastException rather than reaching the null
            // check.
            Guideline bribeReviewCentralGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewCentralGuideline == null) {
                break missingId;
            }

            id = R.id.bribeReviewCloseButton;
            ImageView bribeReviewCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewCloseButton == null) {
                break missingId;
            }

            id = R.id.bribeReviewEmailButton;
            Button bribeReviewEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewEmailButton == null) {
                break missingId;
            }

            id = R.id.bribeReviewEmailIcon;
            ImageView bribeReviewEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewEmailIcon == null) {
                break missingId;
            }

            id = R.id.bribeReviewFirstStep;
            TextView bribeReviewFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewFirstStep == null) {
                break missingId;
            }

            id = R.id.bribeReviewFirstStepText;
            TextView bribeReviewFirstStepText = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewFirstStepText == null) {
                break missingId;
            }

            id = R.id.bribeReviewIcon;
            ImageView bribeReviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewIcon == null) {
                break missingId;
            }

            id = R.id.bribeReviewLeaveReviewButton;
            Button bribeReviewLeaveReviewButton = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewLeaveReviewButton == null) {
                break missingId;
            }

            id = R.id.bribeReviewSecondStep;
            TextView bribeReviewSecondStep = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewSecondStep == null) {
                break missingId;
            }

            id = R.id.bribeReviewSecondStepText;
            TextView bribeReviewSecondStepText = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewSecondStepText == null) {
                break missingId;
            }

            id = R.id.bribeReviewSubtitle;
            TextView bribeReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewSubtitle == null) {
                break missingId;
            }

            id = R.id.bribeReviewTitle;
            TextView bribeReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewTitle == null) {
                break missingId;
            }

            id = R.id.bribeReviewWhiteBackground;
            View bribeReviewWhiteBackground = ViewBindings.findChildViewById(rootView, id);
            if (bribeReviewWhiteBackground == null) {
                break missingId;
            }

            // The root cast runs only after all thirteen lookups succeed, and a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityBribeReviewBinding((ConstraintLayout) rootView,
                    bribeReviewCentralGuideline, bribeReviewCloseButton, bribeReviewEmailButton,
                    bribeReviewEmailIcon, bribeReviewFirstStep, bribeReviewFirstStepText,
                    bribeReviewIcon, bribeReviewLeaveReviewButton, bribeReviewSecondStep,
                    bribeReviewSecondStepText, bribeReviewSubtitle, bribeReviewTitle,
                    bribeReviewWhiteBackground);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message names
        // the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every path out of a failed lookup ends in this throw, so bind never returns a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
