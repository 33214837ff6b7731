/*
 * Supplies IsNearbyPaginationEnabled to Dagger, with no dependencies. create always returns one
 * shared factory, but get builds a new IsNearbyPaginationEnabled on every call.
 */
package com.minevex.her.nearby.domain;

import dagger.internal.Factory;

public final class IsNearbyPaginationEnabled_Factory implements Factory<IsNearbyPaginationEnabled> {
  @Override
  public IsNearbyPaginationEnabled get() {
    return newInstance();
  }

  public static IsNearbyPaginationEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsNearbyPaginationEnabled newInstance() {
    return new IsNearbyPaginationEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Placing the instance in a nested holder class builds it lazily, on first use of create.
     */
    private static final IsNearbyPaginationEnabled_Factory INSTANCE = new IsNearbyPaginationEnabled_Factory();
  }
}
