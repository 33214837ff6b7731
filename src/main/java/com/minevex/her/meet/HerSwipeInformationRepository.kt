/*
 * Keeps like, skip and swipe counters in SharedPreferences and derives session, streak and
 * milestone values from them. A like or skip adds one to its own total, its streak and the shared
 * swipe total, and zeroes the opposite streak. The like path also advances the learning swipe
 * counter, and the skip path advances the learning skip counter. startTrackingFromNewSession
 * snapshots the three totals so the getMeetSession methods can return the gain since then. The
 * confirmed matches count lives in StoredVariables rather than these preferences. An optional
 * listener gets the new swipe total on every like or skip.
 */
package com.minevex.her.meet

import android.content.Context
import android.content.SharedPreferences
import com.minevex.corecontracts.meet.SwipesInformationRepository
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HerSwipeInformationRepository @Inject constructor(
        @ApplicationContext private val context: Context
) : SwipesInformationRepository {

    /**
     * Built on first use; only the confirmed matches methods use it.
     */
    private val storedVariables: StoredVariables by lazy { SharedPreferencesStoredVariables() }
    /**
     * Built on first use; every other counter and flag in this class is read and written through
     * this one object.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences()
    }

    /**
     * Holds a single listener: each call to setSwipeCountChangedListener replaces the previous
     * one, and while it is null increments notify nobody.
     */
    private var countListener: ((Int) -> Unit)? = null

    /**
     * Advanced only by incrementLikeCount, so it counts likes despite its name; never reset in
     * this class.
     */
    override fun getLearningModeSwipeCount(): Int {
        return preferences.getInt(LEARNING_MODE_SWIPE_COUNTER_KEY, 0)
    }

    /**
     * Advanced only by incrementSkipCount; never reset in this class.
     */
    override fun getLearningModeSkipCount(): Int {
        return preferences.getInt(LEARNING_MODE_SKIP_COUNTER_KEY, 0)
    }

    /**
     * Sum of all likes and skips, since both paths call incrementSwipeCount; an absent key reads
     * as 0.
     */
    override fun getSwipeCount(): Int {
        return preferences.getInt(SWIPES_COUNT_KEY, 0)
    }

    private fun getStartedSessionSwipeCount(): Int {
        return preferences.getInt(SWIPES_COUNT_ON_SESSION_START_KEY, 0)
    }

    private fun getStartedSessionSkipCount(): Int {
        return preferences.getInt(SKIPS_COUNT_ON_SESSION_START_KEY, 0)
    }

    private fun getStartedSessionLikeCount(): Int {
        return preferences.getInt(LIKES_COUNT_ON_SESSION_START_KEY, 0)
    }

    /**
     * After a skip this is at least 1 and the like streak is 0; a like zeroes it.
     */
    override fun getConsecutiveSkipCount(): Int {
        return preferences.getInt(SKIPS_CONSECUTIVE_KEY, 0)
    }

    override fun getConsecutiveLikeCount(): Int {
        return preferences.getInt(LIKES_CONSECUTIVE_KEY, 0)
    }

    override fun getSkipCount(): Int {
        return preferences.getInt(SKIP_COUNT_KEY, 0)
    }

    override fun getLikeCount(): Int {
        return preferences.getInt(LIKE_COUNT_KEY, 0)
    }

    /**
     * Each step is a separate read-modify-write with apply(), which updates the in-memory values
     * at once so the next read sees them. The listener therefore fires after the skip total, skip
     * streak and swipe total are updated, but before the learning skip counter is. Example: like,
     * like, skip gives like streak 0, skip streak 1 and swipes 3.
     */
    override fun incrementSkipCount() {
        val skipCount = preferences.getInt(SKIP_COUNT_KEY, 0)
        preferences.edit().putInt(SKIP_COUNT_KEY, skipCount + 1).apply()
        incrementConsecutiveSkips()
        incrementSwipeCount()
        incrementLearningModeSkipCount()
    }

    /**
     * The like streak is zeroed before the skip streak is bumped, so any like breaks a skip run.
     */
    private fun incrementConsecutiveSkips(){
        resetConsecutiveLikesCount()
        val consecutiveSkipCount = preferences.getInt(SKIPS_CONSECUTIVE_KEY, 0)
        preferences.edit().putInt(SKIPS_CONSECUTIVE_KEY, consecutiveSkipCount + 1).apply()
    }

    private fun resetConsecutiveLikesCount(){
        preferences.edit().putInt(LIKES_CONSECUTIVE_KEY, 0).apply()
    }

    /**
     * Mirrors incrementSkipCount, with the roles of the like and skip counters swapped.
     */
    override fun incrementLikeCount() {
        val likeCount = preferences.getInt(LIKE_COUNT_KEY, 0)
        preferences.edit().putInt(LIKE_COUNT_KEY, likeCount + 1).apply()
        incrementConsecutiveLikes()
        incrementSwipeCount()
        incrementLearningModeSwipeCount()
    }

    private fun incrementConsecutiveLikes(){
        resetConsecutiveSkipCount()
        val consecutiveLikeCount = preferences.getInt(LIKES_CONSECUTIVE_KEY, 0)
        preferences.edit().putInt(LIKES_CONSECUTIVE_KEY, consecutiveLikeCount + 1).apply()
    }

    private fun resetConsecutiveSkipCount(){
        preferences.edit().putInt(SKIPS_CONSECUTIVE_KEY, 0).apply()
    }

    /**
     * The listener is invoked on the calling thread, right after the new total is stored.
     */
    private fun incrementSwipeCount(): Int {
        val swipesCount = preferences.getInt(SWIPES_COUNT_KEY, 0)
        val newSwipesCount = swipesCount + 1
        preferences.edit().putInt(SWIPES_COUNT_KEY, newSwipesCount).apply()
        countListener?.invoke(newSwipesCount)
        return newSwipesCount
    }

    /**
     * Until this is first called, the snapshot keys are absent and read as 0, so the session
     * counts equal the totals. The three snapshots are written with separate apply() calls.
     */
    override fun startTrackingFromNewSession() {
        val swipesCount = getSwipeCount()
        val skipsCount = getSkipCount()
        val likesCount = getLikeCount()
        preferences.edit().putInt(SWIPES_COUNT_ON_SESSION_START_KEY, swipesCount).apply()
        preferences.edit().putInt(SKIPS_COUNT_ON_SESSION_START_KEY, skipsCount).apply()
        preferences.edit().putInt(LIKES_COUNT_ON_SESSION_START_KEY, likesCount).apply()
    }

    /**
     * Example: total swipes 30 with a snapshot of 25 gives 5.
     */
    override fun getMeetSessionSwipeCount(): Int {
        val startedSessionSwipeCount = getStartedSessionSwipeCount()
        return subtractFromSessionStartCount(getSwipeCount(), startedSessionSwipeCount)

    }

    override fun getMeetSessionSkipCount(): Int {
        val startedSessionSkipCount = getStartedSessionSkipCount()
        return subtractFromSessionStartCount(getSkipCount(), startedSessionSkipCount)
    }

    override fun getMeetSessionLikeCount(): Int {
        val startedSessionLikeCount = getStartedSessionLikeCount()
        return subtractFromSessionStartCount(getLikeCount(), startedSessionLikeCount)
    }

    /**
     * Returns the total swipe count unchanged; nothing in this class resets it.
     */
    override fun getLoginSessionSwipeCount(): Int {
        return getSwipeCount()
    }

    /**
     * One-shot check: the first call made while the total is 5 or more stores the flag and returns
     * true. Every later call returns false, even if the count passed 5 long before that first
     * call. The flag is never cleared here.
     */
    override fun hasCountedFiveSwipes(): Boolean {
        val hasCounted = preferences.getBoolean(HAS_COUNTED_FIVE_SWIPES, false)

        val countReached = getSwipeCount() >= 5

        if (countReached && !hasCounted) {
            preferences.edit().putBoolean(HAS_COUNTED_FIVE_SWIPES, true).apply()
            return true
        }

        return false
    }

    /**
     * Same one-shot rule as hasCountedFiveSwipes, with a threshold of 20 and its own flag.
     */
    override fun hasCountedTwentySwipes(): Boolean {
        val hasCounted = preferences.getBoolean(HAS_COUNTED_TWENTY_SWIPES, false)

        val countReached = getSwipeCount() >= 20

        if (countReached && !hasCounted) {
            preferences.edit().putBoolean(HAS_COUNTED_TWENTY_SWIPES, true).apply()
            return true
        }

        return false
    }

    /**
     * Same one-shot rule, with a threshold of 75 and its own flag.
     */
    override fun hasCountedSeventyFiveSwipes(): Boolean {
        val hasCounted = preferences.getBoolean(HAS_COUNTED_SEVENTY_FIVE_SWIPES, false)

        val countReached = getSwipeCount() >= 75

        if (countReached && !hasCounted) {
            preferences.edit().putBoolean(HAS_COUNTED_SEVENTY_FIVE_SWIPES, true).apply()
            return true
        }

        return false
    }

    override fun setSwipeCountChangedListener(countChangedListener: (Int) -> Unit) {
        countListener = countChangedListener
    }

    override fun getConfirmedMatchesCount(): Int {
        return storedVariables.getConfirmedMatchesCount()
    }

    /**
     * Read-modify-write through StoredVariables; it has no link to the swipe counters.
     */
    override fun increaseConfirmedMatchesCount() {
        val newCount = getConfirmedMatchesCount() + 1
        storedVariables.setConfirmedMatchesCount(newCount)
    }

    /**
     * Stores the given value as is, under a literal key that is kept outside the companion object.
     */
    override fun setSkipCountWhenMissedMatch(count: Int) {
        val editor = preferences.edit()
        // Must match the key string in getSkipCountWhenMissedMatch exactly, since the two are
        // typed separately.
        editor.putInt("KEY_MISSED_MATCH_COUNTER", count)
        editor.apply()
    }

    override fun getSkipCountWhenMissedMatch(): Int {
        return preferences.getInt("KEY_MISSED_MATCH_COUNTER", 0)
    }

    /**
     * Returns the new value, like incrementSwipeCount, but it does not notify the listener.
     */
    private fun incrementLearningModeSwipeCount(): Int {
        val swipesCount = preferences.getInt(LEARNING_MODE_SWIPE_COUNTER_KEY, 0)
        val newSwipesCount = swipesCount + 1
        val editor = preferences.edit()
        editor.putInt(LEARNING_MODE_SWIPE_COUNTER_KEY, newSwipesCount)
        editor.apply()
        return newSwipesCount
    }

    private fun incrementLearningModeSkipCount(): Int {
        val swipesCount = preferences.getInt(LEARNING_MODE_SKIP_COUNTER_KEY, 0)
        val newSwipesCount = swipesCount + 1
        val editor = preferences.edit()
        editor.putInt(LEARNING_MODE_SKIP_COUNTER_KEY, newSwipesCount)
        editor.apply()
        return newSwipesCount
    }

    /**
     * Subtracts only a positive snapshot. A zero or absent snapshot leaves the count unchanged,
     * for example count 12 with start 0 returns 12.
     */
    private fun subtractFromSessionStartCount(count: Int, startedSessionCount: Int): Int {
        var adjustedCount = count
        if (startedSessionCount > 0) {
            adjustedCount -= startedSessionCount
        }
        return adjustedCount
    }

    /**
     * Preference key strings; renaming one leaves its stored value behind, and that counter reads
     * as 0 again.
     */
    companion object {
        private const val SWIPES_COUNT_KEY = "swipes_count"
        private const val SKIP_COUNT_KEY = "SKIP_COUNT_KEY"
        private const val LIKE_COUNT_KEY = "LIKE_COUNT_KEY"
        private const val HAS_COUNTED_FIVE_SWIPES = "has_counted_five_swipes"
        private const val HAS_COUNTED_TWENTY_SWIPES = "has_counted_twenty_swipes"
        private const val HAS_COUNTED_SEVENTY_FIVE_SWIPES = "has_counted_seventy_five_swipes"
        private const val SWIPES_COUNT_ON_SESSION_START_KEY = "swipes_count_on_session_start"
        private const val SKIPS_COUNT_ON_SESSION_START_KEY = "skips_count_on_session_start"
        private const val LIKES_COUNT_ON_SESSION_START_KEY = "likes_count_on_session_start"
        private const val SKIPS_CONSECUTIVE_KEY = "skips_consecutive_start"
        private const val LIKES_CONSECUTIVE_KEY = "likes_consecutive_start"
        private const val LEARNING_MODE_SWIPE_COUNTER_KEY = "LEARNING_MODE_SWIPE_COUNTER_KEY"
        private const val LEARNING_MODE_SKIP_COUNTER_KEY = "LEARNING_MODE_SKIP_COUNTER_KEY"
    }
}
