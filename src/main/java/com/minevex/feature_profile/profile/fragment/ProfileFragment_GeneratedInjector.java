/*
 * Contract for injecting dependencies into a ProfileFragment instance.
 */
package com.minevex.feature_profile.profile.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
