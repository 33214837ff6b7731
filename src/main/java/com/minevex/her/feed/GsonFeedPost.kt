/*
 * Converts a post record whose fields may all be null into the FeedPost variant the caller names.
 * toFeedPost is the only public entry point and hands off to one private builder per known type.
 * Each builder reads only the fields its variant needs. Null scalars go through orDefault, and
 * null nested objects either get a none placeholder or stay null. No state is kept, so one
 * instance can be converted repeatedly.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFeedUser
import com.minevex.com.core_dto.GsonFileResponse
import com.minevex.com.core_dto.GsonGif
import com.minevex.com.core_dto.GsonLinkResponse
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.Brand
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.KnownFeedEntryTypes
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

data class GsonFeedPost(
    val id: Long?,
    val user: GsonFeedUser?,
    val community: GsonCommunity?,
    val text: String?,
    val created_at: Long?,
    val like_count: Int?,
    val comment_count: Int?,
    val share_count: Int?,
    val gif: GsonGif?,
    val file: GsonFileResponse?,
    val link: GsonLinkResponse?,
    val viewer_has_liked: Boolean?,
    val tagged_users: Map<String, GsonFeedUser>?,
    val brand: GsonFeedBrand?,
    val html: String?,
    val title: String?
) {
    /**
     * The caller's type, not the record's contents, picks the variant, so a record with no brand
     * converted as BRAND_POST still yields a FeedBrandPost with Brand.none. Any type other than
     * these three returns FeedPost.UnknownType without reading any field.
     */
    fun toFeedPost(postType: KnownFeedEntryTypes): FeedPost = when (postType) {
        KnownFeedEntryTypes.USER_POST -> toFeedUserUserPost()
        KnownFeedEntryTypes.BRAND_POST -> toFeedBrandPost()
        KnownFeedEntryTypes.LONG_FORM_POST -> toLongFormPost()
        else -> FeedPost.UnknownType
    }

    private fun toFeedUserUserPost(): FeedPost.FeedUserPost {
        val id = id.orDefault()
        // A missing author or community becomes the none() placeholder rather than null.
        val user = user?.toProfileStub() ?: ProfileStub.none()
        val community = community?.toCommunity() ?: Community.none()
        val text = text.orDefault()
        val createdAt = created_at.orDefault()
        val likeCount = like_count.orDefault()
        val commentCount = comment_count.orDefault()
        val shareCount = share_count.orDefault()
        // Attachments are handled differently: gif, file and link stay null when absent, and gif
        // is converted with toFile just as file is.
        val gif = gif?.toFile()
        val file = file?.toFile()
        val link = link?.toScrapedLink()
        val viewerHasLiked = viewer_has_liked.orDefault()
        // Map keys are discarded and only the users are kept, in the map's iteration order; a null
        // map and an empty map both give an empty list.
        val taggedUsers = tagged_users?.values?.map { it.toProfileStub() } ?: emptyList()
        return FeedPost.FeedUserPost(
            id,
            user,
            community,
            text,
            createdAt,
            likeCount,
            commentCount,
            shareCount,
            gif,
            file,
            link,
            viewerHasLiked,
            taggedUsers
        )
    }

    /**
     * Defaults the same way as the user post, but ignores user and tagged_users and reads brand
     * instead.
     */
    private fun toFeedBrandPost(): FeedPost.FeedBrandPost {
        val id = id.orDefault()
        val community = community?.toCommunity() ?: Community.none()
        val text = text.orDefault()
        val createdAt = created_at.orDefault()
        val likeCount = like_count.orDefault()
        val commentCount = comment_count.orDefault()
        val shareCount = share_count.orDefault()
        val gif = gif?.toFile()
        val file = file?.toFile()
        val link = link?.toScrapedLink()
        val viewerHasLiked = viewer_has_liked.orDefault()
        val brand = brand?.toBrand() ?: Brand.none
        return FeedPost.FeedBrandPost(
            id,
            community,
            text,
            createdAt,
            likeCount,
            commentCount,
            shareCount,
            gif,
            file,
            link,
            viewerHasLiked,
            brand
        )
    }

    /**
     * Ignores text, gif, link and tagged_users; title and html carry the content, and file becomes
     * a non-null image, File.none when missing.
     */
    private fun toLongFormPost(): FeedPost.FeedLongFormBrandPost {
        val id = id.orDefault()
        val community = community?.toCommunity() ?: Community.none()
        val createdAt = created_at.orDefault()
        val likeCount = like_count.orDefault()
        val commentCount = comment_count.orDefault()
        val shareCount = share_count.orDefault()
        val title = title.orDefault()
        val html = html.orDefault()
        val viewerHasLiked = viewer_has_liked.orDefault()
        val brand = brand?.toBrand() ?: Brand.none
        val image = file?.toFile() ?: File.none

        // viewer_has_liked is passed here as likedByUser.
        return FeedPost.FeedLongFormBrandPost(
            id = id,
            community = community,
            createdAt = createdAt,
            title = title,
            html = html,
            likeCount = likeCount,
            commentCount = commentCount,
            shareCount = shareCount,
            likedByUser = viewerHasLiked,
            brand = brand,
            image = image,
        )
    }
}
