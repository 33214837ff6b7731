/*
 * Declares the single hook through which a ThirstModePurchaseActivity receives its injected
 * dependencies.
 */
package com.minevex.her.thirstmode;

public interface ThirstModePurchaseActivity_GeneratedInjector {
  void injectThirstModePurchaseActivity(ThirstModePurchaseActivity thirstModePurchaseActivity);
}
