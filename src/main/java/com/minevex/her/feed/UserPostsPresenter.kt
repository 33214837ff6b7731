/*
 * Loads a profile's posts page by page and tells its View what to show. onStartedWithProfile picks
 * the title, fetches the first page, and then subscribes to post-deletion events and to the view's
 * last-visible-post stream to fetch later pages keyed by createdAt. Every subscription is tied to
 * the view's attachment, and view calls go through ui.
 */
package com.minevex.her.feed

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class UserPostsPresenter(
    private val userLocalRepository: UserLocalRepository,
    private val feed: Feed,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec
) : Presenter<UserPostsPresenter.View>(threadSpec) {

    /**
     * Written in the fetch result callback and read in the last-post filter, which may run on
     * different threads. It only goes from false to true.
     */
    @Volatile
    private var postsFinishedLoading = false

    fun onStartedWithProfile(profileId: Long, profileName: String, view: View) {
        showTitle(view, profileId, profileName)
        // A null timestamp means "first page". It is also how the empty-state branch below tells a
        // profile with no posts apart from the end of paging.
        fetchPosts(profileId, null, view)
        subscribeUntilDetached(eventBus.observeUserEvents(Event.PostDeleted::class)) { event ->
            ui {
                view.removeDeletedPost(event.post)
            }
        }
        // Each last-loaded post asks for posts older than its createdAt. Once an empty page sets
        // postsFinishedLoading, these events are dropped.
        subscribeUntilDetached(
            view.onLastPostVisible()
                .filter { !postsFinishedLoading }
        ) { post ->
            fetchPosts(profileId, post.createdAt, view)
        }
    }

    private fun fetchPosts(userId: Long, lastPostTimestamp: Long?, view: View) {
        subscribeUntilDetached(
            feed.getPostsForProfile(userId, lastPostTimestamp)
                .subscribeOn(Schedulers.io())
                .toObservable(),
            { posts ->
                if (posts.isEmpty()) {
                    postsFinishedLoading = true
                    if (lastPostTimestamp == null) {
                        showEmptyState(view, userId)
                    }
                } else {
                    ui {
                        view.showUserPosts(posts)
                    }
                }
            }, { error ->
                println(error.message)
                ui {
                    view.showErrorMessage()
                }
            })
    }

    private fun showTitle(view: View, userId: Long, userFirstName: String) {
        if (userLocalRepository.retrieveUser().profile.id == userId) {
            ui {
                view.showSameUserTitle()
            }
        } else {
            ui {
                view.showUserNameInTitle(userFirstName)
            }
        }
    }

    private fun showEmptyState(view: View, userId: Long) {
        ui {
            // The click subscription is made inside ui, together with the empty-state views that
            // hold the button.
            subscribeUntilDetached(view.postToCommunityClicks()) {
                view.startPostToCommunityFlow()
            }

            if (userLocalRepository.retrieveUser().profile.id == userId) {
                view.showEmptyStateWithPostButton()
            } else {
                view.showEmptyState()
            }
        }
    }

    interface View : Presenter.View {
        fun showUserPosts(posts: List<FeedPost.FeedUserPost>)
        fun showUserNameInTitle(name: String)
        fun showSameUserTitle()
        fun showEmptyStateWithPostButton()
        fun showEmptyState()
        fun showErrorMessage()
        fun onLastPostVisible(): Observable<FeedPost.FeedUserPost>
        fun removeDeletedPost(post: FeedPost)
        fun postToCommunityClicks(): Observable<Unit>
        fun startPostToCommunityFlow()
    }
}
