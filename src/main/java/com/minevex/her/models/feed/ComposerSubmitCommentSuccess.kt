/*
 * Composer submit result for a success, carrying the new user PostComment.
 */
package com.minevex.her.models.feed

data class ComposerSubmitCommentSuccess(
    val newUserComment: PostComment
) : ComposerSubmitResult()
