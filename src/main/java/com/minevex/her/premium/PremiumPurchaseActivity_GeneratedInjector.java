/*
 * Declares the method through which a PremiumPurchaseActivity receives its injected members.
 */
package com.minevex.her.premium;

public interface PremiumPurchaseActivity_GeneratedInjector {
  void injectPremiumPurchaseActivity(PremiumPurchaseActivity premiumPurchaseActivity);
}
