/*
 * Binds the view_holder_pride_pin layout to typed fields. Inflate builds the view tree and passes
 * it to bind, which casts the root and looks up the recycler and title views by ID. The result
 * holds the root LinearLayout, that same LinearLayout again as linearLayoutAboutMe, a RecyclerView
 * and a title TextView, so callers reach each child without repeating lookups.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_memberhub.R;

public final class ViewHolderPridePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the cast root to both fields; it
   * is not a separate child view.
   */
  @NonNull
  public final LinearLayout linearLayoutAboutMe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  private ViewHolderPridePinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAboutMe, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutAboutMe = linearLayoutAboutMe;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPridePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPridePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching,
    // when requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.view_holder_pride_pin, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other type makes the first cast throw ClassCastException
   * before either lookup runs.
   */
  @NonNull
  public static ViewHolderPridePinBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    LinearLayout linearLayoutAboutMe = (LinearLayout) rootView;

    int id;
    // A null lookup breaks out of this block and skips the return, while id keeps the ID just
    // tried. For example, if recyclerView is found but textViewTitle is null, id stays
    // R.id.textViewTitle and that name goes into the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewHolderPridePinBinding((LinearLayout) rootView, linearLayoutAboutMe,
          recyclerView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
