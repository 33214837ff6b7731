package com.minevex.discoverprofiles.nearby;

import com.minevex.discoverprofiles.ui.DiscoverFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_HerNearByFragment extends DiscoverFragment {
  private boolean injected = false;

  Hilt_HerNearByFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HerNearByFragment_GeneratedInjector) this.generatedComponent()).injectHerNearByFragment(UnsafeCasts.<HerNearByFragment>unsafeCast(this));
    }
  }
}
