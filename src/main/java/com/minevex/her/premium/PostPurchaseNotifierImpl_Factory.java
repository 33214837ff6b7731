/*
 * Supplies PostPurchaseNotifierImpl to Dagger with no dependencies. create returns one shared
 * factory kept in the holder class, while each get builds a new notifier.
 */
package com.minevex.her.premium;

import dagger.internal.Factory;

public final class PostPurchaseNotifierImpl_Factory implements Factory<PostPurchaseNotifierImpl> {
  @Override
  public PostPurchaseNotifierImpl get() {
    return newInstance();
  }

  public static PostPurchaseNotifierImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostPurchaseNotifierImpl newInstance() {
    return new PostPurchaseNotifierImpl();
  }

  private static final class InstanceHolder {
    private static final PostPurchaseNotifierImpl_Factory INSTANCE = new PostPurchaseNotifierImpl_Factory();
  }
}
