/*
 * Binds the unavailable-chat activity layout to typed fields. inflate builds the tree from
 * activity_unavailable_chat and passes its root to bind. bind resolves the call-to-action button,
 * the two texts and the toolbar by ID, and reuses the root itself as main. It returns the binding
 * or throws, naming the first missing ID.
 */
package com.minevex.feature_chat_inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_chat_inbox.R;

public final class ActivityUnavailableChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatUnavailableCta;

  @NonNull
  public final TextView chatUnavailableSubtitle;

  @NonNull
  public final TextView chatUnavailableTitle;

  /**
   * Holds the same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUnavailableChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chatUnavailableCta, @NonNull TextView chatUnavailableSubtitle,
      @NonNull TextView chatUnavailableTitle, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chatUnavailableCta = chatUnavailableCta;
    this.chatUnavailableSubtitle = chatUnavailableSubtitle;
    this.chatUnavailableTitle = chatUnavailableTitle;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnavailableChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnavailableChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters here, even though attaching is deferred to the
    // check below.
    View root = inflater.inflate(R.layout.activity_unavailable_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnavailableChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the ID that was
    // not found.
    missingId: {
      id = R.id.chatUnavailableCta;
      Button chatUnavailableCta = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableCta == null) {
        break missingId;
      }

      id = R.id.chatUnavailableSubtitle;
      TextView chatUnavailableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableSubtitle == null) {
        break missingId;
      }

      id = R.id.chatUnavailableTitle;
      TextView chatUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableTitle == null) {
        break missingId;
      }

      // main is the root view, so it is cast rather than searched for. It records no id and cannot
      // trigger the missing-view path; a root that is not a ConstraintLayout fails here with a
      // cast error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUnavailableChatBinding((ConstraintLayout) rootView, chatUnavailableCta,
          chatUnavailableSubtitle, chatUnavailableTitle, main, toolbar);
    }
    // If only the subtitle were absent, id would be R.id.chatUnavailableSubtitle, and
    // getResourceName would put its full package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
