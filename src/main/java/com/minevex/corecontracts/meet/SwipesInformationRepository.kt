/*
 * Counters for likes, skips and swipes across learning mode, the meet session and the login
 * session, with getters, increments, milestone checks and a listener for swipe count changes.
 */
package com.minevex.corecontracts.meet

interface SwipesInformationRepository {
    fun getLikeCount(): Int
    fun getSkipCount(): Int

    fun incrementLikeCount()
    fun incrementSkipCount()

    fun getLearningModeSwipeCount(): Int
    fun getLearningModeSkipCount(): Int

    fun getMeetSessionSwipeCount(): Int
    fun getMeetSessionLikeCount(): Int
    fun getMeetSessionSkipCount(): Int
    fun getLoginSessionSwipeCount(): Int
    fun getSwipeCount(): Int
    fun getConsecutiveLikeCount(): Int
    fun getConsecutiveSkipCount(): Int
    /**
     * Stores a skip count for a missed match, which getSkipCountWhenMissedMatch reads back.
     */
    fun setSkipCountWhenMissedMatch(count: Int)
    fun getSkipCountWhenMissedMatch(): Int
    fun getConfirmedMatchesCount(): Int

    fun hasCountedFiveSwipes(): Boolean
    fun hasCountedTwentySwipes(): Boolean
    fun hasCountedSeventyFiveSwipes(): Boolean

    fun increaseConfirmedMatchesCount()
    fun startTrackingFromNewSession()
    /**
     * Registers a callback that receives an Int count.
     */
    fun setSwipeCountChangedListener(countChangedListener : (Int) -> Unit)
}
