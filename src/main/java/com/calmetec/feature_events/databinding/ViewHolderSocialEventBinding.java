/*
 * Binds the social event card: a CardView root plus seven required descendants, one of them an
 * included layout wrapped in its own GoingPillViewBinding. inflate builds the tree and passes its
 * root to bind. bind resolves each child ID and then either calls the private constructor or
 * throws a NullPointerException that names the first ID it could not find. The fields are final
 * and assigned once, so a binding keeps the widgets of the tree it was built from.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;

public final class ViewHolderSocialEventBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * These public fields can be relied on as non-null because bind never constructs the binding
     * when a lookup returns null.
     */
    @NonNull
    public final ImageView imageViewBackground;

    @NonNull
    public final GoingPillViewBinding includeGoingPill;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView textViewAdministrativeArea;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewWhen;

    @NonNull
    public final View viewGradient;

    private ViewHolderSocialEventBinding(@NonNull CardView rootView, @NonNull ImageView imageViewBackground, @NonNull GoingPillViewBinding includeGoingPill, @NonNull Space space, @NonNull TextView textViewAdministrativeArea, @NonNull TextView textViewTitle, @NonNull TextView textViewWhen, @NonNull View viewGradient) {
        this.rootView = rootView;
        this.imageViewBackground = imageViewBackground;
        this.includeGoingPill = includeGoingPill;
        this.space = space;
        this.textViewAdministrativeArea = textViewAdministrativeArea;
        this.textViewTitle = textViewTitle;
        this.textViewWhen = textViewWhen;
        this.viewGradient = viewGradient;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSocialEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSocialEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachToRoot false still returns the layout root
        // itself. A true attachToParent then needs a non-null parent for the addView call.
        View view = inflater.inflate(R.layout.view_holder_social_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewHolderSocialEventBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // A failed check breaks out of this labeled block, which skips the constructor call and
        // leaves id holding the ID that failed.
        missingId: {
            id = R.id.imageViewBackground;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view found under this ID but of another class throws
            // ClassCastException rather than being reported as missing.
            ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }

            id = R.id.includeGoingPill;
            View includeGoingPill = ViewBindings.findChildViewById(rootView, id);
            if (includeGoingPill == null) {
                break missingId;
            }
            // The include's root is found by the include's ID and handed to the nested binding's
            // bind before the outer search goes on to the next ID.
            GoingPillViewBinding binding_includeGoingPill = GoingPillViewBinding.bind(includeGoingPill);

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.textViewAdministrativeArea;
            TextView textViewAdministrativeArea = ViewBindings.findChildViewById(rootView, id);
            if (textViewAdministrativeArea == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewWhen;
            TextView textViewWhen = ViewBindings.findChildViewById(rootView, id);
            if (textViewWhen == null) {
                break missingId;
            }

            id = R.id.viewGradient;
            View viewGradient = ViewBindings.findChildViewById(rootView, id);
            if (viewGradient == null) {
                break missingId;
            }

            return new ViewHolderSocialEventBinding((CardView) rootView, imageViewBackground, binding_includeGoingPill, space, textViewAdministrativeArea, textViewTitle, textViewWhen, viewGradient);
        }
        // The local variable can share the label's name because Java keeps labels and variables in
        // separate namespaces. If only textViewWhen were absent, id would still hold
        // R.id.textViewWhen here, and the message would end with its full package:id/textViewWhen
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
