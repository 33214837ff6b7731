/*
 * Declares the method a component implements to inject the fields of a DiscoverTabbedFragment.
 */
package com.minevex.her.discover;

public interface DiscoverTabbedFragment_GeneratedInjector {
  void injectDiscoverTabbedFragment(DiscoverTabbedFragment discoverTabbedFragment);
}
