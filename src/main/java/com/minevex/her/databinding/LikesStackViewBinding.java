/*
 * Binds the likes_stack_view layout, a FrameLayout root holding one CardStackView found by id.
 * inflate inflates without attaching, optionally adds the root to the parent, and calls bind. bind
 * throws a NullPointerException naming likesStackView if that child is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class LikesStackViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child that is looked up; bind returns no binding without it.
   */
  @NonNull
  public final CardStackView likesStackView;

  private LikesStackViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackView likesStackView) {
    this.rootView = rootView;
    this.likesStackView = likesStackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesStackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesStackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the FrameLayout root, which bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.likes_stack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesStackViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.likesStackView;
      CardStackView likesStackView = ViewBindings.findChildViewById(rootView, id);
      if (likesStackView == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a missing CardStackView is reported
      // before a wrong root class is.
      return new LikesStackViewBinding((FrameLayout) rootView, likesStackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
