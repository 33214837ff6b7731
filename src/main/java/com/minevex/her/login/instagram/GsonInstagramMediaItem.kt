/*
 * A single media entry whose mediaUrl is read from the media_url key and may be null.
 */
package com.minevex.her.login.instagram

import com.google.gson.annotations.SerializedName

class GsonInstagramMediaItem(
    @SerializedName("media_url") val mediaUrl: String?, id: String
)
