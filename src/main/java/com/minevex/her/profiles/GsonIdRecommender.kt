/*
 * Holds an id and recommender; the remaining four fields default to false or null when omitted.
 */
package com.minevex.her.profiles

data class GsonIdRecommender(
		val id: Long,
		val recommender: String,
        val notification_limit: Boolean = false,
        val notification_id: Long? = null,
        val event_source_identifier: String? = null,
        val commonalities: Map<String, List<Int>>? = null
)
