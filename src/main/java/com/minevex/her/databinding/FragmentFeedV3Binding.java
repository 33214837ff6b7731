/*
 * Binds the fragment_feed_v3 layout to a TabLayout and a ViewPagerMotionFix found beneath its
 * FrameLayout root, which is also exposed as feedV3FragmentView. inflate passes through bind,
 * which fails on the first of the two ids it cannot find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.minevex.her.R;
import com.minevex.her.util.ui.ViewPagerMotionFix;

public final class FragmentFeedV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * searching for it.
   */
  @NonNull
  public final FrameLayout feedV3FragmentView;

  @NonNull
  public final TabLayout feedV3Tabs;

  @NonNull
  public final ViewPagerMotionFix feedV3ViewPager;

  private FragmentFeedV3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedV3FragmentView, @NonNull TabLayout feedV3Tabs,
      @NonNull ViewPagerMotionFix feedV3ViewPager) {
    this.rootView = rootView;
    this.feedV3FragmentView = feedV3FragmentView;
    this.feedV3Tabs = feedV3Tabs;
    this.feedV3ViewPager = feedV3ViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_feed_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedV3Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Taken from the root by cast because findChildViewById looks only below the root and would
      // never find the root's own id. No null check is needed since rootView is non-null.
      FrameLayout feedV3FragmentView = (FrameLayout) rootView;

      id = R.id.feedV3Tabs;
      TabLayout feedV3Tabs = ViewBindings.findChildViewById(rootView, id);
      if (feedV3Tabs == null) {
        break missingId;
      }

      id = R.id.feedV3ViewPager;
      // Declared as ViewPagerMotionFix, so the view under this id must be of that class or the
      // assignment throws ClassCastException.
      ViewPagerMotionFix feedV3ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (feedV3ViewPager == null) {
        break missingId;
      }

      return new FragmentFeedV3Binding((FrameLayout) rootView, feedV3FragmentView, feedV3Tabs,
          feedV3ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
