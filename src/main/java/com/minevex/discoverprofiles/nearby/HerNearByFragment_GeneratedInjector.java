/*
 * Declares one method that performs field injection on a HerNearByFragment.
 */
package com.minevex.discoverprofiles.nearby;

public interface HerNearByFragment_GeneratedInjector {
  void injectHerNearByFragment(HerNearByFragment herNearByFragment);
}
