package com.minevex.cancellationflow.main.communitydonation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so a single shared instance is returned from create().
 */
public final class CommunityDonationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommunityDonationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(CommunityDonationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom gives lazy, thread-safe creation of the shared instance.
   */
  private static final class InstanceHolder {
    private static final CommunityDonationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunityDonationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
