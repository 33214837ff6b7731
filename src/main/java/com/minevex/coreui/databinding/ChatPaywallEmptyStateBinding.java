/*
 * View binding for the chat paywall empty state, a layout whose views are inflated straight into a
 * required parent. The parent itself serves as the binding's root. bind finds the rainbow button
 * by id or throws a NullPointerException naming the missing id.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;
import com.minevex.coreui.views.RainbowButton;

public final class ChatPaywallEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RainbowButton rainbowButton;

  private ChatPaywallEmptyStateBinding(@NonNull View rootView, @NonNull RainbowButton rainbowButton) {
    this.rootView = rootView;
    this.rainbowButton = rainbowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPaywallEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since the layout has nowhere to go without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent as the two-argument root attaches the inflated views to it immediately.
    inflater.inflate(R.layout.chat_paywall_empty_state, parent);
    // The parent, not a new root, is bound, so getRoot() returns the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ChatPaywallEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rainbowButton;
      RainbowButton rainbowButton = ViewBindings.findChildViewById(rootView, id);
      if (rainbowButton == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new ChatPaywallEmptyStateBinding(rootView, rainbowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
