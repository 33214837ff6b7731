/*
 * Declares the hook through which Hilt injects FeelingCreationActivity's dependencies.
 */
package com.minevex.her.profile.feelings;

public interface FeelingCreationActivity_GeneratedInjector {
  void injectFeelingCreationActivity(FeelingCreationActivity feelingCreationActivity);
}
