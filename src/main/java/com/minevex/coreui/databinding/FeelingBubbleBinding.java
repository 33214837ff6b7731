/*
 * Gives typed access to the eleven named views of the feeling_bubble layout, whose root must be a
 * ConstraintLayout. inflate builds the layout unattached, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child in a fixed order and stops at the first missing
 * one, throwing a NullPointerException with that id's resource name. The feelingSelectedOption
 * child is not kept as a plain view but wrapped by FeelingSelectedPillBinding.bind, so the pill's
 * own required children are checked during this bind as well.
 */
package com.minevex.coreui.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.coreui.R;

public final class FeelingBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubbleImageBottom;

  @NonNull
  public final ImageView bubbleImageCenter;

  @NonNull
  public final ImageView bubbleImageTop;

  @NonNull
  public final ImageView feelingAddButton;

  @NonNull
  public final TextView feelingContentText;

  /**
   * Binding over the child view with id feelingSelectedOption. Its getRoot is that child, which
   * the pill binding casts to CardView.
   */
  @NonNull
  public final FeelingSelectedPillBinding feelingSelectedOption;

  @NonNull
  public final ImageView feelingsTrashIcon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private FeelingBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleImageBottom, @NonNull ImageView bubbleImageCenter,
      @NonNull ImageView bubbleImageTop, @NonNull ImageView feelingAddButton,
      @NonNull TextView feelingContentText,
      @NonNull FeelingSelectedPillBinding feelingSelectedOption,
      @NonNull ImageView feelingsTrashIcon, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText textInput, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bubbleImageBottom = bubbleImageBottom;
    this.bubbleImageCenter = bubbleImageCenter;
    this.bubbleImageTop = bubbleImageTop;
    this.feelingAddButton = feelingAddButton;
    this.feelingContentText = feelingContentText;
    this.feelingSelectedOption = feelingSelectedOption;
    this.feelingsTrashIcon = feelingsTrashIcon;
    this.inputLayout = inputLayout;
    this.textInput = textInput;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below. When a parent is given, it only
    // supplies the layout params for the root, so attaching happens in a single addView call.
    View root = inflater.inflate(R.layout.feeling_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view returned by inflate is the layout's own top view, which bind later casts to
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static FeelingBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups search below rootView only. The first null ends the block early with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.bubbleImageBottom;
      ImageView bubbleImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImageBottom == null) {
        break missingId;
      }

      id = R.id.bubbleImageCenter;
      ImageView bubbleImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImageCenter == null) {
        break missingId;
      }

      id = R.id.bubbleImageTop;
      ImageView bubbleImageTop = ViewBindings.findChildViewById(rootView, id);
      if (bubbleImageTop == null) {
        break missingId;
      }

      id = R.id.feelingAddButton;
      ImageView feelingAddButton = ViewBindings.findChildViewById(rootView, id);
      if (feelingAddButton == null) {
        break missingId;
      }

      id = R.id.feelingContentText;
      TextView feelingContentText = ViewBindings.findChildViewById(rootView, id);
      if (feelingContentText == null) {
        break missingId;
      }

      id = R.id.feelingSelectedOption;
      // Found as a plain View because its typed wrapper comes from FeelingSelectedPillBinding, not
      // from this lookup.
      View feelingSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (feelingSelectedOption == null) {
        break missingId;
      }
      // Delegates to the pill's bind, which casts this view to CardView and checks its own
      // children. If one of those is missing, the exception is thrown from there and names the
      // pill's missing child instead of one of this layout's ids.
      FeelingSelectedPillBinding binding_feelingSelectedOption = FeelingSelectedPillBinding.bind(feelingSelectedOption);

      id = R.id.feelingsTrashIcon;
      ImageView feelingsTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (feelingsTrashIcon == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FeelingBubbleBinding((ConstraintLayout) rootView, bubbleImageBottom,
          bubbleImageCenter, bubbleImageTop, feelingAddButton, feelingContentText,
          binding_feelingSelectedOption, feelingsTrashIcon, inputLayout, textInput, timeTextView,
          titleTextView);
    }
    // If titleTextView alone is missing, all earlier lookups pass and id holds R.id.titleTextView,
    // so the message ends with id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
