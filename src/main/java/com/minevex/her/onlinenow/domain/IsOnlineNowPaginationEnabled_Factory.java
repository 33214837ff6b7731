/*
 * Dagger factory for IsOnlineNowPaginationEnabled with no inputs. get forwards to newInstance, so
 * each call yields a separate object, while create reuses one factory instance.
 */
package com.minevex.her.onlinenow.domain;

import dagger.internal.Factory;

public final class IsOnlineNowPaginationEnabled_Factory implements Factory<IsOnlineNowPaginationEnabled> {
  @Override
  public IsOnlineNowPaginationEnabled get() {
    return newInstance();
  }

  public static IsOnlineNowPaginationEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsOnlineNowPaginationEnabled newInstance() {
    return new IsOnlineNowPaginationEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of this holder makes the single factory thread-safe without explicit
     * locking.
     */
    private static final IsOnlineNowPaginationEnabled_Factory INSTANCE = new IsOnlineNowPaginationEnabled_Factory();
  }
}
