/*
 * Holds two Dagger modules keyed on EventAttendeesViewModel. BindsModule contributes the view
 * model as a ViewModel entry in a class-keyed map, and KeyModule puts a Boolean entry under the
 * same class key.
 */
package com.minevex.feature_events.attendees;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventAttendeesViewModel_HiltModules {
  private EventAttendeesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventAttendeesViewModel.class)
    public abstract ViewModel binds(EventAttendeesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always the constant true, so only the key carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EventAttendeesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
