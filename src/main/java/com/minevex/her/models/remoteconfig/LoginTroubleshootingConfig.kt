/*
 * Login troubleshooting settings from JSON: whether the help link shows and the URL it opens.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class LoginTroubleshootingConfig(
    @SerializedName("trouble_loginlink_shouldshow")
    val isTroubleshootingLinkVisible: Boolean,

    @SerializedName("trouble_login_helplink")
    val troubleshootUrl: String
)
