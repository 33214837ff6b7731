package com.minevex.her.login

import com.minevex.her.models.users.NewUser
import rx.Observable

/**
 * Two NewUser streams: the first update, and every update.
 */
interface UserStorage {
    fun observeFirstUserUpdate(): Observable<NewUser>
    fun observeUserUpdates(): Observable<NewUser>
}
