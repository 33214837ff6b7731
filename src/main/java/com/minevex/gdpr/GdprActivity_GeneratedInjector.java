/*
 * Declares the hook a Dagger component uses to inject fields into a GdprActivity.
 */
package com.minevex.gdpr;

public interface GdprActivity_GeneratedInjector {
  void injectGdprActivity(GdprActivity unusedInput);
}
