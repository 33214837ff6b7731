/*
 * Turns the community_join_dialog layout into a binding with a LinearLayout root, two Button
 * children and a message TextView. inflate builds the tree and passes its root to bind. bind finds
 * the children by id and casts the root only once all three are found. Whether the root ends up in
 * a parent is left to the caller through attachToParent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class CommunityJoinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinCommunityCancelButton;

  @NonNull
  public final Button joinCommunityJoinButton;

  @NonNull
  public final TextView joinCommunityMessageTextView;

  private CommunityJoinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button joinCommunityCancelButton, @NonNull Button joinCommunityJoinButton,
      @NonNull TextView joinCommunityMessageTextView) {
    this.rootView = rootView;
    this.joinCommunityCancelButton = joinCommunityCancelButton;
    this.joinCommunityJoinButton = joinCommunityJoinButton;
    this.joinCommunityMessageTextView = joinCommunityMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate calls this with a null parent and false, so the view is built
   * detached and without parent layout params.
   */
  @NonNull
  public static CommunityJoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_join_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityJoinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, then join, then message; if several are missing, only the first of
      // these is reported.
      id = R.id.joinCommunityCancelButton;
      Button joinCommunityCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityCancelButton == null) {
        break missingId;
      }

      id = R.id.joinCommunityJoinButton;
      Button joinCommunityJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityJoinButton == null) {
        break missingId;
      }

      id = R.id.joinCommunityMessageTextView;
      TextView joinCommunityMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityMessageTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on this success path. A different root type throws
      // ClassCastException here rather than the missing-id error.
      return new CommunityJoinDialogBinding((LinearLayout) rootView, joinCommunityCancelButton,
          joinCommunityJoinButton, joinCommunityMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
