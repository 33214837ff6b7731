/*
 * Mutable Draft of a comment on a FeedPost, holding text, image, GIF and link attachments, tagged
 * users and scraped links.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.gif.GifSearchResult

data class CommentDraft(
    val post: FeedPost,
    override var text: String = "",
    override var imageAttachmentId: Int = 0,
    override var gifAttachment: GifSearchResult? = null,
    override val taggedUsers: MutableList<ProfileStub> = mutableListOf(),
    override var linkAttachmentId: Int = 0,
    override val links: MutableList<ScrapedLink> = mutableListOf()
) : Draft {

    companion object {
        /**
         * EMPTY is one shared instance with mutable vars and lists, so any edit to it is seen
         * wherever EMPTY is used.
         */
        val EMPTY = CommentDraft(FeedPost.UnknownType)
    }
}
