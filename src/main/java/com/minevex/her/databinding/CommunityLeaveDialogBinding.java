/*
 * Binds the community_leave_dialog layout, a LinearLayout root with two buttons and a message
 * TextView, to typed references. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID and throws on the first one it cannot find. If all are
 * found, it wraps them in a holder whose fields are final and whose getRoot returns the layout
 * root.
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

public final class CommunityLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leaveCommunityCancelButton;

  @NonNull
  public final Button leaveCommunityLeaveButton;

  @NonNull
  public final TextView leaveCommunityMessageTextView;

  /**
   * Private, so every instance comes from bind after all three children have been found, and no
   * field is ever null.
   */
  private CommunityLeaveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button leaveCommunityCancelButton, @NonNull Button leaveCommunityLeaveButton,
      @NonNull TextView leaveCommunityMessageTextView) {
    this.rootView = rootView;
    this.leaveCommunityCancelButton = leaveCommunityCancelButton;
    this.leaveCommunityLeaveButton = leaveCommunityLeaveButton;
    this.leaveCommunityMessageTextView = leaveCommunityMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params. False keeps the returned view the
    // LinearLayout root rather than parent, which is the view bind must cast. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.community_leave_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLeaveDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.leaveCommunityCancelButton;
      Button leaveCommunityCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveCommunityCancelButton == null) {
        break missingId;
      }

      id = R.id.leaveCommunityLeaveButton;
      Button leaveCommunityLeaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveCommunityLeaveButton == null) {
        break missingId;
      }

      id = R.id.leaveCommunityMessageTextView;
      TextView leaveCommunityMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveCommunityMessageTextView == null) {
        break missingId;
      }

      return new CommunityLeaveDialogBinding((LinearLayout) rootView, leaveCommunityCancelButton,
          leaveCommunityLeaveButton, leaveCommunityMessageTextView);
    }
    // Reached only through a break, with id still set to the child that was not found. If both
    // buttons were absent, the message would name the cancel button, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
