/*
 * Hands out a new HerDevLogger on each get() from one shared factory object.
 */
package com.minevex.coredata.logger;

import dagger.internal.Factory;

public final class HerDevLogger_Factory implements Factory<HerDevLogger> {
  @Override
  public HerDevLogger get() {
    return newInstance();
  }

  public static HerDevLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HerDevLogger newInstance() {
    return new HerDevLogger();
  }

  /**
   * The JVM initializes this class only once, on first access, so INSTANCE is created lazily and
   * every create() call shares it.
   */
  private static final class InstanceHolder {
    private static final HerDevLogger_Factory INSTANCE = new HerDevLogger_Factory();
  }
}
