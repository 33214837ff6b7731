/*
 * Binds the item_profile_online layout, whose root is an OnlineNowStripViewProfileItem holding one
 * required ImageView. This exposes both the root and the image as typed references. Both inflate
 * overloads end in bind.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.onlinenow.OnlineNowStripViewProfileItem;

public final class ItemProfileOnlineBinding implements ViewBinding {
    /**
     * Typed as the layout's own root class, so getRoot returns it without a cast.
     */
    @NonNull
    private final OnlineNowStripViewProfileItem rootView;

    @NonNull
    public final ImageView profileImageView;

    private ItemProfileOnlineBinding(@NonNull OnlineNowStripViewProfileItem rootView,
            @NonNull ImageView profileImageView) {
        this.rootView = rootView;
        this.profileImageView = profileImageView;
    }

    @Override
    @NonNull
    public OnlineNowStripViewProfileItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and attaching, when asked, is done by hand below. That way
        // the returned view is the item root, not the parent.
        View root = inflater.inflate(R.layout.item_profile_online, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileOnlineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // profileImageView is the only id checked, so it is the only name the error message
            // can carry.
            id = R.id.profileImageView;
            ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a root of another class throws
            // ClassCastException, not the missing-view error.
            return new ItemProfileOnlineBinding((OnlineNowStripViewProfileItem) rootView,
                    profileImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
