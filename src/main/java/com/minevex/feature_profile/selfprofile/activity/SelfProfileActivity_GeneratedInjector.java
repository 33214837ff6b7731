/*
 * Declares the method a Hilt component uses to inject dependencies into a SelfProfileActivity.
 */
package com.minevex.feature_profile.selfprofile.activity;

public interface SelfProfileActivity_GeneratedInjector {
  void injectSelfProfileActivity(SelfProfileActivity selfProfileActivity);
}
