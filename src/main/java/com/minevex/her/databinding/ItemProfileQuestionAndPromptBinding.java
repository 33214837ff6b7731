/*
 * Binds the item_profile_question_and_prompt layout, rooted at a ConstraintLayout, to typed fields
 * for a title, a prompt and a remove button. inflate creates the tree and passes it to bind, which
 * can also wrap a tree that already exists; bind resolves the three child ids in order and throws
 * naming the first one absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemProfileQuestionAndPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout profileQuestionItemCard;

  @NonNull
  public final TextView profileQuestionItemPrompt;

  @NonNull
  public final TextView profileQuestionItemTitle;

  @NonNull
  public final ImageView profileQuestionRemoveButton;

  private ItemProfileQuestionAndPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileQuestionItemCard,
      @NonNull TextView profileQuestionItemPrompt,
      @NonNull TextView profileQuestionItemTitle,
      @NonNull ImageView profileQuestionRemoveButton) {
    this.rootView = rootView;
    this.profileQuestionItemCard = profileQuestionItemCard;
    this.profileQuestionItemPrompt = profileQuestionItemPrompt;
    this.profileQuestionItemTitle = profileQuestionItemTitle;
    this.profileQuestionRemoveButton = profileQuestionRemoveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileQuestionAndPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileQuestionAndPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards so the result wraps the inflated root rather than
    // the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_question_and_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileQuestionAndPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast is the only statement ahead of the first assignment to id, so every break still
      // finds id set; a root that isn't a ConstraintLayout throws ClassCastException here rather
      // than the missing-view error.
      ConstraintLayout profileQuestionItemCard = (ConstraintLayout) rootView;

      id = R.id.profileQuestionItemPrompt;
      TextView profileQuestionItemPrompt = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionItemPrompt == null) {
        break missingId;
      }

      id = R.id.profileQuestionItemTitle;
      TextView profileQuestionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionItemTitle == null) {
        break missingId;
      }

      id = R.id.profileQuestionRemoveButton;
      ImageView profileQuestionRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileQuestionRemoveButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is passed both as rootView
      // and as profileQuestionItemCard.
      return new ItemProfileQuestionAndPromptBinding((ConstraintLayout) rootView,
          profileQuestionItemCard, profileQuestionItemPrompt, profileQuestionItemTitle,
          profileQuestionRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
