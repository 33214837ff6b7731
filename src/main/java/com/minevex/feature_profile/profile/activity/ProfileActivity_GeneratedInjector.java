/*
 * Contract for injecting dependencies into a ProfileActivity instance.
 */
package com.minevex.feature_profile.profile.activity;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
