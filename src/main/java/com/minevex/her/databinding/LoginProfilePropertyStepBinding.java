/*
 * Binds the login_profile_property_step layout, a ConstraintLayout root that holds a
 * ProfileImagesRecycler, an EditPropertyView, a ProfileQuestionsView with its save Button, two
 * TextView controls and an ImageView. inflate produces the view tree and forwards the root to
 * bind, which resolves the seven required children by id in a fixed order. The root is cast to
 * ConstraintLayout and the binding built only when all seven resolve. The first failed lookup
 * throws a NullPointerException that names the missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.EditPropertyView;
import com.minevex.her.profile.images.ProfileImagesRecycler;
import com.minevex.her.profile.questions.ProfileQuestionsView;

/**
 * A view binding for the login_profile_property_step layout, whose root is a ConstraintLayout.
 */
public final class LoginProfilePropertyStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileImagesRecycler profileImagesView;

  @NonNull
  public final EditPropertyView signupEditPropertyView;

  /**
   * A TextView rather than a Button: the element with this id must be a TextView or a subclass for
   * bind's typed lookup to succeed.
   */
  @NonNull
  public final TextView signupQuestionCompleteLaterButton;

  @NonNull
  public final ProfileQuestionsView signupQuestionsPickerView;

  @NonNull
  public final Button signupQuestionsPickerViewSaveButton;

  /**
   * Also TextView-typed, while signupSkipIcon is a separate ImageView with its own id, so the two
   * are bound and checked independently.
   */
  @NonNull
  public final TextView signupSkipButton;

  @NonNull
  public final ImageView signupSkipIcon;

  private LoginProfilePropertyStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileImagesRecycler profileImagesView,
      @NonNull EditPropertyView signupEditPropertyView,
      @NonNull TextView signupQuestionCompleteLaterButton,
      @NonNull ProfileQuestionsView signupQuestionsPickerView,
      @NonNull Button signupQuestionsPickerViewSaveButton, @NonNull TextView signupSkipButton,
      @NonNull ImageView signupSkipIcon) {
    this.rootView = rootView;
    this.profileImagesView = profileImagesView;
    this.signupEditPropertyView = signupEditPropertyView;
    this.signupQuestionCompleteLaterButton = signupQuestionCompleteLaterButton;
    this.signupQuestionsPickerView = signupQuestionsPickerView;
    this.signupQuestionsPickerViewSaveButton = signupQuestionsPickerViewSaveButton;
    this.signupSkipButton = signupSkipButton;
    this.signupSkipIcon = signupSkipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProfilePropertyStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached, so the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProfilePropertyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView rather than by the inflater. attachToParent true with a null
    // parent throws NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.login_profile_property_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfilePropertyStepBinding bind(@NonNull View rootView) {
    // id holds the id of the first required child that could not be found
    int id;
    // If the layout lacks signupQuestionsPickerView, for example, the first three lookups succeed,
    // id is left at that child's id, and the break skips the remaining three.
    missingId: {
      id = R.id.profileImagesView;
      ProfileImagesRecycler profileImagesView = ViewBindings.findChildViewById(rootView, id);
      if (profileImagesView == null) {
        break missingId;
      }

      id = R.id.signupEditPropertyView;
      EditPropertyView signupEditPropertyView = ViewBindings.findChildViewById(rootView, id);
      if (signupEditPropertyView == null) {
        break missingId;
      }

      id = R.id.signupQuestionCompleteLaterButton;
      TextView signupQuestionCompleteLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionCompleteLaterButton == null) {
        break missingId;
      }

      id = R.id.signupQuestionsPickerView;
      ProfileQuestionsView signupQuestionsPickerView = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsPickerView == null) {
        break missingId;
      }

      id = R.id.signupQuestionsPickerViewSaveButton;
      Button signupQuestionsPickerViewSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (signupQuestionsPickerViewSaveButton == null) {
        break missingId;
      }

      id = R.id.signupSkipButton;
      TextView signupSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSkipButton == null) {
        break missingId;
      }

      id = R.id.signupSkipIcon;
      ImageView signupSkipIcon = ViewBindings.findChildViewById(rootView, id);
      if (signupSkipIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      return new LoginProfilePropertyStepBinding((ConstraintLayout) rootView, profileImagesView,
          signupEditPropertyView, signupQuestionCompleteLaterButton, signupQuestionsPickerView,
          signupQuestionsPickerViewSaveButton, signupSkipButton, signupSkipIcon);
    }
    // Converts the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
