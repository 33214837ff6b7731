/*
 * Contract for publishing the current user, or null, to collectors through a shared flow.
 */
package com.minevex.coredata.livestate

import com.minevex.her.models.users.NewUser
import kotlinx.coroutines.flow.SharedFlow

interface UserLiveState {

    val userFlow: SharedFlow<NewUser?>

    suspend fun notify(user: NewUser?)
}
