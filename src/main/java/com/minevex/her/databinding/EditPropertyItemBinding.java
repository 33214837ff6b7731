/*
 * Wraps the edit_property_item layout so callers reach each of its six child views through a typed
 * final field instead of repeated lookups. Both inflate overloads lead into bind, which finds
 * every child under the root and only then calls the private constructor, so no instance exists
 * with a missing view. A layout without one of the IDs makes bind throw a NullPointerException
 * that names the first absent ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class EditPropertyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editOptionFreeTextSubtitle;

  @NonNull
  public final ImageView editProfileOptionCheckItem;

  @NonNull
  public final EditText editProfileOptionFreeEditText;

  @NonNull
  public final TextView editProfileOptionFreeEditTextCount;

  @NonNull
  public final LinearLayout editProfileOptionFreeTextLayout;

  @NonNull
  public final TextView editProfileOptionText;

  private EditPropertyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editOptionFreeTextSubtitle,
      @NonNull ImageView editProfileOptionCheckItem,
      @NonNull EditText editProfileOptionFreeEditText,
      @NonNull TextView editProfileOptionFreeEditTextCount,
      @NonNull LinearLayout editProfileOptionFreeTextLayout,
      @NonNull TextView editProfileOptionText) {
    this.rootView = rootView;
    this.editOptionFreeTextSubtitle = editOptionFreeTextSubtitle;
    this.editProfileOptionCheckItem = editProfileOptionCheckItem;
    this.editProfileOptionFreeEditText = editProfileOptionFreeEditText;
    this.editProfileOptionFreeEditTextCount = editProfileOptionFreeEditTextCount;
    this.editProfileOptionFreeTextLayout = editProfileOptionFreeTextLayout;
    this.editProfileOptionText = editProfileOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   */
  @NonNull
  public static EditPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   *
   * @param attachToParent When true, the inflated hierarchy will be attached to the provided
   * {@link ViewGroup} parent.
   */
  @NonNull
  public static EditPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent; a
    // given parent only supplies layout params. Attaching happens separately below, and a true
    // attachToParent needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.edit_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the associated layout of this binding.
   *
   * @param rootView The root view of the inflated layout.
   */
  @NonNull
  public static EditPropertyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried;
    // if the subtitle and check item are found but the free edit text is not, id equals
    // R.id.editProfileOptionFreeEditText when control leaves.
    missingId: {
      id = R.id.editOptionFreeTextSubtitle;
      TextView editOptionFreeTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editOptionFreeTextSubtitle == null) {
        break missingId;
      }

      id = R.id.editProfileOptionCheckItem;
      ImageView editProfileOptionCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOptionCheckItem == null) {
        break missingId;
      }

      id = R.id.editProfileOptionFreeEditText;
      EditText editProfileOptionFreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOptionFreeEditText == null) {
        break missingId;
      }

      id = R.id.editProfileOptionFreeEditTextCount;
      TextView editProfileOptionFreeEditTextCount = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOptionFreeEditTextCount == null) {
        break missingId;
      }

      id = R.id.editProfileOptionFreeTextLayout;
      LinearLayout editProfileOptionFreeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOptionFreeTextLayout == null) {
        break missingId;
      }

      id = R.id.editProfileOptionText;
      TextView editProfileOptionText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOptionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new EditPropertyItemBinding((LinearLayout) rootView, editOptionFreeTextSubtitle,
          editProfileOptionCheckItem, editProfileOptionFreeEditText,
          editProfileOptionFreeEditTextCount, editProfileOptionFreeTextLayout,
          editProfileOptionText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // only the first missing ID is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
