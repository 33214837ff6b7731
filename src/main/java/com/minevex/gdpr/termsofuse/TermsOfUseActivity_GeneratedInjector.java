/*
 * Declares the hook a Dagger component uses to inject fields into a TermsOfUseActivity.
 */
package com.minevex.gdpr.termsofuse;

public interface TermsOfUseActivity_GeneratedInjector {
  void injectTermsOfUseActivity(TermsOfUseActivity unusedInput);
}
