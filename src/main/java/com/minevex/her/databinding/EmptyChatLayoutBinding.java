/*
 * Binds the views of a scrolling empty-chat screen. inflate builds the layout from its resource
 * and passes the root to bind, which looks up nine required descendants by ID and stores them with
 * the root in final fields. The lookups run in a fixed order inside a labeled block, and the first
 * one that returns null breaks out so the method throws with that view's resource name. A binding
 * is therefore either fully populated or not created at all, and its fields never change after
 * construction.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.feelings.FeelingsBubble;
import com.minevex.her.R;

public final class EmptyChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierTopContent;

  @NonNull
  public final FeelingsBubble emptyChatFeelings;

  @NonNull
  public final ConstraintLayout emptyChatLayout;

  @NonNull
  public final TextView emptyChatProfileContentText;

  @NonNull
  public final TextView emptyChatProfileTitleText;

  @NonNull
  public final LinearLayout linearLayoutConversationCloseOut;

  @NonNull
  public final LinearLayout linearLayoutUgc;

  /**
   * Same object as the root ScrollView, not a separate child.
   */
  @NonNull
  public final ScrollView scrollViewEmptyChat;

  @NonNull
  public final TextView textViewTimerDisclaimer;

  @NonNull
  public final TextView textViewTimerTitle;

  private EmptyChatLayoutBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierTopContent,
      @NonNull FeelingsBubble emptyChatFeelings, @NonNull ConstraintLayout emptyChatLayout,
      @NonNull TextView emptyChatProfileContentText, @NonNull TextView emptyChatProfileTitleText,
      @NonNull LinearLayout linearLayoutConversationCloseOut,
      @NonNull LinearLayout linearLayoutUgc, @NonNull ScrollView scrollViewEmptyChat,
      @NonNull TextView textViewTimerDisclaimer, @NonNull TextView textViewTimerTitle) {
    this.rootView = rootView;
    this.barrierTopContent = barrierTopContent;
    this.emptyChatFeelings = emptyChatFeelings;
    this.emptyChatLayout = emptyChatLayout;
    this.emptyChatProfileContentText = emptyChatProfileContentText;
    this.emptyChatProfileTitleText = emptyChatProfileTitleText;
    this.linearLayoutConversationCloseOut = linearLayoutConversationCloseOut;
    this.linearLayoutUgc = linearLayoutUgc;
    this.scrollViewEmptyChat = scrollViewEmptyChat;
    this.textViewTimerDisclaimer = textViewTimerDisclaimer;
    this.textViewTimerTitle = textViewTimerTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, which bind
    // needs; parent is still used for layout params, and attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.empty_chat_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.barrierTopContent;
      // findChildViewById searches the descendants for the ID and returns null when it is absent;
      // the declared type is not checked by the lookup, so a view of another class there fails
      // with ClassCastException instead of a missing-ID error.
      Barrier barrierTopContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopContent == null) {
        break missingId;
      }

      id = R.id.emptyChatFeelings;
      FeelingsBubble emptyChatFeelings = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatFeelings == null) {
        break missingId;
      }

      id = R.id.emptyChatLayout;
      ConstraintLayout emptyChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatLayout == null) {
        break missingId;
      }

      id = R.id.emptyChatProfileContentText;
      TextView emptyChatProfileContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatProfileContentText == null) {
        break missingId;
      }

      id = R.id.emptyChatProfileTitleText;
      TextView emptyChatProfileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatProfileTitleText == null) {
        break missingId;
      }

      id = R.id.linearLayoutConversationCloseOut;
      LinearLayout linearLayoutConversationCloseOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConversationCloseOut == null) {
        break missingId;
      }

      id = R.id.linearLayoutUgc;
      LinearLayout linearLayoutUgc = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUgc == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and id is not updated; a root
      // that is not a ScrollView throws ClassCastException here.
      ScrollView scrollViewEmptyChat = (ScrollView) rootView;

      id = R.id.textViewTimerDisclaimer;
      TextView textViewTimerDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimerDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewTimerTitle;
      TextView textViewTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimerTitle == null) {
        break missingId;
      }

      return new EmptyChatLayoutBinding((ScrollView) rootView, barrierTopContent, emptyChatFeelings,
          emptyChatLayout, emptyChatProfileContentText, emptyChatProfileTitleText,
          linearLayoutConversationCloseOut, linearLayoutUgc, scrollViewEmptyChat,
          textViewTimerDisclaimer, textViewTimerTitle);
    }
    // Reached only through a break. For example, if emptyChatLayout is absent, id still holds
    // R.id.emptyChatLayout, so the message ends with its full name of the form
    // package:id/emptyChatLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
