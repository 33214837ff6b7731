/*
 * Registers AllLikesViewModel in Hilt's view model maps. KeyModule puts a true marker under the
 * class key, and BindsModule binds the view model as a ViewModel under the same key, so a lookup
 * by class finds it.
 */
package com.minevex.feature_alllikes.alllikes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllLikesViewModel_HiltModules {
  private AllLikesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllLikesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllLikesViewModel.class)
    public abstract ViewModel binds(AllLikesViewModel vm);
  }
}
