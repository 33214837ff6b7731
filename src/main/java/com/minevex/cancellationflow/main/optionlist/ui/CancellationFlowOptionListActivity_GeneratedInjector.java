/*
 * Declares the one method a component calls to inject dependencies into a
 * CancellationFlowOptionListActivity.
 */
package com.minevex.cancellationflow.main.optionlist.ui;

public interface CancellationFlowOptionListActivity_GeneratedInjector {
  void injectCancellationFlowOptionListActivity(
      CancellationFlowOptionListActivity cancellationFlowOptionListActivity);
}
