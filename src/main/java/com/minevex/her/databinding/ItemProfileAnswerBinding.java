/*
 * Binds the item_profile_answer layout, rooted at a LinearLayout, to typed fields for a title
 * container, two text views and one more text view. Callers either inflate a new tree, which is
 * then passed to bind, or call bind on an existing one; bind checks the four child ids in a fixed
 * order and throws on the first one absent, otherwise returning a binding with every field set.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemProfileAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerBody;

  @NonNull
  public final TextView answerTitle;

  /**
   * Same view object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout profileAnswerRoot;

  @NonNull
  public final TextView textViewAnswerAddYours;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemProfileAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerBody,
      @NonNull TextView answerTitle, @NonNull LinearLayout profileAnswerRoot,
      @NonNull TextView textViewAnswerAddYours, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.answerBody = answerBody;
    this.answerTitle = answerTitle;
    this.profileAnswerRoot = profileAnswerRoot;
    this.textViewAnswerAddYours = textViewAnswerAddYours;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profile_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answerBody;
      TextView answerBody = ViewBindings.findChildViewById(rootView, id);
      if (answerBody == null) {
        break missingId;
      }

      id = R.id.answerTitle;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      // The root is reused by cast instead of being searched for, so the lookups around it check
      // only descendants; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout profileAnswerRoot = (LinearLayout) rootView;

      id = R.id.textViewAnswerAddYours;
      TextView textViewAnswerAddYours = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerAddYours == null) {
        break missingId;
      }

      // If both textViewAnswerAddYours and titleContainer were missing, this lookup is never
      // reached and the error names only textViewAnswerAddYours.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ItemProfileAnswerBinding((LinearLayout) rootView, answerBody, answerTitle,
          profileAnswerRoot, textViewAnswerAddYours, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
