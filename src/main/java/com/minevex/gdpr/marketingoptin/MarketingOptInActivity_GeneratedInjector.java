/*
 * Declares the hook a Dagger component uses to inject fields into a MarketingOptInActivity.
 */
package com.minevex.gdpr.marketingoptin;

public interface MarketingOptInActivity_GeneratedInjector {
  void injectMarketingOptInActivity(MarketingOptInActivity unusedInput);
}
