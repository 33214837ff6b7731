/*
 * Builds the age signals verifier from a Context. get resolves the Context provider at call time,
 * passes the value to the module's providesAgeVerifier, and throws NullPointerException if the
 * module returns null. No instance is kept, so each get call asks the module again.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.her.models.login.AgeSignalsVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvidesAgeVerifierFactory implements Factory<AgeSignalsVerifier> {
  private final Provider<Context> contextProvider;

  public HerCoreModule_ProvidesAgeVerifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgeSignalsVerifier get() {
    return providesAgeVerifier(contextProvider.get());
  }

  public static HerCoreModule_ProvidesAgeVerifierFactory create(Provider<Context> contextProvider) {
    return new HerCoreModule_ProvidesAgeVerifierFactory(contextProvider);
  }

  public static AgeSignalsVerifier providesAgeVerifier(Context context) {
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.providesAgeVerifier(context));
  }
}
