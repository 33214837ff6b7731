/*
 * Registers MembersHubViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to a
 * boolean.
 */
package com.minevex.her.profile.membershub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MembersHubViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembersHubViewModel.class)
    public abstract ViewModel binds(MembersHubViewModel membersHubViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembersHubViewModel.class)
    public static boolean provide() {
      // Always true, so the map entry records only that the key is present.
      return true;
    }
  }

  private MembersHubViewModel_HiltModules() {
  }
}
