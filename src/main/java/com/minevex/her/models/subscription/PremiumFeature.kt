/*
 * Holds one premium feature's id, display texts and image.
 */
package com.minevex.her.models.subscription

data class PremiumFeature(
    val id: Int,
    val title: String,
    val description: String,
    val image: String,
    val copyTitle: String,
    val copySubtitle: String
)
