/*
 * Binds sixteen views found under a ConstraintLayout root of the profile completion layout to
 * typed final fields. One of those fields holds a nested binding for an included section rather
 * than a view. Both inflate overloads end in bind, which looks up each id in a fixed order and
 * builds the instance through the private constructor only once every lookup has found a view. The
 * first miss stops the walk, and its id becomes an exception naming that view, so an instance
 * exists only with all fields filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.completion.CompletionGradientView;
import com.minevex.her.profile.completion.PropertyCompletionItemView;
import com.minevex.her.profile.images.ProfileImagesRecycler;
import com.minevex.her.profile.pridepins.PridePinsView;
import com.minevex.her.profile.questions.ProfileQuestionsView;
import com.minevex.her.verification.VerificationFirstStepView;
import com.minevex.her.verification.VerificationIntroView;
import com.minevex.her.verification.VerificationUserImageView;

public final class ActivityProfileCompletionBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, returned by getRoot. bind casts the passed view to
   * ConstraintLayout only after all sixteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompletionGradientView completionGradientView;

  @NonNull
  public final Button profileCompletionBack;

  @NonNull
  public final ImageView profileCompletionClose;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the included section's
   * root by id and wraps it with EditTopArtistsContainerBinding.bind, so callers reach that
   * section through a second binding object.
   */
  @NonNull
  public final EditTopArtistsContainerBinding profileCompletionEditTopArtistsSection;

  @NonNull
  public final ProfileImagesRecycler profileCompletionImages;

  @NonNull
  public final ProgressBar profileCompletionLoading;

  @NonNull
  public final Button profileCompletionNext;

  @NonNull
  public final TextView profileCompletionPageCount;

  @NonNull
  public final PridePinsView profileCompletionPridePinsView;

  @NonNull
  public final PropertyCompletionItemView profileCompletionPropertyEditView;

  @NonNull
  public final ProfileQuestionsView profileCompletionQuestionsView;

  @NonNull
  public final Button profileCompletionSkip;

  @NonNull
  public final TextView profileCompletionTitle;

  @NonNull
  public final VerificationFirstStepView profileCompletionVerificationFirstStep;

  @NonNull
  public final VerificationIntroView profileCompletionVerificationIntro;

  @NonNull
  public final VerificationUserImageView profileCompletionVerificationUserImageView;

  private ActivityProfileCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompletionGradientView completionGradientView, @NonNull Button profileCompletionBack,
      @NonNull ImageView profileCompletionClose,
      @NonNull EditTopArtistsContainerBinding profileCompletionEditTopArtistsSection,
      @NonNull ProfileImagesRecycler profileCompletionImages,
      @NonNull ProgressBar profileCompletionLoading, @NonNull Button profileCompletionNext,
      @NonNull TextView profileCompletionPageCount,
      @NonNull PridePinsView profileCompletionPridePinsView,
      @NonNull PropertyCompletionItemView profileCompletionPropertyEditView,
      @NonNull ProfileQuestionsView profileCompletionQuestionsView,
      @NonNull Button profileCompletionSkip, @NonNull TextView profileCompletionTitle,
      @NonNull VerificationFirstStepView profileCompletionVerificationFirstStep,
      @NonNull VerificationIntroView profileCompletionVerificationIntro,
      @NonNull VerificationUserImageView profileCompletionVerificationUserImageView) {
    this.rootView = rootView;
    this.completionGradientView = completionGradientView;
    this.profileCompletionBack = profileCompletionBack;
    this.profileCompletionClose = profileCompletionClose;
    this.profileCompletionEditTopArtistsSection = profileCompletionEditTopArtistsSection;
    this.profileCompletionImages = profileCompletionImages;
    this.profileCompletionLoading = profileCompletionLoading;
    this.profileCompletionNext = profileCompletionNext;
    this.profileCompletionPageCount = profileCompletionPageCount;
    this.profileCompletionPridePinsView = profileCompletionPridePinsView;
    this.profileCompletionPropertyEditView = profileCompletionPropertyEditView;
    this.profileCompletionQuestionsView = profileCompletionQuestionsView;
    this.profileCompletionSkip = profileCompletionSkip;
    this.profileCompletionTitle = profileCompletionTitle;
    this.profileCompletionVerificationFirstStep = profileCompletionVerificationFirstStep;
    this.profileCompletionVerificationIntro = profileCompletionVerificationIntro;
    this.profileCompletionVerificationUserImageView = profileCompletionVerificationUserImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The root is
    // added to the parent below, and only when attachToParent is true, which also requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_profile_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path goes through bind, so the same missing-view checks apply whether or not
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCompletionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which view is reported when several are absent. For
      // example, if both the next and skip buttons are missing, the walk stops at
      // profileCompletionNext, because it is checked first.
      id = R.id.completionGradientView;
      CompletionGradientView completionGradientView = ViewBindings.findChildViewById(rootView, id);
      if (completionGradientView == null) {
        break missingId;
      }

      id = R.id.profileCompletionBack;
      Button profileCompletionBack = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionBack == null) {
        break missingId;
      }

      id = R.id.profileCompletionClose;
      ImageView profileCompletionClose = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionClose == null) {
        break missingId;
      }

      id = R.id.profileCompletionEditTopArtistsSection;
      // The included section is looked up as a plain View, because its fields come from its own
      // binding rather than from a view class.
      View profileCompletionEditTopArtistsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionEditTopArtistsSection == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives a found
      // view. The constructor stores the binding it returns, not the raw view.
      EditTopArtistsContainerBinding binding_profileCompletionEditTopArtistsSection = EditTopArtistsContainerBinding.bind(profileCompletionEditTopArtistsSection);

      id = R.id.profileCompletionImages;
      ProfileImagesRecycler profileCompletionImages = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionImages == null) {
        break missingId;
      }

      id = R.id.profileCompletionLoading;
      ProgressBar profileCompletionLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionLoading == null) {
        break missingId;
      }

      id = R.id.profileCompletionNext;
      Button profileCompletionNext = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionNext == null) {
        break missingId;
      }

      id = R.id.profileCompletionPageCount;
      TextView profileCompletionPageCount = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionPageCount == null) {
        break missingId;
      }

      id = R.id.profileCompletionPridePinsView;
      PridePinsView profileCompletionPridePinsView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionPridePinsView == null) {
        break missingId;
      }

      id = R.id.profileCompletionPropertyEditView;
      PropertyCompletionItemView profileCompletionPropertyEditView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionPropertyEditView == null) {
        break missingId;
      }

      id = R.id.profileCompletionQuestionsView;
      ProfileQuestionsView profileCompletionQuestionsView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionQuestionsView == null) {
        break missingId;
      }

      id = R.id.profileCompletionSkip;
      Button profileCompletionSkip = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionSkip == null) {
        break missingId;
      }

      id = R.id.profileCompletionTitle;
      TextView profileCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionTitle == null) {
        break missingId;
      }

      id = R.id.profileCompletionVerificationFirstStep;
      VerificationFirstStepView profileCompletionVerificationFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionVerificationFirstStep == null) {
        break missingId;
      }

      id = R.id.profileCompletionVerificationIntro;
      VerificationIntroView profileCompletionVerificationIntro = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionVerificationIntro == null) {
        break missingId;
      }

      id = R.id.profileCompletionVerificationUserImageView;
      VerificationUserImageView profileCompletionVerificationUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionVerificationUserImageView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several share a type:
      // three Buttons (back, next, skip) and two TextViews (page count, title). A swap among them
      // would still compile but would bind the wrong views. The root cast also happens only here,
      // after every lookup has passed.
      return new ActivityProfileCompletionBinding((ConstraintLayout) rootView,
          completionGradientView, profileCompletionBack, profileCompletionClose,
          binding_profileCompletionEditTopArtistsSection, profileCompletionImages,
          profileCompletionLoading, profileCompletionNext, profileCompletionPageCount,
          profileCompletionPridePinsView, profileCompletionPropertyEditView,
          profileCompletionQuestionsView, profileCompletionSkip, profileCompletionTitle,
          profileCompletionVerificationFirstStep, profileCompletionVerificationIntro,
          profileCompletionVerificationUserImageView);
    }
    // id holds the failed lookup. For example, a missing skip button is reported under the
    // resource name of R.id.profileCompletionSkip.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, and the message combines the fixed prefix with
    // the resource name in package:type/entry form. Throwing here means no binding with null
    // fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
