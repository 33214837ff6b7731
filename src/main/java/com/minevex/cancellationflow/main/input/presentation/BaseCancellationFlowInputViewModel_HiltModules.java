package com.minevex.cancellationflow.main.input.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The BindsModule map key and the KeyModule string must stay identical; the view model is found
 * under this fully qualified name.
 */
public final class BaseCancellationFlowInputViewModel_HiltModules {
  private BaseCancellationFlowInputViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel")
    public abstract ViewModel binds(BaseCancellationFlowInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // intern() makes equal key strings share one instance.
      String key = "com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel".intern();

      return key;
    }
  }
}
