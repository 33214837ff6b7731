/*
 * Describes a post or comment body as text plus an optional image, GIF and link, and classifies it
 * by which of these are present. In the has* helpers, text counts when it is not blank, an image
 * or GIF counts only when its url is non-blank, and a link counts whenever it is non-null. The
 * helpers are mutually exclusive: each one requires at most one attachment kind and a fixed text
 * state. Content carrying two attachment kinds therefore matches none of them.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.PostTextMaxLines

interface ContentItem {
    fun contentType(): PostCommentContentType

    fun maxLines(): PostTextMaxLines?

    // All data
    fun text(): String

    fun image(): File?

    fun gif(): File?

    fun link(): ScrapedLink?

    // Convenience methods

    @Suppress("ComplexMethod")
    fun hasOnlyText(): Boolean {
        // gif()?.url is null both when there is no GIF and when its url is null, so isNullOrBlank
        // treats a missing file and an empty url alike.
        return text().isNotBlank() &&
                gif()?.url.isNullOrBlank() &&
                image()?.url.isNullOrBlank() &&
                link() == null
    }

    @Suppress("ComplexMethod")
    fun hasTextAndImage(): Boolean {
        // Example: text "hi" with image url "a.jpg" and a null gif and link gives true, but adding
        // a link makes it false.
        return text().isNotBlank() &&
                !image()?.url.isNullOrBlank() &&
                gif()?.url.isNullOrBlank() &&
                link() == null
    }

    @Suppress("ComplexMethod")
    fun hasJustImage(): Boolean {
        return text().isBlank() &&
                !image()?.url.isNullOrBlank() &&
                gif()?.url.isNullOrBlank() &&
                link() == null
    }

    @Suppress("ComplexMethod")
    fun hasTextAndGif(): Boolean {
        return text().isNotBlank() &&
                !gif()?.url.isNullOrBlank() &&
                image()?.url.isNullOrBlank() &&
                link() == null
    }

    @Suppress("ComplexMethod")
    fun hasJustGif(): Boolean {
        return text().isBlank() &&
                !gif()?.url.isNullOrBlank() &&
                image()?.url.isNullOrBlank() &&
                link() == null
    }

    @Suppress("ComplexMethod")
    fun hasTextAndLink(): Boolean {
        return text().isNotBlank() &&
                image()?.url.isNullOrBlank() &&
                gif()?.url.isNullOrBlank() &&
                link() != null
    }

    @Suppress("ComplexMethod")
    fun hasJustLink(): Boolean {
        return text().isBlank() &&
                image()?.url.isNullOrBlank() &&
                gif()?.url.isNullOrBlank() &&
                link() != null
    }
}
