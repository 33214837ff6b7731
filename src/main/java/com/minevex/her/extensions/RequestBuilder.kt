/*
 * Adds lambda shortcuts for Glide drawable requests: each wraps one callback in a RequestListener
 * attached with addListener, so calls chain on the builder, while the other callback returns false
 * and leaves that outcome to Glide.
 */
package com.minevex.her.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Drawable>.doOnError(onError: (e: GlideException?) -> Boolean) = addListener(object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning true tells Glide the failure is handled, so the target skips its own failure
        // handling, such as showing an error drawable.
        return onError(e)
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) = false
})

fun RequestBuilder<Drawable>.doOnSuccess(onSuccess: () -> Boolean) = addListener(object : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Likewise, true here stops Glide from handing the loaded drawable to the target.
        return onSuccess()
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false

})
