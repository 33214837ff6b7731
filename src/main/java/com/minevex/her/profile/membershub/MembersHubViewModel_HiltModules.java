package com.minevex.her.profile.membershub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MembersHubViewModel_HiltModules {
  /**
   * Only a container for the modules below; it is never instantiated.
   */
  private MembersHubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string from KeyModule.provide, and both must follow any
     * rename of MembersHubViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.minevex.her.profile.membershub.MembersHubViewModel")
    public abstract ViewModel binds(MembersHubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.minevex.her.profile.membershub.MembersHubViewModel";
    }
  }
}
