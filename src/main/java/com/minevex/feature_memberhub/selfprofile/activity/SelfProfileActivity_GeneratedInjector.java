/*
 * Declares the one method a component uses to inject a SelfProfileActivity.
 */
package com.minevex.feature_memberhub.selfprofile.activity;

public interface SelfProfileActivity_GeneratedInjector {
  void injectSelfProfileActivity(SelfProfileActivity selfProfileActivity);
}
