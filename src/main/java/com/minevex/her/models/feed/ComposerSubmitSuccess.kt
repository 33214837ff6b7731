/*
 * The success outcome of a composer submission, carrying the resulting user post.
 */
package com.minevex.her.models.feed

data class ComposerSubmitSuccess(val newUserPost: FeedPost.FeedUserPost) : ComposerSubmitResult()
