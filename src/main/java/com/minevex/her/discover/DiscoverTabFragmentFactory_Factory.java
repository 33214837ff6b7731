/*
 * Supplies DiscoverTabFragmentFactory to Dagger. It needs no dependencies, so create returns one
 * shared factory object, and each get call builds a new instance through newInstance.
 */
package com.minevex.her.discover;

import dagger.internal.Factory;

public final class DiscoverTabFragmentFactory_Factory implements Factory<DiscoverTabFragmentFactory> {
  @Override
  public DiscoverTabFragmentFactory get() {
    return newInstance();
  }

  public static DiscoverTabFragmentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoverTabFragmentFactory newInstance() {
    return new DiscoverTabFragmentFactory();
  }

  private static final class InstanceHolder {
    private static final DiscoverTabFragmentFactory_Factory INSTANCE = new DiscoverTabFragmentFactory_Factory();
  }
}
