/*
 * Registers GdprViewModel in Hilt's view model maps under a lazily resolved class key. KeyModule
 * puts the class in the key set with a marker value, and BindsModule maps the same key to the
 * injected view model.
 */
package com.minevex.gdpr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GdprViewModel_HiltModules {
  private GdprViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GdprViewModel.class)
    public static boolean provide() {
      // The value itself is never inspected; only the presence of the class key matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GdprViewModel.class)
    public abstract ViewModel binds(GdprViewModel vm);
  }
}
