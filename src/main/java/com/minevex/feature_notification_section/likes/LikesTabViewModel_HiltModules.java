/*
 * Declares two Dagger modules keyed by LikesTabViewModel.class in map multibindings. BindsModule
 * adds the view model itself to a ViewModel map, and KeyModule adds a true flag to a Boolean map
 * under the same lazy class key.
 */
package com.minevex.feature_notification_section.likes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikesTabViewModel_HiltModules {
  private LikesTabViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikesTabViewModel.class)
    public abstract ViewModel binds(LikesTabViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikesTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
