/*
 * Dagger factory for the KeyModule boolean entry. get() and the static provide() both delegate to
 * KeyModule.provide(), so every call yields true. create returns one shared instance held in a
 * lazily initialized holder class.
 */
package com.minevex.com.facephotorequired;

import dagger.internal.Factory;

public final class FacePhotoRequiredViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FacePhotoRequiredViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FacePhotoRequiredViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FacePhotoRequiredViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacePhotoRequiredViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
