/*
 * Declares fetching the current NewUser remotely, wrapped in a Result.
 */
package com.minevex.coredata.user

import com.minevex.her.models.users.NewUser

interface UserRemoteRepository {
    suspend fun getUserRemotely(): Result<NewUser>
}
