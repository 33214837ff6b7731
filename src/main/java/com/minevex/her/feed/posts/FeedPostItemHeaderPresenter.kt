/*
 * Drives the header of one feed post row: each post from the view's initsWith stream is rendered
 * by subtype into avatar, title, relationship, subtitle and community link, and click and event
 * handlers are wired for it. Each handler keeps the generation number current when it was
 * registered and returns early once a newer post has been initialised, so only the latest post
 * reacts. Like, unlike and share events from the event bus keep updatedPost current. User-name
 * clicks that open post details prefer updatedPost over the post as first delivered. Every view
 * call except openMyOwnProfile goes through the base Presenter's ui helper.
 */
package com.minevex.her.feed.posts

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.Brand
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * threadSpec is passed to the base Presenter and defaults to SameThreadSpec. userLocalRepository
 * is read only on header clicks, to tell the signed-in user's own posts apart from other authors'
 * posts.
 */
class FeedPostItemHeaderPresenter(
    private val eventBus: EventBus,
    private val userLocalRepository: UserLocalRepository,
    private val dateFormatter: DateFormatter,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedPostItemHeaderPresenter.View>(threadSpec) {

    // Latest state of the post from like/unlike/share events, preferred when opening the post details
    private var updatedPost: FeedPost? = null

    // Counts initsWith emissions so handlers registered for an earlier post stay silent
    private var initGeneration = 0

    /**
     * One render request: the post, whether its community link is shown, and where a user-name
     * click, and a long-form brand header click, leads.
     */
    data class PostHeaderInitData(
        val post: FeedPost,
        val displayCommunityLink: Boolean,
        val userNameLinksTo: UserNameLinkTarget
    )

    interface View : Presenter.View {

        /**
         * The presenter re-renders and adds a fresh set of handlers on every emission, so this
         * stream may emit many times during one attachment.
         */
        fun initsWith(): Observable<PostHeaderInitData>

        fun displayAvatar(imageUrl: String)

        fun displayTitle(title: String)

        fun displayRelationship(relationship: ProfileStubRelationship)

        fun hideRelationship()

        fun hideSubtitle()

        fun displaySubtitle(subtitle: String)

        fun displayCommunityLink(community: Community)

        fun hideCommunityLink()

        fun openTargetCommunity(community: Community)

        fun openAuthorProfile(userId: Long)

        fun openMyOwnProfile()

        /**
         * The handler acts on this emitted post rather than on the initialised post or
         * updatedPost.
         */
        fun headerClicks(): Observable<FeedPost>

        fun userNameClicks(): Observable<Unit>

        /**
         * Emissions equal to Community.none() open nothing.
         */
        fun communityNameClicks(): Observable<Community>

        fun openPostDetails(post: FeedPost)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Every emission of initsWith registers its own user-name, event-bus and header-click
        // subscriptions; handlers from earlier emissions ignore later clicks and events.
        subscribeUntilDetached(view.initsWith()) { (post, displayCommunityLink, userNameLinksTo) ->
            val generation = ++initGeneration
            // Cleared so that an event matched to the previous post cannot carry over into this
            // post's details.
            updatedPost = null
            when (post) {
                is FeedPost.FeedUserPost -> {
                    displayAvatar(view, post.user.imageUrl)
                    displayTitle(view, post.user.name)
                    displayRelationship(view, post.user.relationship)
                    displaySubtitle(view, dateFormatter.formatForFeedDisplay(post.createdAt))

                    if (displayCommunityLink) {
                        displayCommunityLink(view, post.community)
                    } else {
                        hideCommunityLink(view)
                    }

                    subscribeUntilDetached(view.userNameClicks()) {
                        if (generation != initGeneration) return@subscribeUntilDetached
                        when (userNameLinksTo) {
                            UserNameLinkTarget.PROFILE -> openAuthorProfile(view, post.user.id)
                            UserNameLinkTarget.POST -> {
                                // Falls back to the initialised post until a matching like, unlike
                                // or share event has arrived.
                                val currentPost = updatedPost ?: post
                                openPostDetails(view, currentPost)
                            }
                        }
                    }
                }
                is FeedPost.FeedBrandPost -> {
                    renderBrandHeader(view, post.brand, post.createdAt, post.community, displayCommunityLink)

                    // Brand posts ignore userNameLinksTo, so a user-name click always opens the
                    // post details.
                    subscribeUntilDetached(view.userNameClicks()) {
                        if (generation != initGeneration) return@subscribeUntilDetached
                        val currentPost = updatedPost ?: post
                        openPostDetails(view, currentPost)
                    }
                }
                is FeedPost.FeedAdPost -> {
                    // Ad posts get a fixed "Sponsored" subtitle and no user-name handler. The
                    // community link is neither shown nor hidden in this branch.
                    displayAvatar(view, post.brand.profileImage.url)
                    displayTitle(view, post.brand.name)
                    hideRelationship(view)
                    displaySubtitle(view, "Sponsored")
                }
                is FeedPost.FeedLongFormBrandPost -> {
                    renderBrandHeader(view, post.brand, post.createdAt, post.community, displayCommunityLink)

                    subscribeUntilDetached(view.userNameClicks()) {
                        if (generation != initGeneration) return@subscribeUntilDetached
                        when (userNameLinksTo) {
                            // With PROFILE, the long-form brand's name opens its community rather
                            // than a user profile.
                            UserNameLinkTarget.PROFILE -> openTargetCommunity(view, post.community)
                            UserNameLinkTarget.POST -> {
                                val currentPost = updatedPost ?: post
                                openPostDetails(view, currentPost)
                            }
                        }
                    }
                }
                else -> {}
            }

            // Only events whose post id matches the initialised post replace updatedPost. It is
            // cleared when a new post is initialised.
            subscribeUntilDetached(eventBus.observeUserEvents()) { event ->
                if (generation != initGeneration) return@subscribeUntilDetached
                // Liked, unliked and shared are handled the same way. The last matching event
                // wins, and its post replaces any earlier one.
                when (event) {
                    is Event.PostUnliked -> {
                        if (post.id == event.post.id) {
                            updatedPost = event.post
                        }
                    }
                    is Event.PostLiked -> {
                        if (post.id == event.post.id) {
                            updatedPost = event.post
                        }
                    }
                    is Event.PostShared -> {
                        if (post.id == event.post.id) {
                            updatedPost = event.post
                        }
                    }
                    else -> {}
                }
            }

            // Brand and ad posts fall into the empty branch, so a header click on them does
            // nothing.
            subscribeUntilDetached(view.headerClicks()) { clickedPost ->
                if (generation != initGeneration) return@subscribeUntilDetached
                when (clickedPost) {
                    is FeedPost.FeedUserPost -> {
                        // The signed-in profile id is read at click time. On a match the user's
                        // own profile opens instead of the author profile.
                        if (clickedPost.user.id == userLocalRepository.retrieveUser().profile.id) {
                            view.openMyOwnProfile()
                        } else {
                            openAuthorProfile(view, clickedPost.user.id)
                        }
                    }
                    is FeedPost.FeedLongFormBrandPost -> {
                        when (userNameLinksTo) {
                            UserNameLinkTarget.PROFILE -> openTargetCommunity(view, clickedPost.community)
                            UserNameLinkTarget.POST -> openPostDetails(view, clickedPost)
                        }
                    }
                    else -> {}
                }
            }
        }

        // Registered once per attachment, outside initsWith, so it carries no generation check and
        // keeps working across re-initialisations.
        subscribeUntilDetached(view.communityNameClicks()) {
            if (it != Community.none()) {
                openTargetCommunity(view, it)
            }
        }
    }

    /**
     * Shared by brand and long-form brand posts. It hides the relationship, like the ad branch.
     */
    private fun renderBrandHeader(
        view: View,
        brand: Brand,
        createdAt: Long,
        community: Community,
        displayCommunityLink: Boolean
    ) {
        // The subtitle is the formatted creation time, unlike the ad branch's fixed label.
        displayAvatar(view, brand.profileImage.url)
        displayTitle(view, brand.name)
        hideRelationship(view)
        displaySubtitle(view, dateFormatter.formatForFeedDisplay(createdAt))

        if (displayCommunityLink) {
            displayCommunityLink(view, community)
        } else {
            hideCommunityLink(view)
        }
    }

    /**
     * Each wrapper from here down routes exactly one view call through the base Presenter's ui
     * helper.
     */
    private fun displayAvatar(view: View, avatarUrl: String) {
        ui { view.displayAvatar(avatarUrl) }
    }

    private fun displayTitle(view: View, title: String) {
        ui { view.displayTitle(title) }
    }

    private fun displayRelationship(view: View, relationship: ProfileStubRelationship) {
        ui { view.displayRelationship(relationship) }
    }

    private fun hideRelationship(view: View) {
        ui { view.hideRelationship() }
    }

    private fun displaySubtitle(view: View, subtitle: String) {
        ui { view.displaySubtitle(subtitle) }
    }

    private fun displayCommunityLink(view: View, community: Community) {
        ui { view.displayCommunityLink(community) }
    }

    private fun hideCommunityLink(view: View) {
        ui { view.hideCommunityLink() }
    }

    private fun openTargetCommunity(view: View, community: Community) {
        ui { view.openTargetCommunity(community) }
    }

    private fun openAuthorProfile(view: View, userId: Long) {
        ui { view.openAuthorProfile(userId) }
    }

    /**
     * The post may be updatedPost from a like, unlike or share event, so the details can reflect
     * state newer than the rendered header.
     */
    private fun openPostDetails(view: View, post: FeedPost) {
        ui { view.openPostDetails(post) }
    }

}
