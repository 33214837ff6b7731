package com.minevex.her.login

import com.minevex.her.models.users.NewUser
import rx.Observable

/**
 * The stored user, and two NewUser streams: the first update, and every update. An update may be
 * null when the user is removed.
 */
interface UserStorage {
    fun saveNewUser(user: NewUser)
    fun retrieveUser(): NewUser
    fun observeFirstUserUpdate(): Observable<NewUser?>
    fun observeUserUpdates(): Observable<NewUser?>
}
