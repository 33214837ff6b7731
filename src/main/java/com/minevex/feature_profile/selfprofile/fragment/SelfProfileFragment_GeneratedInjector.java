/*
 * Declares the method a Hilt component uses to inject dependencies into a SelfProfileFragment.
 */
package com.minevex.feature_profile.selfprofile.fragment;

public interface SelfProfileFragment_GeneratedInjector {
  void injectSelfProfileFragment(SelfProfileFragment selfProfileFragment);
}
