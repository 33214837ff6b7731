/*
 * Declares the single method through which an EventCommentFragment receives its injected members.
 */
package com.minevex.feature_events.comments;

public interface EventCommentFragment_GeneratedInjector {
  void injectEventCommentFragment(EventCommentFragment eventCommentFragment);
}
