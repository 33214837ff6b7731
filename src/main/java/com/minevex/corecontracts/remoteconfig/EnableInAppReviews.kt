/*
 * Declares the review_requests_config JSON flag parsed into ReviewRequestsConfig; by default
 * enable_in_app_reviews is true.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.ReviewRequestsConfig

data object EnableInAppReviews : JsonObjectTypeFlag<ReviewRequestsConfig>(
    "review_requests_config",
    defaultValue = "{\"enable_in_app_reviews\":true}",
    ReviewRequestsConfig::class.java
)
