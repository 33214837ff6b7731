package com.minevex.her.storedvariables

import android.content.Context
import com.minevex.her.R
import com.minevex.her.extensions.getSharedPreferences

@Deprecated("https://issues.example/browse/HA-6951")
class TokenDataSource(private val context: Context) {
    private val getTokenPreferences by lazy { context.getSharedPreferences() }

    fun getToken(): String {
        // A missing token reads as an empty string, never null.
        return getTokenPreferences.getString(context.getString(R.string.login_token), "") ?: ""
    }

    fun setToken(token: String) {
        getTokenPreferences.edit().putString(context.getString(R.string.login_token), token).apply()
    }

    fun removeToken() {
        getTokenPreferences.edit().remove(context.getString(R.string.login_token))?.apply()
    }
}
