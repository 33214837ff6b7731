/*
 * Stores a user in shared preferences, as a token under the login_token key and a Gson JSON copy
 * under LAST_USER_NEW, and rebuilds a NewUser from that JSON. removeUser clears every other stored
 * key except protected ones.
 */
package com.minevex.her.storedvariables

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.minevex.corecontracts.preferences.Keys
import com.minevex.her.R
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.orDefault
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.models.users.NewUser

@Deprecated("https://issues.example/browse/HA-6951")
class UserDataSource(private val context: Context) {
    private val userPreferences by lazy { context.getSharedPreferences() }

    fun updateUser(user: NewUser?) {
        userPreferences.edit().apply {
            // A null user stores an empty token. Its JSON value is null, and putString with null
            // removes LAST_USER_NEW, so getUser then returns null.
            putString(context.getString(R.string.login_token), user?.token ?: "")
            putString(
                "LAST_USER_NEW",
                user?.let { Gson().toJson(GsonUserResponse.fromUser(it)) ?: "" }
            )
        }.apply()
    }

    fun getUser(): NewUser? {
        val preferenceUser = userPreferences.getString("LAST_USER_NEW", "")

        // An absent or empty JSON string means no user was saved.
        return if (preferenceUser.isNullOrEmpty()) {
            null
        } else {
            try {
                val response = GsonBuilder().create().fromJson(
                    preferenceUser,
                    GsonUserResponse::class.java
                )

                response?.toUser()
            } catch (ex: JsonSyntaxException) {
                null
            } catch (ex: IllegalStateException) {
                null
            }
        }
    }

    fun removeUser(user: NewUser) {
        context.getSharedPreferences().all
            .filterNot { (key, _) ->
                Keys.nonDeletableKeys.any { it == key }
            }
            .filterNot { (key, _) ->
                key.startsWith("${user.profile.id.orDefault()}_")
            }
            .forEach { (key, _) ->
                context.getPreferencesEditor().remove(key).apply()
            }
    }
}
