/*
 * Registers EmbeddedReportingViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule maps the key to the view model binding, and KeyModule maps the same key to
 * the constant true.
 */
package com.minevex.her.feed.v3.reports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmbeddedReportingViewModel_HiltModules {
  private EmbeddedReportingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmbeddedReportingViewModel.class)
    public abstract ViewModel binds(EmbeddedReportingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmbeddedReportingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
