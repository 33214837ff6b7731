/*
 * Declares the one method Hilt calls to inject PrivacyOptionsActivity's fields.
 */
package com.minevex.feature_privacyoptions;

public interface PrivacyOptionsActivity_GeneratedInjector {
  void injectPrivacyOptionsActivity(PrivacyOptionsActivity privacyOptionsActivity);
}
