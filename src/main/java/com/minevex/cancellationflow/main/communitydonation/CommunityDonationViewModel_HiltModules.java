/*
 * Registers CommunityDonationViewModel in the view model maps through two Dagger modules that use
 * the same lazy class key. BindsModule maps the key to the view model binding. KeyModule maps the
 * same key to true, which marks the class as present.
 */
package com.minevex.cancellationflow.main.communitydonation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommunityDonationViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunityDonationViewModel.class)
    public abstract ViewModel binds(CommunityDonationViewModel communityDonationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommunityDonationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private CommunityDonationViewModel_HiltModules() {
  }
}
