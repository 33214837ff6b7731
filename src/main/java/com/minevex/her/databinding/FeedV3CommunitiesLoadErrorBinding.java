/*
 * Binds the feed_v3_communities_load_error layout, a LinearLayout root holding a retry button. The
 * root doubles as communitiesLoadError, and bind's one lookup for the retry button decides between
 * returning a binding and throwing with the button's resource name.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FeedV3CommunitiesLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout communitiesLoadError;

  @NonNull
  public final Button retryLoadCommunitiesButton;

  private FeedV3CommunitiesLoadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communitiesLoadError,
      @NonNull Button retryLoadCommunitiesButton) {
    this.rootView = rootView;
    this.communitiesLoadError = communitiesLoadError;
    this.retryLoadCommunitiesButton = retryLoadCommunitiesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3CommunitiesLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3CommunitiesLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feed_v3_communities_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3CommunitiesLoadErrorBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // Cast before the lookup, so a non-LinearLayout root fails with ClassCastException before
      // the button is searched for.
      LinearLayout communitiesLoadError = (LinearLayout) rootView;

      id = R.id.retryLoadCommunitiesButton;
      // Null here when no descendant has this id, which routes to the exception after the block.
      Button retryLoadCommunitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadCommunitiesButton == null) {
        break missingId;
      }

      return new FeedV3CommunitiesLoadErrorBinding((LinearLayout) rootView, communitiesLoadError,
          retryLoadCommunitiesButton);
    }
    // Only the retry button id can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
