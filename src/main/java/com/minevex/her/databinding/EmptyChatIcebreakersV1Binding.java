/*
 * Binds the empty_chat_icebreakers_v1 layout, exposing its ConstraintLayout root both through
 * getRoot and as emptyChatLayoutV1, plus seven child views. bind checks the children in field
 * order and stops at the first missing id. It takes emptyChatLayoutV1 from the root by cast
 * instead of by id lookup. Both inflate overloads end in bind.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class EmptyChatIcebreakersV1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyChatDescriptionV1;

    /**
     * Only the reference is held. This class sets no adapter or layout manager on the
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView emptyChatIcebreakersListV1;

    @NonNull
    public final TextView emptyChatIcebreakersTitleV1;

    /**
     * The same object as rootView. Both fields point at the root, so changes made through either
     * one affect the same view.
     */
    @NonNull
    public final ConstraintLayout emptyChatLayoutV1;

    /**
     * A positioning helper that must still be present, since bind treats its absence like any
     * other missing view.
     */
    @NonNull
    public final Guideline emptyChatProfileCenterGuideline;

    @NonNull
    public final ImageView emptyChatProfileImageV1;

    @NonNull
    public final TextView emptyChatProfilePronounsV1;

    @NonNull
    public final TextView emptyChatProfileSeeProfileV1;

    /**
     * Receives the root twice, once as rootView and once as emptyChatLayoutV1.
     */
    private EmptyChatIcebreakersV1Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyChatDescriptionV1,
            @NonNull RecyclerView emptyChatIcebreakersListV1,
            @NonNull TextView emptyChatIcebreakersTitleV1,
            @NonNull ConstraintLayout emptyChatLayoutV1,
            @NonNull Guideline emptyChatProfileCenterGuideline,
            @NonNull ImageView emptyChatProfileImageV1,
            @NonNull TextView emptyChatProfilePronounsV1,
            @NonNull TextView emptyChatProfileSeeProfileV1) {
        this.rootView = rootView;
        this.emptyChatDescriptionV1 = emptyChatDescriptionV1;
        this.emptyChatIcebreakersListV1 = emptyChatIcebreakersListV1;
        this.emptyChatIcebreakersTitleV1 = emptyChatIcebreakersTitleV1;
        this.emptyChatLayoutV1 = emptyChatLayoutV1;
        this.emptyChatProfileCenterGuideline = emptyChatProfileCenterGuideline;
        this.emptyChatProfileImageV1 = emptyChatProfileImageV1;
        this.emptyChatProfilePronounsV1 = emptyChatProfilePronounsV1;
        this.emptyChatProfileSeeProfileV1 = emptyChatProfileSeeProfileV1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyChatIcebreakersV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyChatIcebreakersV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root and any parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.empty_chat_icebreakers_v1, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, after
            // inflation.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static EmptyChatIcebreakersV1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup lets the break report the view that was missing. For
            // example, if emptyChatIcebreakersTitleV1 is absent, the first two lookups pass and
            // the message names it.
            id = R.id.emptyChatDescriptionV1;
            // The variable's type drives the cast inside findChildViewById, so a view of the wrong
            // class under this id throws ClassCastException.
            TextView emptyChatDescriptionV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatDescriptionV1 == null) {
                break missingId;
            }

            id = R.id.emptyChatIcebreakersListV1;
            RecyclerView emptyChatIcebreakersListV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatIcebreakersListV1 == null) {
                break missingId;
            }

            id = R.id.emptyChatIcebreakersTitleV1;
            TextView emptyChatIcebreakersTitleV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatIcebreakersTitleV1 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below the root and would never return the root itself. The cast throws
            // ClassCastException before the remaining lookups if the root is not a
            // ConstraintLayout.
            ConstraintLayout emptyChatLayoutV1 = (ConstraintLayout) rootView;

            id = R.id.emptyChatProfileCenterGuideline;
            Guideline emptyChatProfileCenterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatProfileCenterGuideline == null) {
                break missingId;
            }

            id = R.id.emptyChatProfileImageV1;
            ImageView emptyChatProfileImageV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatProfileImageV1 == null) {
                break missingId;
            }

            id = R.id.emptyChatProfilePronounsV1;
            TextView emptyChatProfilePronounsV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatProfilePronounsV1 == null) {
                break missingId;
            }

            id = R.id.emptyChatProfileSeeProfileV1;
            TextView emptyChatProfileSeeProfileV1 = ViewBindings.findChildViewById(rootView, id);
            if (emptyChatProfileSeeProfileV1 == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object and cannot fail once the
            // earlier cast has succeeded.
            return new EmptyChatIcebreakersV1Binding((ConstraintLayout) rootView,
                    emptyChatDescriptionV1, emptyChatIcebreakersListV1, emptyChatIcebreakersTitleV1,
                    emptyChatLayoutV1, emptyChatProfileCenterGuideline, emptyChatProfileImageV1,
                    emptyChatProfilePronounsV1, emptyChatProfileSeeProfileV1);
        }
        // Converts the id that broke out of the block into its package:id/name resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
