/*
 * Injection entry point that fills the injected members of a CancellationActivity.
 */
package com.minevex.cancellationflow.main;

public interface CancellationActivity_GeneratedInjector {
  void injectCancellationActivity(CancellationActivity cancellationActivity);
}
