/*
 * Holds one active premium feature as parsed from JSON, with every field nullable, and maps it to
 * PremiumActiveFeature.
 */
package com.minevex.her.premium

import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.PremiumActiveFeature

// Object from backend which is used for GSON conversion
data class GsonActiveFeature(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val image: String?,
    val created_at: Long?
) {
    /**
     * Each null is replaced through orDefault, and created_at is not carried over.
     */
    fun toActiveFeature() =
        PremiumActiveFeature(
            id.orDefault(),
            title.orDefault(),
            desc.orDefault(),
            image.orDefault()
        )
}
