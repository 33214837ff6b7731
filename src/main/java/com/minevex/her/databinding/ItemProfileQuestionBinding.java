/*
 * Binds the item_profile_question layout, rooted at a ConstraintLayout, to typed fields for a
 * card, a title, an answer, add and close buttons and two placeholder views. inflate builds the
 * tree from the layout and hands it to bind, and bind can also be called on a tree that already
 * exists. bind looks up all seven children in a fixed order and either returns a binding with
 * every field set or throws naming the first id it could not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemProfileQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView questionItemAddButton;

  @NonNull
  public final TextView questionItemAnswer;

  @NonNull
  public final CardView questionItemCardView;

  @NonNull
  public final ImageView questionItemCloseButton;

  /**
   * Typed as plain View, so a descendant of any widget class under this id satisfies the lookup;
   * only its absence makes bind fail.
   */
  @NonNull
  public final View questionItemFirstPlaceholder;

  @NonNull
  public final View questionItemSecondPlaceholder;

  @NonNull
  public final TextView questionItemTitle;

  private ItemProfileQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView questionItemAddButton, @NonNull TextView questionItemAnswer,
      @NonNull CardView questionItemCardView, @NonNull ImageView questionItemCloseButton,
      @NonNull View questionItemFirstPlaceholder, @NonNull View questionItemSecondPlaceholder,
      @NonNull TextView questionItemTitle) {
    this.rootView = rootView;
    this.questionItemAddButton = questionItemAddButton;
    this.questionItemAnswer = questionItemAnswer;
    this.questionItemCardView = questionItemCardView;
    this.questionItemCloseButton = questionItemCloseButton;
    this.questionItemFirstPlaceholder = questionItemFirstPlaceholder;
    this.questionItemSecondPlaceholder = questionItemSecondPlaceholder;
    this.questionItemTitle = questionItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes layout params and the binding's root is the
    // inflated ConstraintLayout; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profile_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.questionItemAddButton;
      ImageView questionItemAddButton = ViewBindings.findChildViewById(rootView, id);
      if (questionItemAddButton == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names: with questionItemAnswer and
      // questionItemTitle both missing, the break happens here and the title is never looked up.
      id = R.id.questionItemAnswer;
      TextView questionItemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionItemAnswer == null) {
        break missingId;
      }

      id = R.id.questionItemCardView;
      CardView questionItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (questionItemCardView == null) {
        break missingId;
      }

      id = R.id.questionItemCloseButton;
      ImageView questionItemCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (questionItemCloseButton == null) {
        break missingId;
      }

      id = R.id.questionItemFirstPlaceholder;
      View questionItemFirstPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (questionItemFirstPlaceholder == null) {
        break missingId;
      }

      id = R.id.questionItemSecondPlaceholder;
      View questionItemSecondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (questionItemSecondPlaceholder == null) {
        break missingId;
      }

      id = R.id.questionItemTitle;
      TextView questionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ItemProfileQuestionBinding((ConstraintLayout) rootView, questionItemAddButton,
          questionItemAnswer, questionItemCardView, questionItemCloseButton,
          questionItemFirstPlaceholder, questionItemSecondPlaceholder, questionItemTitle);
    }
    // id holds the last assigned id, which is the one whose lookup returned null, and
    // getResourceName resolves it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
