/*
 * Reads, writes and deletes a single token string in the app's shared preferences, under the key
 * named by the login_token string resource.
 */
package com.minevex.her.storedvariables

import android.content.Context
import com.minevex.her.R
import com.minevex.her.extensions.getSharedPreferences

@Deprecated("https://issues.example/browse/HA-6951")
class TokenDataSource(private val context: Context) {
    private val tokenPreferences by lazy { context.getSharedPreferences() }

    fun getToken(): String {
        // A missing key and a stored null both come back as an empty string, so callers never get
        // null.
        return tokenPreferences.getString(context.getString(R.string.login_token), "") ?: ""
    }

    fun setToken(token: String) {
        tokenPreferences.edit().putString(context.getString(R.string.login_token), token).apply()
    }

    fun removeToken() {
        tokenPreferences.edit().remove(context.getString(R.string.login_token))?.apply()
    }
}
