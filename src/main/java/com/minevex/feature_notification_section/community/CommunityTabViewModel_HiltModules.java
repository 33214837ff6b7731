/*
 * Registers CommunityTabViewModel with Hilt's view-model maps under one lazy class key.
 * BindsModule puts the view model into a ViewModel map, and KeyModule puts true into a boolean map
 * under the same key.
 */
package com.minevex.feature_notification_section.community;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommunityTabViewModel_HiltModules {
  private CommunityTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunityTabViewModel.class)
    public abstract ViewModel binds(CommunityTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommunityTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
