/*
 * Declares a fluent image-loading contract: each Builder option returns a Builder so calls chain,
 * build() yields an ImageLoader, and into() starts loading into the given ImageView.
 */
package com.minevex.coreui.imageloader

import android.widget.ImageView

interface ImageLoader {

    fun into(imageView: ImageView)

    interface Builder {

        fun load(url: String): Builder

        fun load(drawableRes: Int): Builder

        fun loadSmall(url: String): Builder

        fun loadLarge(url: String): Builder

        fun onSuccess(onSuccess: () -> Unit): Builder

        // The callback is nullable and defaults to null, so onFailure() may be called without an
        // argument.
        fun onFailure(onFailure: (() -> Unit)? = null): Builder

        fun circleCrop(): Builder

        fun runTransition(runTransition: Boolean): Builder

        fun setPlaceHolder(imageId: Int): Builder

        fun build(): ImageLoader
    }
}
