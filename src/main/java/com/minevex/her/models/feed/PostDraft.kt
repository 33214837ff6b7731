/*
 * Mutable state of a post being composed for a community; attachment ids start at 0, the gif at
 * null, and tagged users and links as empty mutable lists.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.communities.Community
import com.minevex.her.models.gif.GifSearchResult

data class PostDraft(
    var community: Community,
    override var text: String = "",
    override var imageAttachmentId: Int = 0,
    override var gifAttachment: GifSearchResult? = null,
    override val taggedUsers: MutableList<ProfileStub> = mutableListOf(),
    override var linkAttachmentId: Int = 0,
    override val links: MutableList<ScrapedLink> = mutableListOf()
) : Draft
