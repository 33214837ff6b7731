/*
 * Turns player state changes into two callbacks: one for ready and one for ended. Every other
 * playback state is ignored.
 */
package com.minevex.her.feed

import com.google.android.exoplayer2.Player

interface VideoAdEventListener : Player.Listener {
    fun onVideoReady()
    fun onVideoEnded()

    /**
     * playWhenReady is not consulted.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) onVideoReady()
        if (playbackState == Player.STATE_ENDED) onVideoEnded()
    }
}
