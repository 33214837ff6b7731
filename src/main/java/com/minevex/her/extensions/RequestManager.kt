package com.minevex.her.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.minevex.coreui.extensions.ImageSize

/**
 * These load functions allow the user to specify if the image should be small or large
 **/
fun RequestManager.loadSmall(url: String): RequestBuilder<Drawable> = load(ImageSize.SMALL.addWidthParamTo(url))

/**
 * Same small sizing for a builder that decodes to Bitmap instead of Drawable, so both load paths
 * request the same URL form.
 */
fun RequestBuilder<Bitmap>.loadSmall(url: String): RequestBuilder<Bitmap> = load(ImageSize.SMALL.addWidthParamTo(url))

fun RequestManager.loadLarge(url: String): RequestBuilder<Drawable> = load(ImageSize.LARGE.addWidthParamTo(url))
