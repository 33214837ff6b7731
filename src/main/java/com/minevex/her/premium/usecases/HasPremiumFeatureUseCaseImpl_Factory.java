/*
 * Builds HasPremiumFeatureUseCaseImpl for Dagger through its no-argument constructor. Every get
 * call gives a new instance, and all callers of create receive the same factory.
 */
package com.minevex.her.premium.usecases;

import dagger.internal.Factory;

public final class HasPremiumFeatureUseCaseImpl_Factory implements Factory<HasPremiumFeatureUseCaseImpl> {
  @Override
  public HasPremiumFeatureUseCaseImpl get() {
    return newInstance();
  }

  public static HasPremiumFeatureUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HasPremiumFeatureUseCaseImpl newInstance() {
    return new HasPremiumFeatureUseCaseImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first touched, which happens inside create.
     */
    private static final HasPremiumFeatureUseCaseImpl_Factory INSTANCE = new HasPremiumFeatureUseCaseImpl_Factory();
  }
}
