/*
 * Binds a layout whose root is itself a ProfileQuestionsView, so bind does no child lookups. It
 * casts the root and stores that one object both as the root and as profileQuestionsListLayout.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.her.R;
import com.minevex.her.profile.questions.ProfileQuestionsView;

public final class ActivityProfileQuestionsBinding implements ViewBinding {
  @NonNull
  private final ProfileQuestionsView rootView;

  /**
   * This is the same object as rootView, since bind passes the one cast root for both parameters.
   */
  @NonNull
  public final ProfileQuestionsView profileQuestionsListLayout;

  private ActivityProfileQuestionsBinding(@NonNull ProfileQuestionsView rootView,
      @NonNull ProfileQuestionsView profileQuestionsListLayout) {
    this.rootView = rootView;
    this.profileQuestionsListLayout = profileQuestionsListLayout;
  }

  @Override
  @NonNull
  public ProfileQuestionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileQuestionsBinding bind(@NonNull View rootView) {
    // The root is checked explicitly despite the annotation, so a null root fails at once with the
    // message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException. Unlike bindings with
    // child views, there is no missing-id path here.
    ProfileQuestionsView profileQuestionsListLayout = (ProfileQuestionsView) rootView;

    return new ActivityProfileQuestionsBinding((ProfileQuestionsView) rootView,
        profileQuestionsListLayout);
  }
}
