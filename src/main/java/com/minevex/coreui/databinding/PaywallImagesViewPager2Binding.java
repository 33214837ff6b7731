/*
 * Binds a layout whose root is itself a ViewPager2, so the binding holds no children and rootView
 * and viewPager2 are the same object. inflate builds the view from
 * R.layout.paywall_images_view_pager2, optionally adds it to a parent, and passes it to bind.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minevex.coreui.R;

public final class PaywallImagesViewPager2Binding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  private PaywallImagesViewPager2Binding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallImagesViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallImagesViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.paywall_images_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallImagesViewPager2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed; the root is cast directly and throws ClassCastException if it is not a
    // ViewPager2.
    ViewPager2 viewPager2 = (ViewPager2) rootView;

    return new PaywallImagesViewPager2Binding((ViewPager2) rootView, viewPager2);
  }
}
