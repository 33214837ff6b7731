/*
 * Declares the method through which a Hilt component injects a FeedWrapperActivity's fields.
 */
package com.minevex.her.feed;

public interface FeedWrapperActivity_GeneratedInjector {
  void injectFeedWrapperActivity(FeedWrapperActivity feedWrapperActivity);
}
