/*
 * Binds the phone-login profile-completion layout: a LinearLayout root holding a view pager, a
 * completion progress view and a Guideline. inflate produces the tree and passes its root to bind.
 * bind locates the three children by ID. It returns an immutable holder of those references, or
 * throws with the resource name of the first ID it could not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.completion.CompletionGradientView;
import com.minevex.her.util.ui.PagingDisabledViewPager;

public final class ActivityPhoneLoginFillProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingDisabledViewPager fillProfileViewPager;

  @NonNull
  public final CompletionGradientView percentCompleteProgressBar;

  /**
   * A Guideline is a zero-size ConstraintLayout helper but is still a View with an ID. It is
   * therefore looked up and required like any other child; removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline percentCompleteProgressBarGuideline;

  private ActivityPhoneLoginFillProfileBinding(@NonNull LinearLayout rootView,
      @NonNull PagingDisabledViewPager fillProfileViewPager,
      @NonNull CompletionGradientView percentCompleteProgressBar,
      @NonNull Guideline percentCompleteProgressBarGuideline) {
    this.rootView = rootView;
    this.fillProfileViewPager = fillProfileViewPager;
    this.percentCompleteProgressBar = percentCompleteProgressBar;
    this.percentCompleteProgressBarGuideline = percentCompleteProgressBarGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginFillProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginFillProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the LinearLayout itself; adding it to
    // parent happens only afterwards and only on request.
    View root = inflater.inflate(R.layout.activity_phone_login_fill_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginFillProfileBinding bind(@NonNull View rootView) {
    int id;
    // Checked in field order: pager, progress view, guideline. The first null breaks out with id
    // left on that entry, so a missing pager is reported even if the other two are also absent.
    missingId: {
      id = R.id.fillProfileViewPager;
      PagingDisabledViewPager fillProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fillProfileViewPager == null) {
        break missingId;
      }

      id = R.id.percentCompleteProgressBar;
      CompletionGradientView percentCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentCompleteProgressBar == null) {
        break missingId;
      }

      id = R.id.percentCompleteProgressBarGuideline;
      Guideline percentCompleteProgressBarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (percentCompleteProgressBarGuideline == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to LinearLayout, which
      // throws if the layout's root is of another type.
      return new ActivityPhoneLoginFillProfileBinding((LinearLayout) rootView, fillProfileViewPager,
          percentCompleteProgressBar, percentCompleteProgressBarGuideline);
    }
    // Converts the leftover ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
