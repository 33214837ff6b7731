/*
 * Puts EventListViewModel into two maps keyed lazily by its class: BindsModule maps the key to the
 * ViewModel itself, typed as ViewModel, and KeyModule maps the same key to true, recording that
 * the class has an entry. Private constructors block instantiation of all three classes.
 */
package com.minevex.feature_events.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that contain the binding and the map key for "EventListViewModel".
 */
public final class EventListViewModel_HiltModules {
  private EventListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventListViewModel.class)
    public abstract ViewModel binds(EventListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
