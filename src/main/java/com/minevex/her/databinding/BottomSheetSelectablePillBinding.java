/*
 * Binds the views of the bottom_sheet_selectable_pill layout to typed final fields so callers can
 * reach them without repeated lookups. Each inflate overload turns the layout into a view tree and
 * passes its root to bind. bind looks up seven required children by id in a fixed order and builds
 * the instance only when every one is found. The first absent child ends the lookups with a
 * NullPointerException that names its id, so a returned binding never holds a null field.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class BottomSheetSelectablePillBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewDrag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private BottomSheetSelectablePillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewDrag, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageViewClose = imageViewClose;
    this.imageViewDrag = imageViewDrag;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same object bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectablePillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so it has none until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectablePillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. attachToRoot
    // stays false so inflate returns the root itself rather than the parent; attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_selectable_pill, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectablePillBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if only recyclerView is absent, the first four lookups succeed and id
      // equals R.id.recyclerView when control leaves the block.
      id = R.id.buttonSave;
      // The generic result is cast to Button at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewDrag;
      ImageView imageViewDrag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new BottomSheetSelectablePillBinding((ConstraintLayout) rootView, buttonSave,
          imageViewClose, imageViewDrag, progressBar, recyclerView, textViewSubtitle, textViewTitle);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends with text
    // such as :id/recyclerView instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
