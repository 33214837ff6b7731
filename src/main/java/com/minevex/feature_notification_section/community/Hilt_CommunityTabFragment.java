package com.minevex.feature_notification_section.community;

import com.minevex.feature_notification_section.base.BaseTabFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_CommunityTabFragment extends BaseTabFragment {
  private boolean injected = false;

  Hilt_CommunityTabFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommunityTabFragment_GeneratedInjector) this.generatedComponent()).injectCommunityTabFragment(UnsafeCasts.<CommunityTabFragment>unsafeCast(this));
    }
  }
}
