/*
 * Declares the method through which a component injects a DiscoverFragment.
 */
package com.minevex.discoverprofiles.ui;

public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
