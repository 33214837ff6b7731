/*
 * Reads and writes the current user on the application singleton, and exposes the singleton's
 * relay as the stream of user changes.
 */
package com.minevex.her.util

import com.minevex.her.login.UserStorage
import com.minevex.her.models.users.NewUser
import javax.inject.Inject
import rx.Observable

class UserStorageImpl @Inject constructor() : UserStorage {
    override fun saveNewUser(user: NewUser) {
        HerApplication.instance.user = user
    }

    /**
     * A null user is returned as NewUser.EMPTY, never as null.
     */
    override fun retrieveUser(): NewUser = HerApplication.instance.user ?: NewUser.EMPTY

    /**
     * first() ends after one emission. In RxJava 1 it signals NoSuchElementException if the relay
     * completes without emitting.
     */
    override fun observeFirstUserUpdate(): Observable<NewUser?> = observeUserUpdates().first()

    override fun observeUserUpdates(): Observable<NewUser?> =
        HerApplication.instance.userRelay
}
