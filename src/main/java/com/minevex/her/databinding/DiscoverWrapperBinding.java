/*
 * Wraps the discover_wrapper layout, a LinearLayout root holding three fragment containers, a
 * TabLayout, a ViewPager2 and a WhoLikedMeView, and exposes each as a final field. Inflation
 * always ends in bind, which checks all six ids in order and throws on the first absent one.
 * Because of that check, an instance that exists has every field non-null.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minevex.her.R;
import com.minevex.her.wholikedme.WhoLikedMeView;

public final class DiscoverWrapperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three FragmentContainerView fields hand out the containers by reference. This class
     * places no fragments in them and does not track what they hold.
     */
    @NonNull
    public final FragmentContainerView discoverFragmentContainerNearby;

    @NonNull
    public final FragmentContainerView discoverFragmentContainerOnlineNow;

    @NonNull
    public final FragmentContainerView discoverFragmentContainerWhoViewedMe;

    /**
     * The TabLayout and ViewPager2 are bound independently, and nothing here links the tabs to the
     * pager's pages.
     */
    @NonNull
    public final TabLayout discoverTabLayout;

    @NonNull
    public final ViewPager2 discoverViewPager;

    @NonNull
    public final WhoLikedMeView discoverWhoLikedMeView;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private DiscoverWrapperBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView discoverFragmentContainerNearby,
            @NonNull FragmentContainerView discoverFragmentContainerOnlineNow,
            @NonNull FragmentContainerView discoverFragmentContainerWhoViewedMe,
            @NonNull TabLayout discoverTabLayout, @NonNull ViewPager2 discoverViewPager,
            @NonNull WhoLikedMeView discoverWhoLikedMeView) {
        this.rootView = rootView;
        this.discoverFragmentContainerNearby = discoverFragmentContainerNearby;
        this.discoverFragmentContainerOnlineNow = discoverFragmentContainerOnlineNow;
        this.discoverFragmentContainerWhoViewedMe = discoverFragmentContainerWhoViewedMe;
        this.discoverTabLayout = discoverTabLayout;
        this.discoverViewPager = discoverViewPager;
        this.discoverWhoLikedMeView = discoverWhoLikedMeView;
    }

    /**
     * Returns the root with its LinearLayout type, which satisfies ViewBinding without a cast at
     * call sites.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root. Any parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.discover_wrapper, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverWrapperBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup so the break reports this exact view. If the first
            // container is missing, the later five are not even searched.
            id = R.id.discoverFragmentContainerNearby;
            // findChildViewById searches the root's descendants, and the declared type drives the
            // cast. A view of another class under this id throws ClassCastException rather than
            // breaking.
            FragmentContainerView discoverFragmentContainerNearby = ViewBindings.findChildViewById(rootView, id);
            if (discoverFragmentContainerNearby == null) {
                break missingId;
            }

            id = R.id.discoverFragmentContainerOnlineNow;
            FragmentContainerView discoverFragmentContainerOnlineNow = ViewBindings.findChildViewById(rootView, id);
            if (discoverFragmentContainerOnlineNow == null) {
                break missingId;
            }

            id = R.id.discoverFragmentContainerWhoViewedMe;
            FragmentContainerView discoverFragmentContainerWhoViewedMe = ViewBindings.findChildViewById(rootView, id);
            if (discoverFragmentContainerWhoViewedMe == null) {
                break missingId;
            }

            id = R.id.discoverTabLayout;
            TabLayout discoverTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (discoverTabLayout == null) {
                break missingId;
            }

            id = R.id.discoverViewPager;
            ViewPager2 discoverViewPager = ViewBindings.findChildViewById(rootView, id);
            if (discoverViewPager == null) {
                break missingId;
            }

            id = R.id.discoverWhoLikedMeView;
            WhoLikedMeView discoverWhoLikedMeView = ViewBindings.findChildViewById(rootView, id);
            if (discoverWhoLikedMeView == null) {
                break missingId;
            }

            // The cast to LinearLayout runs last, so a mismatched root is detected only after all
            // six children are found.
            return new DiscoverWrapperBinding((LinearLayout) rootView, discoverFragmentContainerNearby,
                    discoverFragmentContainerOnlineNow, discoverFragmentContainerWhoViewedMe,
                    discoverTabLayout, discoverViewPager, discoverWhoLikedMeView);
        }
        // The message carries the package:id/name form of the id that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
