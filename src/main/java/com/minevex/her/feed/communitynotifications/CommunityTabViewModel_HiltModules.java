/*
 * Registers CommunityTabViewModel with Hilt's view model support through two Dagger modules. One
 * binds the class into a map of ViewModel entries, and the other puts a true flag under the same
 * class key.
 */
package com.minevex.her.feed.communitynotifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommunityTabViewModel_HiltModules {
  private CommunityTabViewModel_HiltModules() {
  }

  /**
   * Binds the constructed CommunityTabViewModel into the multibound map of ViewModel entries,
   * keyed by its class.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunityTabViewModel.class)
    public abstract ViewModel binds(CommunityTabViewModel vm);
  }

  /**
   * Adds an entry under the same class key in a separate map of booleans. This is Hilt's key set
   * of view models it may create.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommunityTabViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters here; the value is always true.
      return true;
    }
  }
}
