/*
 * Lets the dependency graph inject fields into a DiscoverFragment.
 */
package com.minevex.feature_alllikes.viewedme;

public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
