/*
 * Registers MarketingOptInViewModel in Hilt's view model maps keyed by its class, which is
 * resolved lazily. KeyModule adds a marker entry announcing that the class exists. BindsModule
 * binds the same key to the injected view model instance.
 */
package com.minevex.gdpr.marketingoptin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketingOptInViewModel_HiltModules {
  private MarketingOptInViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketingOptInViewModel.class)
    public static boolean provide() {
      // Only the presence of the key is used, so the constant value carries no meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketingOptInViewModel.class)
    public abstract ViewModel binds(MarketingOptInViewModel vm);
  }
}
