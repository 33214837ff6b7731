/*
 * Serializable width, height and duration of a media item.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class MediaMetadata(
    val width: Int,
    val height: Int,
    val duration: Int
) : Serializable {
    companion object {
        /**
         * Each call builds a new instance with all three fields set to -1.
         */
        fun empty(): MediaMetadata {
            return MediaMetadata(
                -1, -1, -1
            )
        }
    }
}
