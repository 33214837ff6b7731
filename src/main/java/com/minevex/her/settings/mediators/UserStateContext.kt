/*
 * Caches the session token and current user in companion-object fields shared by all instances,
 * backed by token and user data sources. initialize must run before getToken or getTokenSync,
 * because token is lateinit and reading it earlier throws.
 */
package com.minevex.her.settings.mediators

import android.content.Context
import com.minevex.her.models.users.NewUser
import com.minevex.her.storedvariables.TokenDataSource
import com.minevex.her.storedvariables.UserDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserStateContext(
  private val userDataSource: UserDataSource,
  private val tokenDataSource: TokenDataSource
) {
  constructor(context: Context) : this(UserDataSource(context), TokenDataSource(context))

  companion object {
    private lateinit var token: String
    private var user: NewUser? = null
  }

  fun initialize() {
    token = tokenDataSource.getToken()
    user = userDataSource.getUser()
  }

  fun setToken(user: NewUser?) {
    // A null user or null token stores an empty string rather than removing the entry.
    token = user?.token ?: ""

    tokenDataSource.setToken(token)
  }

  suspend fun getToken() =
    withContext(Dispatchers.IO) {
      getTokenSync()
    }

  fun getTokenSync() = token

  fun setUser(newUser: NewUser?) {
    user = newUser
    userDataSource.updateUser(newUser)
  }

  fun getUser() = getUserSync()

  fun getUserSync(): NewUser? {
    // Lazily reloads from storage when the cache is empty, for example after removeUser.
    if (user == null) {
      user = userDataSource.getUser()
    }

    return user
  }

  suspend fun removeUser(newUser: NewUser) =
    withContext(Dispatchers.IO) {
      user = null

      userDataSource.removeUser(newUser)
      tokenDataSource.removeToken()
      token = ""
    }
}
