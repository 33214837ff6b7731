/*
 * Holds typed references to the six views of the comment_input_view layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind; bind can
 * also be called directly on a root inflated elsewhere. bind finds every view by id and builds the
 * instance only when all are present. The final fields then stay tied to that one view tree.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;

public final class CommentInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextMessageContent;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final ImageView imageViewRemovePreview;

  @NonNull
  public final ImageView imageViewSend;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  private CommentInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextMessageContent, @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewPreview, @NonNull ImageView imageViewRemovePreview, @NonNull ImageView imageViewSend, @NonNull LinearLayout linearLayoutContainer) {
    this.rootView = rootView;
    this.editTextMessageContent = editTextMessageContent;
    this.imageViewCamera = imageViewCamera;
    this.imageViewPreview = imageViewPreview;
    this.imageViewRemovePreview = imageViewRemovePreview;
    this.imageViewSend = imageViewSend;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params. addView below does the
    // attaching and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.comment_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. Example:
    // if editTextMessageContent is found but imageViewCamera is not, id equals
    // R.id.imageViewCamera and the later views are never searched.
    missingId: {
      id = R.id.editTextMessageContent;
      EditText editTextMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessageContent == null) {
        break missingId;
      }

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.imageViewRemovePreview;
      ImageView imageViewRemovePreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemovePreview == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      ImageView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CommentInputViewBinding((ConstraintLayout) rootView, editTextMessageContent, imageViewCamera, imageViewPreview, imageViewRemovePreview, imageViewSend, linearLayoutContainer);
    }
    // Turns the failing id into its resource name, in package:type/entry form, so the message
    // names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
