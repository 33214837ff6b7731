/*
 * A functional interface, so a lambda can implement it; it receives the NewUser to update.
 */
package com.minevex.corecontracts.user

import com.minevex.her.models.users.NewUser

fun interface UserStorageNotifier {
    fun updateUserAndNotify(user: NewUser)
}
