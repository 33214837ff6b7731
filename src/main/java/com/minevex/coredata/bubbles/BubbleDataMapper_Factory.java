/*
 * Hands out BubbleDataMapper instances from a factory that needs no dependencies. create returns
 * one shared factory held in InstanceHolder, but get still builds a new mapper on every call.
 */
package com.minevex.coredata.bubbles;

import dagger.internal.Factory;

public final class BubbleDataMapper_Factory implements Factory<BubbleDataMapper> {
  @Override
  public BubbleDataMapper get() {
    return newInstance();
  }

  public static BubbleDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BubbleDataMapper newInstance() {
    return new BubbleDataMapper();
  }

  private static final class InstanceHolder {
    private static final BubbleDataMapper_Factory INSTANCE = new BubbleDataMapper_Factory();
  }
}
