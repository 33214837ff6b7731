/*
 * Contract through which the dependency graph fills the injected fields of a
 * ConsumablesPaywallActivity.
 */
package com.minevex.her.thirstmode.paywall;

public interface ConsumablesPaywallActivity_GeneratedInjector {
  void injectConsumablesPaywallActivity(ConsumablesPaywallActivity consumablesPaywallActivity);
}
