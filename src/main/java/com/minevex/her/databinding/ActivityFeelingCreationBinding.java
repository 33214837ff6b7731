/*
 * Binds the views of the feeling-creation layout into typed final fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order, wraps one child in a nested pill
 * binding, and hands everything to the private constructor. A missing child stops binding with a
 * NullPointerException naming that id, so a constructed instance holds every view. The layout root
 * must be a ConstraintLayout, because bind casts it both for the private root and for the main
 * field.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.coreui.databinding.FeelingSelectedPillBinding;
import com.minevex.her.R;

public final class ActivityFeelingCreationBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind stores the same object in main, so the two
   * always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final AppBarLayout feelingActivityAppbar;

  @NonNull
  public final ImageView feelingActivityBg;

  @NonNull
  public final CoordinatorLayout feelingActivityCoordinator;

  @NonNull
  public final Group feelingInputGroup;

  @NonNull
  public final RecyclerView feelingListRecyclerView;

  /**
   * Holds the nested binding created from the child found under R.id.feelingSelectedOption, not
   * that child view itself.
   */
  @NonNull
  public final FeelingSelectedPillBinding feelingSelectedOption;

  @NonNull
  public final ImageView iconBackArrow;

  @NonNull
  public final ImageView inputBackground;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Filled by casting the root rather than by a child lookup, so it needs no id among the children
   * and is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewWhiteGradient;

  @NonNull
  public final TextView warningTextView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private ActivityFeelingCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonUpdate,
      @NonNull AppBarLayout feelingActivityAppbar, @NonNull ImageView feelingActivityBg,
      @NonNull CoordinatorLayout feelingActivityCoordinator, @NonNull Group feelingInputGroup,
      @NonNull RecyclerView feelingListRecyclerView,
      @NonNull FeelingSelectedPillBinding feelingSelectedOption, @NonNull ImageView iconBackArrow,
      @NonNull ImageView inputBackground, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText textInput, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull View viewWhiteGradient,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonUpdate = buttonUpdate;
    this.feelingActivityAppbar = feelingActivityAppbar;
    this.feelingActivityBg = feelingActivityBg;
    this.feelingActivityCoordinator = feelingActivityCoordinator;
    this.feelingInputGroup = feelingInputGroup;
    this.feelingListRecyclerView = feelingListRecyclerView;
    this.feelingSelectedOption = feelingSelectedOption;
    this.iconBackArrow = iconBackArrow;
    this.inputBackground = inputBackground;
    this.inputLayout = inputLayout;
    this.main = main;
    this.progressBar = progressBar;
    this.textInput = textInput;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.viewWhiteGradient = viewWhiteGradient;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityFeelingCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeelingCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs, while parent still supplies layout params; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_feeling_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root that carries these ids, not only one from inflate; a root
   * that is not a ConstraintLayout throws ClassCastException at the cast for main.
   */
  @NonNull
  public static ActivityFeelingCreationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a null result leaves it naming exactly that view: if
      // buttonNext is found but buttonUpdate is not, id holds R.id.buttonUpdate when the block is
      // left.
      id = R.id.buttonNext;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when nothing matches, which is why each result is null-checked.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.feelingActivityAppbar;
      AppBarLayout feelingActivityAppbar = ViewBindings.findChildViewById(rootView, id);
      if (feelingActivityAppbar == null) {
        break missingId;
      }

      id = R.id.feelingActivityBg;
      ImageView feelingActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (feelingActivityBg == null) {
        break missingId;
      }

      id = R.id.feelingActivityCoordinator;
      CoordinatorLayout feelingActivityCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (feelingActivityCoordinator == null) {
        break missingId;
      }

      id = R.id.feelingInputGroup;
      Group feelingInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (feelingInputGroup == null) {
        break missingId;
      }

      id = R.id.feelingListRecyclerView;
      RecyclerView feelingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feelingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.feelingSelectedOption;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View feelingSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (feelingSelectedOption == null) {
        break missingId;
      }
      // Built before the remaining lookups run; if one of them then fails, this nested binding is
      // dropped along with everything else and bind throws.
      FeelingSelectedPillBinding binding_feelingSelectedOption = FeelingSelectedPillBinding.bind(feelingSelectedOption);

      id = R.id.iconBackArrow;
      ImageView iconBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconBackArrow == null) {
        break missingId;
      }

      id = R.id.inputBackground;
      ImageView inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root of another type fails here with
      // ClassCastException, before progressBar is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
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

      id = R.id.viewWhiteGradient;
      View viewWhiteGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteGradient == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so it is the same object as main.
      return new ActivityFeelingCreationBinding((ConstraintLayout) rootView, buttonNext, buttonUpdate,
          feelingActivityAppbar, feelingActivityBg, feelingActivityCoordinator, feelingInputGroup,
          feelingListRecyclerView, binding_feelingSelectedOption, iconBackArrow, inputBackground,
          inputLayout, main, progressBar, textInput, textViewSubtitle, textViewTitle,
          viewWhiteGradient, warningTextView);
    }
    // getResourceName turns the stored int into a name of the form package:type/entry, so the
    // message shows the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; once that one is restored, a later
    // missing view shows up on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
