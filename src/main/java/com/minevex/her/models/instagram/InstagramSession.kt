/*
 * Immutable holder for one access token string, with data-class equality.
 */
package com.minevex.her.models.instagram

data class InstagramSession(
        val accessToken: String
)
