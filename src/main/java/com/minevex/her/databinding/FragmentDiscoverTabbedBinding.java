/*
 * Holds the three children of the fragment_discover_tabbed layout, a TabLayout, a ViewPager2 and a
 * HomeToolbarView, under a LinearLayout root. inflate inflates the layout and delegates to bind,
 * which resolves each child by id and throws NullPointerException naming the first one not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minevex.coreui.toolbar.HomeToolbarView;
import com.minevex.her.R;

public final class FragmentDiscoverTabbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout discoverTabLayout;

  @NonNull
  public final ViewPager2 discoverViewPager;

  @NonNull
  public final HomeToolbarView homeToolbar;

  private FragmentDiscoverTabbedBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout discoverTabLayout, @NonNull ViewPager2 discoverViewPager,
      @NonNull HomeToolbarView homeToolbar) {
    this.rootView = rootView;
    this.discoverTabLayout = discoverTabLayout;
    this.discoverViewPager = discoverViewPager;
    this.homeToolbar = homeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only shapes LayoutParams; a true attachToParent needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_discover_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverTabbedBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this labeled block report the id whose
    // lookup returned null. discoverTabLayout is checked first and homeToolbar last.
    missingId: {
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

      id = R.id.homeToolbar;
      // HomeToolbarView is a custom class; a view with this id of another class makes this
      // assignment throw ClassCastException.
      HomeToolbarView homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDiscoverTabbedBinding((LinearLayout) rootView, discoverTabLayout,
          discoverViewPager, homeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
