/*
 * Callbacks for rewind, like, skip and superlike; only like receives a position.
 */
package com.minevex.feature_profile.profile

interface OnLikeSkipRewindListener {
    fun onRewindClick()
    fun onLikeClick(position: Int)
    fun onSkipClick()
    fun onSuperlikeClick()
}
