/*
 * Drives the like, comment and share bar of one feed post. Once a view attaches, the presenter
 * waits for the view's init data, draws counts and liked state, then subscribes to the like, share
 * and comment click streams until detach. Feed requests run inside bg blocks, and view calls are
 * wrapped in ui. On success the post is copied with new counts, handed back through
 * reinitWithPost, and an Event is sent on the EventBus. For an incognito user, every click only
 * shows a warning.
 */
package com.minevex.her.feed.posts

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.FeedPost.FeedBrandPost
import com.minevex.her.models.feed.FeedPost.FeedLongFormBrandPost
import com.minevex.her.models.feed.FeedPost.FeedUserPost
import com.minevex.her.models.feed.LikedPostResponse
import com.minevex.her.models.feed.SharedPostResponse
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedPostItemSocialBarPresenter(
  private val feed: Feed,
  private val eventBus: EventBus,
  private val userLocalRepository: UserLocalRepository,
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedPostItemSocialBarPresenter.View>(threadSpec) {

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // Click subscriptions are made inside this callback, so they start only after init data
    // arrives. Each handler reuses this emission's displayCommentsLink when it rebuilds init data.
    subscribeUntilDetached(view.initsWith()) { initData ->
      if (initData.post is FeedUserPost || initData.post is FeedBrandPost || initData.post is FeedLongFormBrandPost) {
        updateLikeCount(view, initData.post.likeCount)
        updateCommentCount(view, initData.post.commentCount)
        updateShareCount(view, initData.post.shareCount)

        if (initData.post.likedByUser) {
          displayAsLikedByCurrentUser(view)
        } else {
          displayAsNotLikedByCurrentUser(view)
        }
      }

      when (initData.displayCommentsLink) {
        CommentsLinkVisibility.VISIBLE -> displayCommentsLink(view)
        CommentsLinkVisibility.INVISIBLE -> hideCommentsLink(view)
      }

      subscribeUntilDetached(view.likeClicks()) { clickedPost ->
        val user = userLocalRepository.retrieveUser()
        val isIncognitoUser = user.incognito
        if (isIncognitoUser) {
          ui { view.showIncognitoWarning() }
        } else {
          // Unlike is not optimistic: the view switches to not-liked only after feed.unlikePost
          // succeeds. On failure nothing changes.
          if (clickedPost.likedByUser) {
            requestUnlikePost(clickedPost) {
              ui { view.displayAsNotLikedByCurrentUser() }
              // This path never calls updateLikeCount; the decremented count reaches the view only
              // through reinitWithPost.
              cloneUnliked(clickedPost) { unlikedPost ->
                notifyLiked(view, FeedPostSocialBarInitData(unlikedPost, initData.displayCommentsLink))
                eventBus.send(Event.PostUnliked(unlikedPost))
              }
            }
          } else {
            // Like is optimistic: the animation plays before the request, and since errors are
            // ignored, a failed like still shows it. The count comes from the server's
            // newLikeCount, not from a local increment.
            ui {
              view.displayLikedAnimation()
            }
            requestLikePost(clickedPost) { likePostResponse ->
              updateLikeCount(view, likePostResponse.newLikeCount)
              cloneLiked(clickedPost, likePostResponse.newLikeCount) { initDataPost ->
                notifyLiked(view, FeedPostSocialBarInitData(
                  initDataPost,
                  initData.displayCommentsLink
                ))
                eventBus.send(Event.PostLiked(initDataPost))
              }
            }
          }
        }
      }

      subscribeUntilDetached(view.shareClicks()) { clickedPost ->
        val user = userLocalRepository.retrieveUser()
        val isIncognitoUser = user.incognito
        if (isIncognitoUser) {
          ui { view.showIncognitoWarning() }
        } else {
          requestSharePost(clickedPost) { sharePostResponse ->
            cloneShared(clickedPost, sharePostResponse.newShareCount) { initDataPost ->
              notifyShared(view, FeedPostSocialBarInitData(initDataPost, initData.displayCommentsLink))
              eventBus.send(Event.PostShared(initDataPost))
            }
          }
          // The share dialog opens at once, without waiting for requestSharePost. The new share
          // count arrives later, only through reinitWithPost.
          displayShareDialog(view, clickedPost)
        }
      }

      subscribeUntilDetached(view.commentsClicks()) { clickedPost ->
        val user = userLocalRepository.retrieveUser()
        val isIncognitoUser = user.incognito
        // The incognito check wins over the post type; a click on any other post type does
        // nothing.
        when{
          isIncognitoUser->ui { view.showIncognitoWarning() }
          clickedPost is FeedUserPost || clickedPost is FeedBrandPost || clickedPost is FeedLongFormBrandPost ->openPostDetails(view, clickedPost)
        }
      }
    }
  }

  /**
   * The subscription is made inside bg and its error handler is empty, so onPostLiked runs only on
   * success and a failure is never reported to the view.
   */
  private fun requestLikePost(post: FeedPost, onPostLiked: (LikedPostResponse) -> Unit) {
    bg {
      feed.likePost(post).subscribe(
        { onPostLiked(it) },
        {
          // Errors are ignored.
        }
      )
    }
  }

  /**
   * Being generic, this hands back the same post object it was given; the unlike response value
   * itself is discarded.
   */
  private fun <T : FeedPost> requestUnlikePost(post: T, onPostUnLiked: (T) -> Unit) {
    bg {
      feed.unlikePost(post).subscribe(
        { onPostUnLiked(post) },
        {
          // Errors are ignored.
        }
      )
    }
  }

  private fun requestSharePost(post: FeedPost, onPostShared: (SharedPostResponse) -> Unit) {
    bg {
      feed.notifyPostShared(post).subscribe(
        { onPostShared(it) },
        {
          // Errors are ignored.
        }
      )
    }
  }

  /**
   * Zero or negative counts hide the label, while 3 shows 3. The comment and share helpers below
   * follow the same rule.
   */
  private fun updateLikeCount(view: View, likeCount: Int) {
    if (likeCount > 0) {
      displayLikeCount(view, likeCount)
    } else {
      hideLikeCount(view)
    }
  }

  private fun updateCommentCount(view: View, commentCount: Int) {
    if (commentCount > 0) {
      displayCommentCount(view, commentCount)
    } else {
      hideCommentCount(view)
    }
  }

  private fun updateShareCount(view: View, shareCount: Int) {
    if (shareCount > 0) {
      displayShareCount(view, shareCount)
    } else {
      hideShareCount(view)
    }
  }

  /**
   * Each subtype is copied on its own branch because copy is declared per class. For any other
   * FeedPost, cloned is never called, so no reinit or event follows.
   */
  private fun cloneLiked(post: FeedPost, newLikeCount: Int, cloned: (FeedPost) -> Unit) {
    when {
      post is FeedUserPost -> cloned(post.copy(likeCount = newLikeCount, likedByUser = true))
      post is FeedBrandPost -> cloned(post.copy(likeCount = newLikeCount, likedByUser = true))
      post is FeedLongFormBrandPost -> cloned(post.copy(likeCount = newLikeCount, likedByUser = true))
    }
  }

  /**
   * The count is found locally by subtracting one, so 5 becomes 4 and 0 becomes -1;
   * updateLikeCount would hide the latter if it were shown.
   */
  private fun cloneUnliked(post: FeedPost, cloned: (FeedPost) -> Unit) {
    when {
      post is FeedUserPost -> cloned(post.copy(likeCount = post.likeCount - 1, likedByUser = false))
      post is FeedBrandPost -> cloned(post.copy(likeCount = post.likeCount - 1, likedByUser = false))
      post is FeedLongFormBrandPost -> cloned(post.copy(likeCount = post.likeCount - 1, likedByUser = false))
    }
  }

  /**
   * Only shareCount changes; likeCount and likedByUser are kept from the clicked post.
   */
  private fun cloneShared(post: FeedPost, newShareCount: Int, cloned: (FeedPost) -> Unit) {
    when {
      post is FeedUserPost -> cloned(post.copy(shareCount = newShareCount))
      post is FeedBrandPost -> cloned(post.copy(shareCount = newShareCount))
      post is FeedLongFormBrandPost -> cloned(post.copy(shareCount = newShareCount))
    }
  }

  private fun displayLikeCount(view: View, likeCount: Int) {
    ui { view.displayLikeCount(likeCount) }
  }

  private fun hideLikeCount(view: View) {
    ui { view.hideLikeCount() }
  }

  private fun displayCommentCount(view: View, commentCount: Int) {
    ui { view.displayCommentCount(commentCount) }
  }

  private fun hideCommentCount(view: View) {
    ui { view.hideCommentCount() }
  }

  private fun displayShareCount(view: View, shareCount: Int) {
    ui { view.displayShareCount(shareCount) }
  }

  private fun hideShareCount(view: View) {
    ui { view.hideShareCount() }
  }

  /**
   * notifyLiked and notifyShared do the same thing: both hand the rebuilt init data to
   * reinitWithPost on the ui path.
   */
  private fun notifyLiked(view: View, reinitData: FeedPostSocialBarInitData) {
    ui { view.reinitWithPost(reinitData) }
  }

  private fun notifyShared(view: View, reinitData: FeedPostSocialBarInitData) {
    ui { view.reinitWithPost(reinitData) }
  }

  private fun displayAsLikedByCurrentUser(view: View) {
    ui { view.displayAsLikedByCurrentUser() }
  }

  private fun displayAsNotLikedByCurrentUser(view: View) {
    ui { view.displayAsNotLikedByCurrentUser() }
  }

  private fun displayShareDialog(view: View, post: FeedPost) {
    ui { view.displayShareDialog(post) }
  }

  private fun displayCommentsLink(view: View) {
    ui { view.displayCommentsLink() }
  }

  private fun hideCommentsLink(view: View) {
    ui { view.hideCommentsLink() }
  }

  private fun openPostDetails(view: View, post: FeedPost) {
    ui { view.openPostDetails(post) }
  }

  /**
   * The four Observables carry input into the presenter; every other method is a render command
   * that the presenter calls only from inside ui.
   */
  interface View : Presenter.View {
    fun initsWith(): Observable<FeedPostSocialBarInitData>

    fun likeClicks(): Observable<FeedPost>

    fun shareClicks(): Observable<FeedPost>

    fun commentsClicks(): Observable<FeedPost>

    fun displayLikeCount(likeCount: Int)

    fun hideLikeCount()

    fun displayCommentCount(commentCount: Int)

    fun hideCommentCount()

    fun displayShareCount(shareCount: Int)

    fun hideShareCount()

    fun reinitWithPost(reinitData: FeedPostSocialBarInitData)

    fun displayAsLikedByCurrentUser()

    fun displayAsNotLikedByCurrentUser()

    fun displayLikedAnimation()

    fun displayShareDialog(post: FeedPost)

    fun displayCommentsLink()

    fun hideCommentsLink()

    fun openPostDetails(post: FeedPost)

    fun showIncognitoWarning()
  }
}
