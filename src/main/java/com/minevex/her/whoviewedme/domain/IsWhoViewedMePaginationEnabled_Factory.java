/*
 * Dagger factory for IsWhoViewedMePaginationEnabled. It needs no providers, so one shared factory
 * from create serves every request, and each get builds a new object through newInstance.
 */
package com.minevex.her.whoviewedme.domain;

import dagger.internal.Factory;

public final class IsWhoViewedMePaginationEnabled_Factory implements Factory<IsWhoViewedMePaginationEnabled> {
  @Override
  public IsWhoViewedMePaginationEnabled get() {
    return newInstance();
  }

  public static IsWhoViewedMePaginationEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsWhoViewedMePaginationEnabled newInstance() {
    return new IsWhoViewedMePaginationEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on the first call to create, through the class-loading guarantees for nested
     * static classes.
     */
    private static final IsWhoViewedMePaginationEnabled_Factory INSTANCE = new IsWhoViewedMePaginationEnabled_Factory();
  }
}
