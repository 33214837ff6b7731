/*
 * Builds one Glide request for a url or a drawable resource and starts it into an ImageView. The
 * request is picked from the model's kind and the loader type. The optional request options and a
 * cross-fade are then added on top. Last, the success and failure callbacks are attached, and
 * their lambdas return false.
 */
package com.minevex.her.api

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.minevex.coreui.ImageLoader
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.loadSmall

/**
 * Loads a url or a drawable resource with Glide. The callbacks only observe the load: the image is
 * always handed to the view.
 */
class GlideImageLoader(
    private val context: Context,
    private val model: Any,
    private val type: ImageLoaderType,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
    private val runTransition: Boolean,
    private val requestOptions: RequestOptions?
) : ImageLoader {

    override fun into(imageView: ImageView) {
        val requestManager = Glide.with(context)
        // A String model with SMALL or LARGE goes through the matching sized-load extension. An
        // Int drawable resource, or a String with DEFAULT, falls through to the plain load.
        var request = when {
            model is String && type == ImageLoaderType.SMALL -> requestManager.loadSmall(model)
            model is String && type == ImageLoaderType.LARGE -> requestManager.loadLarge(model)
            else -> requestManager.load(model)
        }
        // Options are applied before the transition, so the builder's circleCrop or error drawable
        // reach this request. When they are null the request keeps Glide's defaults.
        requestOptions?.let { request = request.apply(it) }
        if (runTransition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        request
            .doOnSuccess { onSuccess?.invoke(); false }
            .doOnError { onFailure?.invoke(); false }
            .into(imageView)
    }
}
