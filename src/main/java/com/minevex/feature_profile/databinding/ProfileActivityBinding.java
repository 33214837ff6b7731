/*
 * Binds the profile activity layout, a ConstraintLayout root holding a MaterialCardView, a
 * FragmentContainerView, a ProgressBar and a TextView. Either inflate overload inflates the layout
 * and passes the root to bind, or bind is called on a view that is already inflated. bind resolves
 * all four children once and returns a binding that holds them. If any child is absent it throws
 * instead, naming the first missing id, so a returned binding never has an unresolved field.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.feature_profile.R;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Held only as a container view. The binding looks up no views inside it, so anything shown
   * there is reached elsewhere.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewTryAgain;

  private ProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewTryAgain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fragmentContainerView = fragmentContainerView;
    this.progressBar = progressBar;
    this.textViewTryAgain = textViewTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root for bind. addView
    // below does the attaching when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      // The children are resolved in this order: cardView, fragmentContainerView, progressBar,
      // textViewTryAgain. Any null stops further lookups and jumps to the error path with id still
      // set.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewTryAgain;
      TextView textViewTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryAgain == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new ProfileActivityBinding((ConstraintLayout) rootView, cardView,
          fragmentContainerView, progressBar, textViewTryAgain);
    }
    // Only a break reaches this line. For example, if cardView and fragmentContainerView resolve
    // but progressBar does not, id is R.id.progressBar and the message ends with a name of the
    // form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
