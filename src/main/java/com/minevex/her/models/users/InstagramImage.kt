/*
 * Non-null, serializable Instagram image with its view flag and order.
 */
package com.minevex.her.models.users

import java.io.Serializable

data class InstagramImage(
    val id: String,
    val instagramId: String,
    val url: String,
    val isViewEnabled: Boolean,
    val order: Int
) : Serializable
