/*
 * Dagger factory for UserStorageImpl with no dependencies. create returns a shared singleton
 * factory, and each get constructs a new UserStorageImpl.
 */
package com.minevex.her.util;

import dagger.internal.Factory;

/**
 * Stateless, so a single instance can serve every caller.
 */
public final class UserStorageImpl_Factory implements Factory<UserStorageImpl> {
  @Override
  public UserStorageImpl get() {
    return newInstance();
  }

  public static UserStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStorageImpl newInstance() {
    return new UserStorageImpl();
  }

  private static final class InstanceHolder {
    private static final UserStorageImpl_Factory INSTANCE = new UserStorageImpl_Factory();
  }
}
