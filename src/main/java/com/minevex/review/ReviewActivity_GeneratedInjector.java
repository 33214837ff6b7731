/*
 * Declares one method a component implements to inject a ReviewActivity's dependencies.
 */
package com.minevex.review;

public interface ReviewActivity_GeneratedInjector {
  void injectReviewActivity(ReviewActivity reviewActivity);
}
