/*
 * Holds two Dagger modules keyed on EventCommentViewModel. BindsModule contributes the view model
 * to a class-keyed ViewModel map, and KeyModule puts a constant true under the same key in a
 * Boolean map.
 */
package com.minevex.feature_events.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventCommentViewModel_HiltModules {
  private EventCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventCommentViewModel.class)
    public abstract ViewModel binds(EventCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventCommentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
