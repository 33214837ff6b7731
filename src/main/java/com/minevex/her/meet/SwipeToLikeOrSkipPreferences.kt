/*
 * Declares reads and one-way marks for the first-dismiss and first-like flags.
 */
package com.minevex.her.meet

import rx.Observable

interface SwipeToLikeOrSkipPreferences {
    fun firstDismiss(): Observable<Boolean>
    fun firstLike(): Observable<Boolean>
    fun markFirstDismiss()
    fun markFirstLike()
}
