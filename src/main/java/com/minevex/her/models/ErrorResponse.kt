/*
 * Holds an error message and, through Gson's suspended_account key, an optional suspended-account
 * record that defaults to null.
 */
package com.minevex.her.models

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.profiles.SuspendedAccount

data class ErrorResponse(val error: String?,
                         @SerializedName("suspended_account") val suspendedAccount: SuspendedAccount? = null)
