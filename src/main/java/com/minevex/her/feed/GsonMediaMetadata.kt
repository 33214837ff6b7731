/*
 * Converts three nullable ints into MediaMetadata, passing w, h and d in that order, each run
 * through orDefault.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.MediaMetadata
import com.minevex.her.models.orDefault

data class GsonMediaMetadata(private val w: Int?, private val h: Int?, private val d: Int?) {
    fun toMediaMetadata(): MediaMetadata = MediaMetadata(w.orDefault(), h.orDefault(), d.orDefault())
}
