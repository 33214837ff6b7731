/*
 * Dagger modules that register WhoViewedMeViewModel in two class-keyed map multibindings: one maps
 * the class to the view model instance, the other maps it to true.
 */
package com.minevex.feature_alllikes.viewedme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WhoViewedMeViewModel_HiltModules {
  private WhoViewedMeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry keyed by its class, so lookups by class resolve
     * it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhoViewedMeViewModel.class)
    public abstract ViewModel binds(WhoViewedMeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true under the same key marks the class as present without creating the view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WhoViewedMeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
