/*
 * Registers TermsOfUseViewModel in Hilt's view model maps under a lazily resolved class key.
 * KeyModule contributes a marker entry for the class. BindsModule maps the same key to the
 * injected view model, so the class can be looked up and instantiated.
 */
package com.minevex.gdpr.termsofuse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsOfUseViewModel_HiltModules {
  private TermsOfUseViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TermsOfUseViewModel.class)
    public static boolean provide() {
      // The boolean is a placeholder value; the view model lookup relies on the key being present.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsOfUseViewModel.class)
    public abstract ViewModel binds(TermsOfUseViewModel vm);
  }
}
