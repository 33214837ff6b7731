/*
 * Registers MatchFeelingViewModel in Dagger map multibindings under a lazy class key. One module
 * contributes a boolean marker entry for that class, and the other binds the view model itself as
 * a ViewModel in a map keyed the same way.
 */
package com.minevex.her.match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchFeelingViewModel_HiltModules {
  private MatchFeelingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchFeelingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchFeelingViewModel.class)
    public abstract ViewModel binds(MatchFeelingViewModel vm);
  }
}
