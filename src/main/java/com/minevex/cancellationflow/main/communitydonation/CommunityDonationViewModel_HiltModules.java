package com.minevex.cancellationflow.main.communitydonation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the donation view model with Hilt, keyed by its fully qualified class name.
 */
public final class CommunityDonationViewModel_HiltModules {
  private CommunityDonationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey below character for character, or the lookup of this view model
      // fails.
      return "com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key ties this ViewModel binding to the name in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel")
    public abstract ViewModel binds(CommunityDonationViewModel vm);
  }
}
