/*
 * Maps the JSON key show_newlayout_for_wlm through Gson to a flag.
 */
package com.minevex.her.models.config

import com.google.gson.annotations.SerializedName

data class DiscoverConfig(
    @SerializedName("show_newlayout_for_wlm")
    val showNewLayoutWhoLikedMe: Boolean = true
) {
    companion object {
        /**
         * Builds a new instance with the flag set true.
         */
        fun DEFAULT() = DiscoverConfig(showNewLayoutWhoLikedMe = true)
    }
}
