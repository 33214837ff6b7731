/*
 * Collects image-loading choices through chained calls and turns them into a GlideImageLoader in
 * build. Exactly one source is kept, a URL string or a drawable resource id, together with the
 * ImageLoaderType chosen by the load variant called; a later load call overwrites an earlier one.
 * Crop and error-image options build up in one RequestOptions. That RequestOptions is created only
 * when one of them is first used, so it stays null if neither is called.
 */
package com.minevex.her.api

import android.content.Context

import com.bumptech.glide.request.RequestOptions
import com.minevex.coreui.ImageLoader

class GlideImageLoaderBuilder(private val context: Context) : ImageLoader.Builder {

    /**
     * Holds a String or an Int drawable id; build passes it on as the model.
     */
    private var url: Any? = null
    private var type: ImageLoaderType? = null
    private var onSuccess: (() -> Unit)? = null
    private var onFailure: (() -> Unit)? = null
    private var runTransition: Boolean = false
    /**
     * Shared by circleCrop and setPlaceHolder, so calling both stacks their options on one object.
     */
    private var requestOptions: RequestOptions? = null

    private fun initRequestOptionsIfNeeded() {
        if (requestOptions == null) {
            requestOptions = RequestOptions()
        }
    }

    override fun loadLarge(url: String): ImageLoader.Builder {
        this.url = url
        this.type = ImageLoaderType.LARGE
        return this
    }

    override fun loadSmall(url: String): ImageLoader.Builder {
        this.url = url
        this.type = ImageLoaderType.SMALL
        return this
    }

    override fun load(url: String): ImageLoader.Builder {
        this.url = url
        this.type = ImageLoaderType.DEFAULT
        return this
    }

    override fun load(drawableRes: Int): ImageLoader.Builder {
        this.url = drawableRes
        this.type = ImageLoaderType.DEFAULT
        return this
    }

    override fun onSuccess(onSuccess: () -> Unit): ImageLoader.Builder {
        this.onSuccess = onSuccess
        return this
    }

    override fun onFailure(onFailure: (() -> Unit)?): ImageLoader.Builder {
        this.onFailure = onFailure
        return this
    }

    override fun circleCrop(): ImageLoader.Builder {
        initRequestOptionsIfNeeded()
        requestOptions?.circleCrop()
        return this
    }

    override fun setPlaceHolder(imageId: Int): ImageLoader.Builder {
        initRequestOptionsIfNeeded()
        // The id goes to RequestOptions.error, the image used when loading fails.
        requestOptions?.error(imageId)
        return this
    }

    /**
     * Needs a load call first. With no model it throws a plain Exception; with no type it throws
     * UninitializedPropertyAccessException. Success and failure callbacks may stay null.
     */
    override fun build(): ImageLoader {
        val model = url ?: throw Exception("ImageLoader need to set an Image URL")
        val loaderType = type ?: throw UninitializedPropertyAccessException("lateinit property type has not been initialized")
        return GlideImageLoader(
            context,
            model,
            loaderType,
            onSuccess,
            onFailure,
            runTransition,
            requestOptions
        )
    }

    override fun runTransition(runTransition: Boolean): ImageLoader.Builder {
        this.runTransition = runTransition
        return this
    }
}
