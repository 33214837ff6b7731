/*
 * Registers ReviewViewModel with Dagger map multibindings under a class key resolved lazily.
 * BindsModule puts the view model into a map of ViewModel bindings, and KeyModule puts a true flag
 * into a Boolean map under the same key.
 */
package com.minevex.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewViewModel_HiltModules {
  /**
   * Not instantiable; the class only groups the two nested modules.
   */
  private ReviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewViewModel.class)
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
