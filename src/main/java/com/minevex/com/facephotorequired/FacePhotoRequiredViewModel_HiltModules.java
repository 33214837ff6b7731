/*
 * Registers FacePhotoRequiredViewModel in two Dagger map multibindings, each lazily keyed by the
 * view model's class. KeyModule adds a constant true entry, and BindsModule adds the view model
 * itself under the ViewModel type.
 */
package com.minevex.com.facephotorequired;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FacePhotoRequiredViewModel_HiltModules {
  private FacePhotoRequiredViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FacePhotoRequiredViewModel.class)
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
    @LazyClassKey(FacePhotoRequiredViewModel.class)
    public abstract ViewModel binds(FacePhotoRequiredViewModel vm);
  }
}
