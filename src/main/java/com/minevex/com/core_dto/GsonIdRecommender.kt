/*
 * Holds a recommended profile id with optional notification, super-like, preset and commonality
 * details, mapping snake_case JSON keys to camelCase properties through SerializedName.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, recommender and isLearningMode have no Kotlin default, so these three must be given
 * when the class is constructed directly.
 */
data class GsonIdRecommender(
    val id: Long,
    val recommender: String,
    @SerializedName("notification_limit") val notificationLimit: Boolean = false,
    @SerializedName("notification_id") val notificationId: Long? = null,
    @SerializedName("event_source_identifier") val eventSourceIdentifier: String? = null,
    val commonalities: Map<String, List<Int>>? = null,
    @SerializedName("preset_id") val presetId: Int? = null,
    @SerializedName("is_super_like") val isSuperLike: Boolean? = null,
    @SerializedName("received_super_like") val receivedSuperLike: Boolean? = null,
    @SerializedName("is_learning_mode") val isLearningMode: Boolean
)
