/*
 * Turns the communities_list_header_item layout into a binding whose root is a ListHeaderItemView
 * holding one TextView child. inflate builds the tree, attaches it to the parent only when asked,
 * and delegates to bind. bind finds the header text by id and casts the root.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.communities.ListHeaderItemView;

public final class CommunitiesListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ListHeaderItemView rootView;

  @NonNull
  public final TextView communitiesHeaderTextView;

  private CommunitiesListHeaderItemBinding(@NonNull ListHeaderItemView rootView,
      @NonNull TextView communitiesHeaderTextView) {
    this.rootView = rootView;
    this.communitiesHeaderTextView = communitiesHeaderTextView;
  }

  @Override
  @NonNull
  public ListHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it. This lets the same path serve both attaching and non-attaching calls.
    View root = inflater.inflate(R.layout.communities_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.communitiesHeaderTextView;
      TextView communitiesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (communitiesHeaderTextView == null) {
        break missingId;
      }

      return new CommunitiesListHeaderItemBinding((ListHeaderItemView) rootView,
          communitiesHeaderTextView);
    }
    // This is reached only through the break, when communitiesHeaderTextView is absent.
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
