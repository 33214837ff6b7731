/*
 * Contract a component implements to inject fields into a BaseCancellationFlowActivity instance.
 */
package com.minevex.cancellationflow.main;

public interface BaseCancellationFlowActivity_GeneratedInjector {
  void injectBaseCancellationFlowActivity(BaseCancellationFlowActivity baseCancellationFlowActivity);
}
