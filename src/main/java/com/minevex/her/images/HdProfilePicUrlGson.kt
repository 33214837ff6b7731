/*
 * Nullable image URL and size, mapped into an IGImage.
 */
package com.minevex.her.images

import com.minevex.her.models.images.IGImage
import com.minevex.her.models.orDefault

data class HdProfilePicUrlGson(val height: Int?, val url: String?, val width: Int?) {
    /**
     * Passes url, width and height in that order, each through orDefault.
     */
    fun toIGImage(): IGImage =
        IGImage(url.orDefault(), width.orDefault(), height.orDefault())
}
