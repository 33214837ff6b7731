/*
 * Binds the subscription status layout, which is inflated directly into a parent that then acts as
 * the root. inflate attaches the layout's views to the parent and binds the parent. bind looks up
 * the two text views by id and throws a NullPointerException naming the first one that is missing.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class SubscriptionStatusButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvGetPremiumOrPlatinum;

  private SubscriptionStatusButtonBinding(@NonNull View rootView,
      @NonNull TextView textViewTitle, @NonNull TextView tvGetPremiumOrPlatinum) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.tvGetPremiumOrPlatinum = tvGetPremiumOrPlatinum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly; the
    // parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.subscription_status_button, parent);
    // The two-argument inflate has already attached the views to parent, so binding parent finds
    // them as its children.
    return bind(parent);
  }

  @NonNull
  public static SubscriptionStatusButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvGetPremiumOrPlatinum;
      TextView tvGetPremiumOrPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPremiumOrPlatinum == null) {
        break missingId;
      }

      return new SubscriptionStatusButtonBinding(rootView, textViewTitle, tvGetPremiumOrPlatinum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
