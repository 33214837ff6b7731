/*
 * Exposes first-dismiss and first-like flags as observables, with methods to mark each.
 */
package com.minevex.her.meet

import rx.Observable

interface SwipeToLikePreferences {
    fun firstDismiss(): Observable<Boolean>
    fun firstLike(): Observable<Boolean>
    fun markFirstDismiss()
    fun markFirstLike()
}
