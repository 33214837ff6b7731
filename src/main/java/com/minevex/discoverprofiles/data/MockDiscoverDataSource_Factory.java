/*
 * Gives Dagger a way to build MockDiscoverDataSource with no dependencies, handing out one shared
 * factory object.
 */
package com.minevex.discoverprofiles.data;

import dagger.internal.Factory;

public final class MockDiscoverDataSource_Factory implements Factory<MockDiscoverDataSource> {
  @Override
  public MockDiscoverDataSource get() {
    return newInstance();
  }

  public static MockDiscoverDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockDiscoverDataSource newInstance() {
    return new MockDiscoverDataSource();
  }

  /**
   * The JVM initializes this nested class once, when create first reads INSTANCE, so every caller
   * gets the same factory.
   */
  private static final class InstanceHolder {
    private static final MockDiscoverDataSource_Factory INSTANCE = new MockDiscoverDataSource_Factory();
  }
}
