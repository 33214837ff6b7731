/*
 * Writes the given user to the same application-singleton field that UserStorageImpl reads and
 * writes.
 */
package com.minevex.her.util

import com.minevex.corecontracts.user.UserStorageNotifier
import com.minevex.her.models.users.NewUser
import javax.inject.Inject

class UserStorageNotifierImpl @Inject constructor() : UserStorageNotifier {
    override fun updateUserAndNotify(user: NewUser) {
        HerApplication.instance.user = user
    }
}
