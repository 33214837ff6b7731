/*
 * Gson model of a connected-account JSON entry; each field is null when its key is missing.
 */
package com.minevex.her.login.connectedaccounts

import com.google.gson.annotations.SerializedName

data class GsonConnectedAccounts(
    @SerializedName(value = "login_method") val loginMethod: String? = null,
    @SerializedName(value = "link_state") val isLinked: Boolean? = null
)
