/*
 * Declares the one method that injects dependencies into a FeaturedLikeActivity.
 */
package com.minevex.feature_alllikes.featuredlike;

public interface FeaturedLikeActivity_GeneratedInjector {
  void injectFeaturedLikeActivity(FeaturedLikeActivity featuredLikeActivity);
}
