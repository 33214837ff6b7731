/*
 * Declares the one method used to inject fields into an EventDetailActivity.
 */
package com.minevex.feature_events.detail;

public interface EventDetailActivity_GeneratedInjector {
  void injectEventDetailActivity(EventDetailActivity eventDetailActivity);
}
