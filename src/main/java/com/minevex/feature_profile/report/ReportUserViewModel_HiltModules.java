/*
 * Registers ReportUserViewModel in Hilt's view-model maps through two Dagger modules keyed by the
 * same class. BindsModule exposes the instance as a ViewModel, and KeyModule adds a true entry
 * that marks the class as present.
 */
package com.minevex.feature_profile.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportUserViewModel_HiltModules {
  /**
   * The private constructor keeps this class a namespace for the two nested modules.
   */
  private ReportUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code: the ViewModel entry is the same object that
     * ReportUserViewModel's own binding produces.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportUserViewModel.class)
    public abstract ViewModel binds(ReportUserViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(ReportUserViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
