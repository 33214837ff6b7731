/*
 * Provides ProfileViewWrapperFactoryImpl to Dagger with no dependencies. create always returns one
 * shared factory, which the holder class initialises lazily. Each get call constructs a new
 * ProfileViewWrapperFactoryImpl through newInstance.
 */
package com.minevex.her.profile;

import dagger.internal.Factory;

public final class ProfileViewWrapperFactoryImpl_Factory implements Factory<ProfileViewWrapperFactoryImpl> {
  @Override
  public ProfileViewWrapperFactoryImpl get() {
    return newInstance();
  }

  public static ProfileViewWrapperFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileViewWrapperFactoryImpl newInstance() {
    return new ProfileViewWrapperFactoryImpl();
  }

  private static final class InstanceHolder {
    private static final ProfileViewWrapperFactoryImpl_Factory INSTANCE = new ProfileViewWrapperFactoryImpl_Factory();
  }
}
