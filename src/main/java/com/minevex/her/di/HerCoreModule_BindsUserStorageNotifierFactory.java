/*
 * Supplies the UserStorageNotifier bound by the HerCoreModule object. It has no inputs, so one
 * shared factory serves every caller, and each get() asks the module again and rejects a null
 * result.
 */
package com.minevex.her.di;

import com.minevex.corecontracts.user.UserStorageNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HerCoreModule_BindsUserStorageNotifierFactory implements Factory<UserStorageNotifier> {
  @Override
  public UserStorageNotifier get() {
    // Keeps no copy of the result, so any sharing of one notifier comes from the module method or
    // from a scope applied around this factory.
    return bindsUserStorageNotifier();
  }

  public static HerCoreModule_BindsUserStorageNotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStorageNotifier bindsUserStorageNotifier() {
    // A null from the module becomes a NullPointerException here, at the point where the value is
    // provided.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.bindsUserStorageNotifier());
  }

  /**
   * Lazy holder: INSTANCE is created when create() first touches this class, and only once.
   */
  private static final class InstanceHolder {
    private static final HerCoreModule_BindsUserStorageNotifierFactory INSTANCE = new HerCoreModule_BindsUserStorageNotifierFactory();
  }
}
