/*
 * Gson-mapped record pairing a raw login method key with whether that method is linked.
 */
package com.minevex.her.models.login.connectedaccounts

import com.google.gson.annotations.SerializedName

data class ConnectedAccount(
    @SerializedName("login_method")
    val loginMethod: String,
    @SerializedName("link_state")
    var isLinked: Boolean = false
) {
    /**
     * Recomputed on each read by exact, case-sensitive key match; any unmatched key gives UNKNOWN.
     */
    val knownLoginMethod: LoginMethodType
        get() = LoginMethodType.entries.find { it.key == loginMethod } ?: LoginMethodType.UNKNOWN
}
