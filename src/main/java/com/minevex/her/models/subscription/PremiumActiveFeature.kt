/*
 * Groups an id with the title, description and image string of a premium feature.
 */
package com.minevex.her.models.subscription

data class PremiumActiveFeature(val id: Int,
                                val title: String,
                                val description: String,
                                val image: String)
