/*
 * Declares the single method through which an EventAttendeesActivity receives its injected
 * members.
 */
package com.minevex.feature_events.attendees;

public interface EventAttendeesActivity_GeneratedInjector {
  void injectEventAttendeesActivity(EventAttendeesActivity eventAttendeesActivity);
}
