/*
 * Hands out the FirebaseRemoteConfig that HerDiscoverTabsModule.Companion provides, through one
 * shared factory object with no dependencies.
 */
package com.minevex.her.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory create() {
    // The holder class is initialised on the first call, so the single factory is created lazily,
    // and JVM class initialisation makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(HerDiscoverTabsModule.Companion.provideFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory INSTANCE = new HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory();
  }
}
