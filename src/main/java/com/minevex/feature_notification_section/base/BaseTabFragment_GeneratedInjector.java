/*
 * Declares the hook that injects dependencies into a BaseTabFragment.
 */
package com.minevex.feature_notification_section.base;

public interface BaseTabFragment_GeneratedInjector {
  void injectBaseTabFragment(BaseTabFragment baseTabFragment);
}
