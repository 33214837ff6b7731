/*
 * Holds the mutable state of a post or comment being written: text, one image, GIF or link
 * attachment, and lists of tagged users and scraped links. Image and link attachments are ids
 * where 0 means none, and the GIF is a nullable search result. The checks, the clear methods and
 * getType all rely on that 0/null convention. getType classifies the draft from these fields
 * through private helpers, separate from ContentItem's file-based ones. formatTagsForApiSubmission
 * rewrites @name mentions into id placeholders.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.findTagsPositions
import com.minevex.her.models.gif.GifSearchResult

interface Draft {
    var text: String
    /**
     * 0 means no image is attached, and linkAttachmentId follows the same convention.
     */
    var imageAttachmentId: Int
    var gifAttachment: GifSearchResult?
    var linkAttachmentId: Int
    val taggedUsers: MutableList<ProfileStub>
    /**
     * Kept free of duplicates by addLinkToList and searched by url in hasScrapedLinkBefore.
     */
    val links: MutableList<ScrapedLink>

    fun updateText(newText: String) {
        this.text = newText
    }

    fun updateImageAttachment(newImageId: Int) {
        this.imageAttachmentId = newImageId
    }

    fun updateLinkAttachment(newLinkId: Int) {
        this.linkAttachmentId = newLinkId
    }

    fun updateGifAttachment(selectedGif: GifSearchResult) {
        // Only the GIF slot changes. If an image or link id is still set, getType matches no
        // combination and returns EMPTY.
        this.gifAttachment = selectedGif
    }

    // Checks
    fun isEmpty(): Boolean {
        // Whitespace-only text counts as empty here.
        return text.isBlank() && imageAttachmentId == 0 && gifAttachment == null && linkAttachmentId == 0
    }

    fun hasAttachment(): Boolean {
        return imageAttachmentId != 0 || gifAttachment != null || linkAttachmentId != 0
    }

    fun hasLinkAttachment(): Boolean {
        return linkAttachmentId != 0
    }

    fun addTaggedUser(profileStub: ProfileStub) {
        // Equality decides duplicates, so a user added twice is stored once.
        if (!taggedUsers.contains(profileStub)) taggedUsers.add(profileStub)
    }

    fun addLinkToList(link: ScrapedLink) {
        if (!links.contains(link)) links.add(link)
    }

    fun hasScrapedLinkBefore(urls: List<String>): Boolean {
        // True if any given url equals a stored link's url exactly. An empty url list yields
        // false.
        return urls.map { currentUrl -> links.any { it.url == currentUrl } }.any { it }
    }

    fun clearAttachment() {
        // Resets all three slots to their "none" values, so isEmpty and hasAttachment then depend
        // on the text alone.
        imageAttachmentId = 0
        gifAttachment = null
        linkAttachmentId = 0
    }

    fun clearLinkAttachment() {
        linkAttachmentId = 0
    }

    fun formatTagsForApiSubmission(
        postText: String,
        taggedUsers: List<ProfileStub>
    ): String {
        var editablePostText = postText
        // Positions come from the original postText and go stale after one replacement. So after
        // the first match the method restarts on the edited text rather than continuing this loop.
        postText.findTagsPositions().forEach { (start, end) ->
            // Get the tag, remove the '@' at the beginning
            val tag = editablePostText.substring(start, end)
            val name = tag.substring(1)
            // Check if there's a tagged user with that name
            val taggedUser = taggedUsers.find { it.name == name }
            if (taggedUser != null) {
                // Example: in "hi @ann" the tag spans 3 to 7, and with a tagged user ann of id 7
                // the text becomes "hi {{@7}}".
                editablePostText = editablePostText.replaceRange(
                    start,
                    end,
                    "{{@${taggedUser.id}}}"
                )
                return formatTagsForApiSubmission(editablePostText, taggedUsers)
            }
        }
        // Reached when no tag matched a tagged user, which ends the recursion. Mentions without a
        // matching user stay as written.
        return editablePostText
    }

    fun getType(): PostCommentContentType {
        // The predicates are mutually exclusive, so at most one matches. A draft with two
        // attachment kinds, such as image id 5 and link id 3, matches none and falls to EMPTY.
        return when {
            isEmpty() -> PostCommentContentType.EMPTY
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

    /**
     * These mirror ContentItem's helpers but test ids against 0 and the GIF against null.
     */
    private fun hasOnlyText(): Boolean {
        return text.isNotBlank() &&
                imageAttachmentId == 0 &&
                linkAttachmentId == 0 &&
                gifAttachment == null
    }

    private fun hasTextAndImage(): Boolean {
        return text.isNotBlank() &&
                imageAttachmentId != 0 &&
                linkAttachmentId == 0 &&
                gifAttachment == null
    }

    private fun hasJustImage(): Boolean {
        return text.isBlank() &&
                imageAttachmentId != 0 &&
                linkAttachmentId == 0 &&
                gifAttachment == null
    }

    private fun hasTextAndGif(): Boolean {
        return text.isNotBlank() &&
                imageAttachmentId == 0 &&
                gifAttachment != null &&
                linkAttachmentId == 0
    }

    private fun hasJustGif(): Boolean {
        return text.isBlank() &&
                imageAttachmentId == 0 &&
                gifAttachment != null &&
                linkAttachmentId == 0
    }

    private fun hasTextAndLink(): Boolean {
        return text.isNotBlank() &&
                imageAttachmentId == 0 &&
                gifAttachment == null &&
                linkAttachmentId != 0
    }

    private fun hasJustLink(): Boolean {
        // A link counts through its id alone, and the links list is not consulted.
        return text.isBlank() &&
                imageAttachmentId == 0 &&
                gifAttachment == null &&
                linkAttachmentId != 0
    }
}
