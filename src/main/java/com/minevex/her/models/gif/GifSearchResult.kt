/*
 * Serializable GIF search hit; gifRatio falls back to 1.0 when omitted.
 */
package com.minevex.her.models.gif

import java.io.Serializable

data class GifSearchResult(
    val fullSizeUrl: String,
    val gifRatio: Float = 1.0f,
    val id: String
) : Serializable
