/*
 * Supplies the UserStorage bound by the HerCoreModule object, checking it for null on each
 * request. It needs no inputs, so create() always hands back the one shared factory instance
 * instead of building new ones.
 */
package com.minevex.her.di;

import com.minevex.her.login.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HerCoreModule_BindsUserStorageFactory implements Factory<UserStorage> {
  @Override
  public UserStorage get() {
    return bindsUserStorage();
  }

  public static HerCoreModule_BindsUserStorageFactory create() {
    // Returns the same instance on every call, because the factory has no fields and no per-call
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static UserStorage bindsUserStorage() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing value fails here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.bindsUserStorage());
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, and JVM class
   * initialization runs once, so the instance is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final HerCoreModule_BindsUserStorageFactory INSTANCE = new HerCoreModule_BindsUserStorageFactory();
  }
}
