/*
 * Lets the dependency graph inject fields into a ViewedMeActivity.
 */
package com.minevex.feature_alllikes.viewedme;

public interface ViewedMeActivity_GeneratedInjector {
  void injectViewedMeActivity(ViewedMeActivity viewedMeActivity);
}
