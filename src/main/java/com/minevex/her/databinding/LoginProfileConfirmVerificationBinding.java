/*
 * Binds the login_profile_confirm_verification layout, a ConstraintLayout root holding one
 * VerificationUserImageView, and exposes the root and that view as typed references. Both inflate
 * overloads end in bind, which throws if the view is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.verification.VerificationUserImageView;

public final class LoginProfileConfirmVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound by its project class, so the layout must declare VerificationUserImageView or a
     * subclass under this id, or the lookup fails with ClassCastException.
     */
    @NonNull
    public final VerificationUserImageView fillProfileVerificationUserImageView;

    /**
     * Private, so instances come only from bind, after the child has passed its null check.
     */
    private LoginProfileConfirmVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull VerificationUserImageView fillProfileVerificationUserImageView) {
        this.rootView = rootView;
        this.fillProfileVerificationUserImageView = fillProfileVerificationUserImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginProfileConfirmVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginProfileConfirmVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root and any parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.login_profile_confirm_verification, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginProfileConfirmVerificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The single required lookup. If it is missing, the error names
            // fillProfileVerificationUserImageView.
            id = R.id.fillProfileVerificationUserImageView;
            VerificationUserImageView fillProfileVerificationUserImageView = ViewBindings.findChildViewById(rootView, id);
            if (fillProfileVerificationUserImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the lookup succeeds, and a root of
            // another class throws ClassCastException here.
            return new LoginProfileConfirmVerificationBinding((ConstraintLayout) rootView,
                    fillProfileVerificationUserImageView);
        }
        // Turns the missing numeric id into its package:id/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
