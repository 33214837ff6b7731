/*
 * Declares the one method used to inject fields into an EventListFragment.
 */
package com.minevex.feature_events.list;

public interface EventListFragment_GeneratedInjector {
  void injectEventListFragment(EventListFragment eventListFragment);
}
