/*
 * Keeps two one-time flags, first dismiss and first like, in the context's default shared
 * preferences. Each flag reads true until its mark method stores false, and the first-methods wrap
 * the current value in an Observable.
 */
package com.minevex.her.meet

import android.content.Context
import androidx.preference.PreferenceManager
import rx.Observable

class AndroidSwipeToLikePreferences(
    private val context: Context
) : SwipeToLikeOrSkipPreferences {

    private fun isFirstDismiss() = PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(FIRST_DISMISS_KEY, true)

    private fun isFirstLike() = PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(FIRST_LIKE_KEY, true)

    /**
     * The flag is read when this method is called, not on subscription, so marking later does not
     * change an Observable already returned.
     */
    override fun firstDismiss(): Observable<Boolean> {
        return Observable.just(isFirstDismiss())
    }

    override fun firstLike(): Observable<Boolean> {
        return Observable.just(isFirstLike())
    }

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so the
     * next firstDismiss() emits false.
     */
    override fun markFirstDismiss() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(FIRST_DISMISS_KEY, false)
            .apply()
    }

    override fun markFirstLike() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(FIRST_LIKE_KEY, false)
            .apply()
    }

    companion object {
        private const val SKIP_COUNT_KEY = "SKIP_COUNT_KEY"
        private const val FIRST_DISMISS_KEY = "FIRST_DISMISS_KEY"
        private const val FIRST_LIKE_KEY = "FIRST_LIKE_KEY"
    }
}
