/*
 * Push tracking payload, not an AnalyticsEvent; Gson writes and reads sendId under the JSON key
 * send_id.
 */
package com.minevex.her.models.analytics

import com.google.gson.annotations.SerializedName

data class PushTrackingEvent(
	@SerializedName("send_id") val sendId: String,
	val type: Int,
)
