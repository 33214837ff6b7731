/*
 * Declares a builder-style image-loading contract. A Builder gathers the source, the size variant,
 * callbacks, cropping, the transition and a placeholder, and build() gives an ImageLoader whose
 * into() applies them to an ImageView.
 */
package com.minevex.coreui

import android.widget.ImageView

interface ImageLoader {

    fun into(imageView: ImageView)

    interface Builder {

        fun load(drawableRes: Int): Builder

        fun load(url: String): Builder

        fun loadSmall(url: String): Builder

        fun loadLarge(url: String): Builder

        fun onSuccess(onSuccess: () -> Unit): Builder

        // The failure callback is optional and defaults to null.
        fun onFailure(onFailure: (() -> Unit)? = null): Builder

        fun circleCrop(): Builder

        fun runTransition(runTransition: Boolean): Builder

        fun setPlaceHolder(imageId: Int): Builder

        fun build(): ImageLoader
    }
}
