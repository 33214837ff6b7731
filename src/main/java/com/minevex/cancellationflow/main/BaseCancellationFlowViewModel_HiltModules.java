package com.minevex.cancellationflow.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model with Hilt under its fully qualified class name.
 */
public final class BaseCancellationFlowViewModel_HiltModules {
  private BaseCancellationFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey below exactly, because the key set and the binding map are joined
      // on this string.
      return "com.minevex.cancellationflow.main.BaseCancellationFlowViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If the key is missing or mismatched, the view model cannot be resolved at runtime.
     */
    @Binds
    @IntoMap
    @StringKey("com.minevex.cancellationflow.main.BaseCancellationFlowViewModel")
    public abstract ViewModel binds(BaseCancellationFlowViewModel vm);
  }
}
