/*
 * Holds one comment on a post and serves it through the user-generated-content interface. It turns
 * URLs in the text into hyperlinks and classifies the comment by which mix of text, image, gif and
 * link it carries. Both derived values are computed once, on first access.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.PostTextMaxLines
import com.minevex.her.models.replaceUrlsWithHyperlinks
import java.io.Serializable

data class PostComment(
    val id: Long,
    val postId: Long,
    val user: ProfileStub,
    val text: String,
    val image: File?,
    val link: ScrapedLink?,
    val gif: File?,
    val createdAt: Long,
    val likeCount: Int,
    val likedByUser: Boolean,
    val taggedUsers: List<ProfileStub>
): Serializable, UserGeneratedContentItem {

    companion object {
        /**
         * Placeholder comment with -1 ids, empty text and no attachments.
         */
        val NONE: PostComment = PostComment(-1, -1, ProfileStub.none(), "", null, null, null, 0, 0, false, listOf())
    }

    override fun user(): ProfileStub = user

    /**
     * This is built once on first use, so text() returns the hyperlinked form, not the raw text.
     */
    private val textAsHtml: String by lazy { text.replaceUrlsWithHyperlinks() }

    override fun text(): String = textAsHtml

    override fun image(): File? = image

    override fun link(): ScrapedLink? = link

    override fun gif(): File? = gif

    override fun taggedUsers(): List<ProfileStub> = taggedUsers

    override fun maxLines(): PostTextMaxLines {
        return PostTextMaxLines.UNBOUND
    }

    /**
     * The branches are tested in order and the first true one wins; if none match, the comment is
     * EMPTY.
     */
    private val resolvedContentType: PostCommentContentType by lazy {
        when {
            hasOnlyText() -> PostCommentContentType.JUST_TEXT
            hasTextAndImage() -> PostCommentContentType.TEXT_PLUS_IMAGE
            hasJustImage() -> PostCommentContentType.JUST_IMAGE
            hasTextAndGif() -> PostCommentContentType.TEXT_PLUS_GIF
            hasJustGif() -> PostCommentContentType.JUST_GIF
            hasTextAndLink() -> PostCommentContentType.TEXT_PLUS_LINK
            hasJustLink() -> PostCommentContentType.JUST_LINK
            else -> PostCommentContentType.EMPTY
        }
    }

    override fun contentType(): PostCommentContentType = resolvedContentType
}
