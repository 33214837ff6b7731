/*
 * Binds the highlight tag layout, a GridLayout root holding three AppCompatTextView tags. inflate
 * builds the tree and hands it to bind. bind looks up firstTag, secondTag and thirdTag in that
 * order, throws a NullPointerException naming the first absent one, and otherwise returns a
 * binding holding all three.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ProfileHightlightTagViewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under this ID must be that class or a subclass; a view
   * of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView firstTag;

  @NonNull
  public final AppCompatTextView secondTag;

  @NonNull
  public final AppCompatTextView thirdTag;

  private ProfileHightlightTagViewBinding(@NonNull GridLayout rootView,
      @NonNull AppCompatTextView firstTag, @NonNull AppCompatTextView secondTag,
      @NonNull AppCompatTextView thirdTag) {
    this.rootView = rootView;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHightlightTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHightlightTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_hightlight_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHightlightTagViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the first missing view.
    int id;
    missingId: {
      // With secondTag and thirdTag both missing, the block breaks at secondTag and the message
      // names it.
      id = R.id.firstTag;
      AppCompatTextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.secondTag;
      AppCompatTextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.thirdTag;
      AppCompatTextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The root must be a GridLayout for this cast to succeed.
      return new ProfileHightlightTagViewBinding((GridLayout) rootView, firstTag, secondTag,
          thirdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
