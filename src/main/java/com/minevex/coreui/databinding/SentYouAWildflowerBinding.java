/*
 * Binds the wildflower layout, whose root must be a ConstraintLayout, to its single icon view. The
 * inflate methods create the layout, attach it to a parent only if asked, and pass the root to
 * bind. bind fails with a NullPointerException naming the icon's id if it cannot be found.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class SentYouAWildflowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wildflowerIcon;

  private SentYouAWildflowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wildflowerIcon) {
    this.rootView = rootView;
    this.wildflowerIcon = wildflowerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentYouAWildflowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentYouAWildflowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.sent_you_a_wildflower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentYouAWildflowerBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed; the missing id is turned into its
    // resource name inline.
    int id = R.id.wildflowerIcon;
    ImageView wildflowerIcon = ViewBindings.findChildViewById(rootView, id);
    if (wildflowerIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SentYouAWildflowerBinding((ConstraintLayout) rootView, wildflowerIcon);
  }
}
