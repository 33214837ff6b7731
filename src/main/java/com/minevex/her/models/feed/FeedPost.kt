/*
 * Models each kind of item a feed can show as one sealed hierarchy, so a `when` over FeedPost can
 * cover every case. User and brand posts each work out, once and lazily, which mix of text and
 * attachment they carry. From that they derive how many text lines to show, and they hand out
 * their text with URLs turned into hyperlinks. Ad variants and the unknown placeholder pass -1 for
 * the three counts and false for the like flag, since they carry no such figures.
 */
package com.minevex.her.models.feed

import com.minevex.her.models.PostTextMaxLines
import com.minevex.her.models.communities.Community
import com.minevex.her.models.replaceUrlsWithHyperlinks
import java.io.Serializable

/**
 * The base values are open so each subclass can override them with its own constructor properties,
 * which it also forwards here.
 */
sealed class FeedPost(
    open val id: Long,
    open val likeCount: Int,
    open val commentCount: Int,
    open val shareCount: Int,
    open val likedByUser: Boolean
) : Serializable {
    data class FeedUserPost(
        override val id: Long,
        val user: ProfileStub,
        val community: Community,
        private val text: String,
        val createdAt: Long,
        override val likeCount: Int,
        override val commentCount: Int,
        override val shareCount: Int,
        val gif: File?,
        val image: File?,
        val link: ScrapedLink?,
        override val likedByUser: Boolean,
        val taggedUsers: List<ProfileStub>
    ) : FeedPost(id, likeCount, commentCount, shareCount, likedByUser),
        UserGeneratedContentItem {
        /**
         * The checks run top to bottom and the first true one wins, so a post that matches two
         * checks takes the earlier category; if none match it is EMPTY. The result is computed on
         * first read and then cached.
         */
        val contentType by lazy {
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

        /**
         * Converted once on first use; text() hands out this linked form, while unformattedText
         * keeps the raw string.
         */
        val textAsHtml by lazy { text.replaceUrlsWithHyperlinks() }
        val unformattedText by lazy { text }
        /**
         * Used as an expression without else, this `when` must list every content type, so adding
         * a new type fails to compile until it is placed here. For example, text plus an image
         * gives TEXT_PLUS_ATTACHMENT, and an image alone gives UNBOUND.
         */
        val maxLines by lazy {
            when (contentType) {
                PostCommentContentType.JUST_TEXT -> PostTextMaxLines.TEXT_ONLY
                PostCommentContentType.EMPTY,
                PostCommentContentType.JUST_IMAGE,
                PostCommentContentType.JUST_GIF,
                PostCommentContentType.JUST_LINK -> PostTextMaxLines.UNBOUND
                PostCommentContentType.TEXT_PLUS_IMAGE,
                PostCommentContentType.TEXT_PLUS_GIF,
                PostCommentContentType.TEXT_PLUS_LINK -> PostTextMaxLines.TEXT_PLUS_ATTACHMENT
            }
        }

        override fun contentType() = contentType

        override fun user() = user

        /**
         * Callers going through the interface get the hyperlinked text, not the raw string.
         */
        override fun text() = textAsHtml

        override fun image() = image

        override fun link() = link

        override fun gif() = gif

        override fun taggedUsers() = taggedUsers

        override fun maxLines() = maxLines

        companion object {
            /**
             * Placeholder post with zero ids and counts, empty text, no attachments and no tagged
             * users, built from the empty stubs of its nested types.
             */
            fun none() = FeedUserPost(
                id = 0L,
                user = ProfileStub.none(),
                community = Community.none(),
                text = "",
                createdAt = 0L,
                likeCount = 0,
                commentCount = 0,
                shareCount = 0,
                gif = null,
                image = null,
                link = null,
                likedByUser = false,
                taggedUsers = emptyList()
            )
        }
    }

    /**
     * Same shape and classification as FeedUserPost, but it carries a brand instead of a user and
     * has no tagged users.
     */
    data class FeedBrandPost(
        override val id: Long,
        val community: Community,
        private val text: String,
        val createdAt: Long,
        override val likeCount: Int,
        override val commentCount: Int,
        override val shareCount: Int,
        val gif: File?,
        val image: File?,
        val link: ScrapedLink?,
        override val likedByUser: Boolean,
        val brand: Brand
    ) : FeedPost(id, likeCount, commentCount, shareCount, likedByUser), BrandedPostContentItem {
        /**
         * Private here, so it is reachable only through contentType(). The check order matches
         * FeedUserPost, and the two must be kept in step for both post kinds to classify alike.
         */
        private val contentType by lazy {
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

        override fun contentType() = contentType

        val maxLines by lazy {
            when (contentType) {
                PostCommentContentType.JUST_TEXT -> PostTextMaxLines.TEXT_ONLY
                PostCommentContentType.EMPTY,
                PostCommentContentType.JUST_IMAGE,
                PostCommentContentType.JUST_GIF,
                PostCommentContentType.JUST_LINK -> PostTextMaxLines.UNBOUND
                PostCommentContentType.TEXT_PLUS_IMAGE,
                PostCommentContentType.TEXT_PLUS_GIF,
                PostCommentContentType.TEXT_PLUS_LINK -> PostTextMaxLines.TEXT_PLUS_ATTACHMENT
            }
        }
        /**
         * Declared after maxLines; because both are lazy, declaration order does not affect when
         * they are computed.
         */
        private val textAsHtml by lazy { text.replaceUrlsWithHyperlinks() }

        override fun text() = textAsHtml

        override fun maxLines() = maxLines

        override fun image() = image

        override fun link() = link

        override fun gif() = gif

        override fun brand(): Brand {
            return brand
        }
    }

    /**
     * The counts are fixed at -1 because an ad carries no like, comment or share figures. Unlike
     * the network ads below, this ad's cover image and call to action are required.
     */
    data class FeedAdPost(
        override val id: Long,
        val brand: Brand,
        val coverImage: File,
        val media: Media,
        val title: String,
        val text: String,
        val tracking: AdTracker,
        val callToAction: AdCallToAction,
        val runId: Long
    ) : FeedPost(id, likeCount = -1, commentCount = -1, shareCount = -1, likedByUser = false)

    /**
     * Structurally identical to FeedApplovinAdPost, so callers can tell the two apart only by
     * class.
     */
    data class FeedAdMobAdPost(
        override val id: Long,
        val ad: FeedAd,
        val callToAction: AdCallToAction?
    ) : FeedPost(id, likeCount = -1, commentCount = -1, shareCount = -1, likedByUser = false)

    data class FeedApplovinAdPost(
        override val id: Long,
        val ad: FeedAd,
        val callToAction: AdCallToAction?
    ) : FeedPost(id, likeCount = -1, commentCount = -1, shareCount = -1, likedByUser = false)

    /**
     * Carries ready-made html and a title rather than text to classify, so it has no content type
     * or line limit.
     */
    data class FeedLongFormBrandPost(
        override val id: Long,
        val community: Community,
        val createdAt: Long,
        val title: String,
        val html: String,
        override val likeCount: Int,
        override val commentCount: Int,
        override val shareCount: Int,
        override val likedByUser: Boolean,
        val brand: Brand,
        val image: File
    ) : FeedPost(id, likeCount, commentCount, shareCount, likedByUser)

    /**
     * Singleton fallback with -1 for its id and counts.
     */
    object UnknownType : FeedPost(
        id = -1L,
        likeCount = -1,
        commentCount = -1,
        shareCount = -1,
        likedByUser = false
    )
}
