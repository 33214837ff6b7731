/*
 * Registers MemberHubTabViewModel in Hilt's view model maps. BindsModule adds the view model to a
 * ViewModel map, and KeyModule adds true to a boolean map, both under the same lazy class key. The
 * shared key lets a lookup by class find the entry in both maps.
 */
package com.minevex.feature_memberhub.membershub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberHubTabViewModel_HiltModules {
  private MemberHubTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberHubTabViewModel.class)
    public abstract ViewModel binds(MemberHubTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberHubTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
