/*
 * Registers ThirstModePurchaseViewModel in class-keyed multibinding maps. KeyModule adds a true
 * marker under the view model's class key, and BindsModule maps the same key to the view model
 * binding typed as ViewModel. Both use LazyClassKey so the key class is resolved lazily.
 */
package com.minevex.her.thirstmode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThirstModePurchaseViewModel_HiltModules {
  private ThirstModePurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ThirstModePurchaseViewModel.class)
    public static boolean provide() {
      // Only the presence of the entry matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThirstModePurchaseViewModel.class)
    public abstract ViewModel binds(ThirstModePurchaseViewModel vm);
  }
}
