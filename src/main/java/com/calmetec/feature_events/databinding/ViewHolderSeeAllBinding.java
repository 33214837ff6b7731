/*
 * Wraps the inflated see-all card, a layout with no child views to expose, so the binding holds
 * only its root. Both inflate overloads end in bind, which checks for null and casts the view to
 * CardView.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calmetec.feature_events.R;

public final class ViewHolderSeeAllBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ViewHolderSeeAllBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root, not the parent, which is
        // what bind needs. When attachToParent is true the parent must be non-null, as addView is
        // called on it.
        View view = inflater.inflate(R.layout.view_holder_see_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewHolderSeeAllBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class fails here with ClassCastException.
        return new ViewHolderSeeAllBinding((CardView) rootView);
    }
}
