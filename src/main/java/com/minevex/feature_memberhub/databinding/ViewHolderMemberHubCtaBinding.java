/*
 * Binds the view_holder_member_hub_cta layout, whose root view is itself a MemberHubCtaCard, so
 * the private root and the public memberHubCtaCard field hold the same card object. Both inflate
 * overloads end in bind, and bind can also be called directly on a view that is already inflated.
 */
package com.minevex.feature_memberhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.views.MemberHubCtaCard;
import com.minevex.feature_memberhub.R;

public final class ViewHolderMemberHubCtaBinding implements ViewBinding {
  @NonNull
  private final MemberHubCtaCard rootView;

  @NonNull
  public final MemberHubCtaCard memberHubCtaCard;

  private ViewHolderMemberHubCtaBinding(@NonNull MemberHubCtaCard rootView,
      @NonNull MemberHubCtaCard memberHubCtaCard) {
    this.rootView = rootView;
    this.memberHubCtaCard = memberHubCtaCard;
  }

  @Override
  @NonNull
  public MemberHubCtaCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMemberHubCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMemberHubCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned view is
    // always the inflated card, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_holder_member_hub_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMemberHubCtaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a MemberHubCtaCard, so bind only
    // accepts this layout's own root.
    MemberHubCtaCard memberHubCtaCard = (MemberHubCtaCard) rootView;

    return new ViewHolderMemberHubCtaBinding((MemberHubCtaCard) rootView, memberHubCtaCard);
  }
}
