/*
 * The kinds of content a comment can carry, as chosen by PostComment.
 */
package com.minevex.her.models.feed

enum class PostCommentContentType {
    EMPTY, JUST_TEXT, JUST_IMAGE, JUST_GIF, JUST_LINK, TEXT_PLUS_IMAGE, TEXT_PLUS_GIF, TEXT_PLUS_LINK
}
