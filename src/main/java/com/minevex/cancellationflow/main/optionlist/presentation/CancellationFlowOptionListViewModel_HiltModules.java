package com.minevex.cancellationflow.main.optionlist.presentation;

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
public final class CancellationFlowOptionListViewModel_HiltModules {
  private CancellationFlowOptionListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel")
    public abstract ViewModel binds(CancellationFlowOptionListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // intern() makes equal key strings share one instance.
      String key = "com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel".intern();

      return key;
    }
  }
}
