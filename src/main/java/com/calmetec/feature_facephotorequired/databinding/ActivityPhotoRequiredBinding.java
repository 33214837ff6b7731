/*
 * Binds the face-photo-required screen: a ConstraintLayout root with one button, one image and
 * three text views. inflate creates the view tree and hands its root to bind. bind looks up each
 * of the five IDs and builds the binding through the private constructor only when all of them
 * resolve, otherwise it throws a NullPointerException naming the absent ID.
 */
package com.calmetec.feature_facephotorequired.databinding;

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

import com.calmetec.feature_facephotorequired.R;

public final class ActivityPhotoRequiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once in the constructor, so the button always belongs to the tree this binding was
     * created from.
     */
    @NonNull
    public final Button buttonAddFacePhoto;

    @NonNull
    public final ImageView imageViewNoFace;

    @NonNull
    public final TextView textViewBody;

    @NonNull
    public final TextView textViewContactSupport;

    @NonNull
    public final TextView textViewTitle;

    private ActivityPhotoRequiredBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddFacePhoto, @NonNull ImageView imageViewNoFace, @NonNull TextView textViewBody, @NonNull TextView textViewContactSupport, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAddFacePhoto = buttonAddFacePhoto;
        this.imageViewNoFace = imageViewNoFace;
        this.textViewBody = textViewBody;
        this.textViewContactSupport = textViewContactSupport;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent. If
        // attachToParent is true, the parent must be non-null for addView.
        View view = inflater.inflate(R.layout.activity_photo_required, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPhotoRequiredBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID being
        // tried, which skips the return statement.
        missingId: {
            id = R.id.buttonAddFacePhoto;
            // The generic lookup casts to Button on assignment, so a view of another class under
            // this ID throws ClassCastException instead of reaching the missing-view path.
            Button buttonAddFacePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddFacePhoto == null) {
                break missingId;
            }

            id = R.id.imageViewNoFace;
            ImageView imageViewNoFace = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNoFace == null) {
                break missingId;
            }

            id = R.id.textViewBody;
            TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
            if (textViewBody == null) {
                break missingId;
            }

            id = R.id.textViewContactSupport;
            TextView textViewContactSupport = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactSupport == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five lookups succeed, so a root
            // of the wrong type shows up as ClassCastException and not as a missing view.
            return new ActivityPhotoRequiredBinding((ConstraintLayout) rootView, buttonAddFacePhoto, imageViewNoFace, textViewBody, textViewContactSupport, textViewTitle);
        }
        // Example: if only textViewContactSupport is absent, id still holds
        // R.id.textViewContactSupport when control leaves the block. getResourceName then gives
        // its package:id/textViewContactSupport name, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
