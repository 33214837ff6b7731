/*
 * Registers FeaturedLikeViewModel in Hilt's view model maps. BindsModule adds the instance as a
 * ViewModel under its class key, and KeyModule adds true under the same key.
 */
package com.minevex.feature_alllikes.featuredlike;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeaturedLikeViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two modules.
   */
  private FeaturedLikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeaturedLikeViewModel.class)
    public abstract ViewModel binds(FeaturedLikeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeaturedLikeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
