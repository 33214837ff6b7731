/*
 * Declares the hook that injects dependencies into a SelfProfileFragment.
 */
package com.minevex.feature_memberhub.selfprofile.fragment;

public interface SelfProfileFragment_GeneratedInjector {
  void injectSelfProfileFragment(SelfProfileFragment selfProfileFragment);
}
