/*
 * Data class pairing a numeric reason id, which Gson keys as reason_id, with free text.
 */
package com.minevex.her.profiles

import com.google.gson.annotations.SerializedName

data class GsonCancelPremiumBody(
	@SerializedName("reason_id")
	val reasonId: Int,
	val betterment: String
)
