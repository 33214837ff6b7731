/*
 * Dagger factory for FeelingCreatedNotifierImpl, which takes no dependencies. With no providers to
 * hold, create() returns one shared factory from a lazily loaded holder class, while every get()
 * still constructs a new notifier.
 */
package com.minevex.her.profile.feelings.notifier;

import dagger.internal.Factory;

public final class FeelingCreatedNotifierImpl_Factory implements Factory<FeelingCreatedNotifierImpl> {
  @Override
  public FeelingCreatedNotifierImpl get() {
    return newInstance();
  }

  public static FeelingCreatedNotifierImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeelingCreatedNotifierImpl newInstance() {
    return new FeelingCreatedNotifierImpl();
  }

  private static final class InstanceHolder {
    private static final FeelingCreatedNotifierImpl_Factory INSTANCE = new FeelingCreatedNotifierImpl_Factory();
  }
}
