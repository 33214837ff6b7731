/*
 * Binds empty_chat_icebreakers_v2 and gives typed access to a text switcher, description and
 * shuffle texts, an image, a send button, an inner message-box layout and the root layout itself.
 * bind checks six children by id in a fixed sequence, with one step in between that reuses the
 * root instead of searching for it. The resulting object is immutable, since the private
 * constructor sets every field once.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class EmptyChatIcebreakersV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitcher convoStarterMessageTextSwitcher;

  @NonNull
  public final TextView emptyChatDescriptionV2;

  @NonNull
  public final TextView emptyChatIcebreakersShuffleV2;

  @NonNull
  public final ImageView emptyChatImageV2;

  @NonNull
  public final ConstraintLayout emptyChatLayoutV2;

  @NonNull
  public final Button emptyChatSendQuestionButtonV2;

  @NonNull
  public final ConstraintLayout messageBoxLayoutV2;

  private EmptyChatIcebreakersV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher convoStarterMessageTextSwitcher,
      @NonNull TextView emptyChatDescriptionV2, @NonNull TextView emptyChatIcebreakersShuffleV2,
      @NonNull ImageView emptyChatImageV2, @NonNull ConstraintLayout emptyChatLayoutV2,
      @NonNull Button emptyChatSendQuestionButtonV2,
      @NonNull ConstraintLayout messageBoxLayoutV2) {
    this.rootView = rootView;
    this.convoStarterMessageTextSwitcher = convoStarterMessageTextSwitcher;
    this.emptyChatDescriptionV2 = emptyChatDescriptionV2;
    this.emptyChatIcebreakersShuffleV2 = emptyChatIcebreakersShuffleV2;
    this.emptyChatImageV2 = emptyChatImageV2;
    this.emptyChatLayoutV2 = emptyChatLayoutV2;
    this.emptyChatSendQuestionButtonV2 = emptyChatSendQuestionButtonV2;
    this.messageBoxLayoutV2 = messageBoxLayoutV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatIcebreakersV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatIcebreakersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. addView then attaches
    // it by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_chat_icebreakers_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatIcebreakersV2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the six lookups, so on break it identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.convoStarterMessageTextSwitcher;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but a different class would throw ClassCastException
      // instead of being reported missing.
      TextSwitcher convoStarterMessageTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (convoStarterMessageTextSwitcher == null) {
        break missingId;
      }

      id = R.id.emptyChatDescriptionV2;
      TextView emptyChatDescriptionV2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatDescriptionV2 == null) {
        break missingId;
      }

      id = R.id.emptyChatIcebreakersShuffleV2;
      TextView emptyChatIcebreakersShuffleV2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatIcebreakersShuffleV2 == null) {
        break missingId;
      }

      id = R.id.emptyChatImageV2;
      ImageView emptyChatImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatImageV2 == null) {
        break missingId;
      }

      // emptyChatLayoutV2 is the root cast to ConstraintLayout, not a looked-up child. It is the
      // same object getRoot returns, and this step never changes id.
      ConstraintLayout emptyChatLayoutV2 = (ConstraintLayout) rootView;

      id = R.id.emptyChatSendQuestionButtonV2;
      Button emptyChatSendQuestionButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatSendQuestionButtonV2 == null) {
        break missingId;
      }

      id = R.id.messageBoxLayoutV2;
      // messageBoxLayoutV2 is a separate nested ConstraintLayout found by id, distinct from the
      // root-aliased emptyChatLayoutV2.
      ConstraintLayout messageBoxLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxLayoutV2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as emptyChatLayoutV2, so both fields
      // refer to one view.
      return new EmptyChatIcebreakersV2Binding((ConstraintLayout) rootView,
          convoStarterMessageTextSwitcher, emptyChatDescriptionV2, emptyChatIcebreakersShuffleV2,
          emptyChatImageV2, emptyChatLayoutV2, emptyChatSendQuestionButtonV2, messageBoxLayoutV2);
    }
    // If the break came from the last lookup, id still holds messageBoxLayoutV2, and that resource
    // name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
