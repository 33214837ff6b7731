/*
 * Registers HiddenInboxViewModel in two class-keyed Dagger maps: BindsModule maps the class to the
 * view model as a ViewModel, and KeyModule maps the same class key to true.
 */
package com.minevex.feature_chat_inbox.hidden_inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HiddenInboxViewModel_HiltModules {
  private HiddenInboxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HiddenInboxViewModel.class)
    public abstract ViewModel binds(HiddenInboxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HiddenInboxViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
