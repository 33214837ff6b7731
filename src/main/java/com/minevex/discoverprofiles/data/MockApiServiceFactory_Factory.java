/*
 * Supplies MockApiServiceFactory objects through Dagger's Factory interface: create always returns
 * one shared factory object, while get and newInstance build a fresh MockApiServiceFactory on
 * every call.
 */
package com.minevex.discoverprofiles.data;

import dagger.internal.Factory;

public final class MockApiServiceFactory_Factory implements Factory<MockApiServiceFactory> {
  @Override
  public MockApiServiceFactory get() {
    return newInstance();
  }

  public static MockApiServiceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockApiServiceFactory newInstance() {
    return new MockApiServiceFactory();
  }

  private static final class InstanceHolder {
    private static final MockApiServiceFactory_Factory INSTANCE = new MockApiServiceFactory_Factory();
  }
}
