/*
 * Gives Dagger new UserStorageNotifierImpl objects through the no-argument constructor. The
 * factory itself is a lazily built singleton, and any scoping of the result is left to the caller.
 */
package com.minevex.her.util;

import dagger.internal.Factory;

public final class UserStorageNotifierImpl_Factory implements Factory<UserStorageNotifierImpl> {
  @Override
  public UserStorageNotifierImpl get() {
    return newInstance();
  }

  public static UserStorageNotifierImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStorageNotifierImpl newInstance() {
    return new UserStorageNotifierImpl();
  }

  private static final class InstanceHolder {
    private static final UserStorageNotifierImpl_Factory INSTANCE = new UserStorageNotifierImpl_Factory();
  }
}
