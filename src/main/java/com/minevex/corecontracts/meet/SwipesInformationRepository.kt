package com.minevex.corecontracts.meet

interface SwipesInformationRepository {
    val likeCount: Int
    val skipCount: Int

    fun incrementLikeCount()
    fun incrementSkipCount()

    val learningModeSwipeCount: Int
    val learningModeSkipCount: Int

    val meetSessionSwipeCount: Int
    val meetSessionLikeCount: Int
    val meetSessionSkipCount: Int
    val loginSessionSwipeCount: Int
    val swipeCount: Int
    val consecutiveLikeCount: Int
    val consecutiveSkipCount: Int
    /**
     * The only count callers can set directly; every other count is read-only here.
     */
    var skipCountWhenMissedMatch: Int
    val confirmedMatchesCount: Int

    fun hasCountedFiveSwipes(): Boolean
    fun hasCountedTwentySwipes(): Boolean
    fun hasCountedSeventyFiveSwipes(): Boolean

    fun increaseConfirmedMatchesCount()
    fun startTrackingFromNewSession()
    /**
     * Takes a single (Int) -> Unit listener, not an add/remove pair.
     */
    fun setSwipeCountChangedListener(countChangedListener : (Int) -> Unit)
}
