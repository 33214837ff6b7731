/*
 * Binds the paywall layout and keeps one view as the binding's root.
 */
package com.mirivan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;

public final class PaywallViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PaywallViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated and attached into parent, so the binding's root is parent itself, not
    // the inflated layout.
    inflater.inflate(R.layout.paywall_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PaywallViewBinding bind(@NonNull View rootView) {
    // A null argument fails at once with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaywallViewBinding(rootView);
  }
}
