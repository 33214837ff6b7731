/*
 * Declares the entry point that fills AllLikesFragment's injected fields.
 */
package com.minevex.feature_alllikes.alllikes;

public interface AllLikesFragment_GeneratedInjector {
  void injectAllLikesFragment(AllLikesFragment allLikesFragment);
}
