/*
 * Converts a Gson feature record with nullable fields into the non-null PremiumFeature model,
 * filling each missing field through orDefault.
 */
package com.minevex.her.premium

import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.PremiumFeature

data class GsonPremiumProductsFeature(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val image: String?,
    val copy_1: String?,
    val copy_2: String?
) {

    fun toPremiumFeature(): PremiumFeature {
        // copy_2 becomes copyTitle and copy_1 becomes copySubtitle, so the JSON field order is
        // reversed in the mapping.
        return PremiumFeature(
            id = id.orDefault(),
            title = title.orDefault(),
            description = desc.orDefault(),
            image = image.orDefault(),
            copyTitle = copy_2.orDefault(),
            copySubtitle = copy_1.orDefault()
        )
    }
}
