/*
 * Produces IsWhoLikedMePaginationEnabled for Dagger without any inputs. get calls newInstance for
 * a fresh object each time, while create always returns the one shared factory.
 */
package com.minevex.her.wholikedme.domain;

import dagger.internal.Factory;

public final class IsWhoLikedMePaginationEnabled_Factory implements Factory<IsWhoLikedMePaginationEnabled> {
  @Override
  public IsWhoLikedMePaginationEnabled get() {
    return newInstance();
  }

  public static IsWhoLikedMePaginationEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsWhoLikedMePaginationEnabled newInstance() {
    return new IsWhoLikedMePaginationEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: built the first time create runs.
     */
    private static final IsWhoLikedMePaginationEnabled_Factory INSTANCE = new IsWhoLikedMePaginationEnabled_Factory();
  }
}
