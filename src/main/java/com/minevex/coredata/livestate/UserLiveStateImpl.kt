/*
 * Keeps the current user in a shared flow. initialize seeds it from local storage, and notify
 * pushes later changes. Both emit on the IO dispatcher.
 */
package com.minevex.coredata.livestate

import com.minevex.coredata.user.UserLocalRepository
import com.minevex.her.models.users.NewUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class UserLiveStateImpl @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
) :
    UserLiveState {

    /**
     * The flow is created with no replay, so an emission reaches only collectors already
     * subscribed and suspends until each has received it.
     */
    private var _userFlow = MutableSharedFlow<NewUser?>()
    override val userFlow: SharedFlow<NewUser?>
        get() = _userFlow.asSharedFlow()

    override suspend fun notify(user: NewUser?) =
        withContext(Dispatchers.IO) {
            _userFlow.emit(user)
        }

    /**
     * A failed local read emits null, the same value as having no user.
     */
    suspend fun initialize() = withContext(Dispatchers.IO) {
        val localUser = userLocalRepository.getUserLocally()
        _userFlow.emit(localUser.getOrNull())
    }

}
