/*
 * Renders the body of a feed post or comment by listening to three init streams from the view:
 * user-generated content, branded content and long-form posts. For each emission it picks a layout
 * from the item's contentType(), shows the matching text, image, GIF, link or long-form HTML, and
 * hides the other parts. The only state is currentLongFormPost. The long-form stream sets it, and
 * it is read when the view reports that long-form content finished loading, which sends
 * Event.WebViewFinishedLoading on the event bus. Every view call goes through a private helper
 * wrapped in the base class's ui block, and every subscription is made with subscribeUntilDetached
 * during attachment.
 */
package com.minevex.her.feed

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.BrandedPostContentItem
import com.minevex.her.models.feed.ContentItem
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.models.feed.PostCommentContentType
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.feed.UserGeneratedContentItem
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * threadSpec defaults to SameThreadSpec and is passed to the base Presenter, which uses it for the
 * ui blocks below.
 */
class UserPostCommentContentPresenter(
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<UserPostCommentContentPresenter.View>(threadSpec) {

    /**
     * Chooses how getMaxLinesLimitValue turns an item into a line count: take the post's own
     * maxLines, or ignore it.
     */
    enum class MaxLinesLimit {
        GIVEN_BY_POST,
        UNBOUND
    }

    /**
     * The three inits streams and longFormPostContentFinishedLoading are inputs the presenter
     * subscribes to; the display and hide methods are its only outputs.
     */
    interface View : Presenter.View {

        fun initsWithUserGeneratedContent(): Observable<UserGeneratedContentInitData>
        fun initsWithBrandContent(): Observable<BrandContentInitData>
        fun initsWithLongFormPost(): Observable<FeedPost.FeedLongFormBrandPost>
        fun displayPostText(htmlText: String, maxLinesToDisplay: Int, taggedUsers: List<ProfileStub>)
        fun displayPostImage(imageUrl: String, imageDimensions: ImageDimensions)
        fun displayPostGif(gifUrl: String, imageDimensions: ImageDimensions)
        fun displayPostLink(link: ScrapedLink)
        fun displayLongFormPost(title: String, html: String)
        fun hidePostText()
        fun hideAttachment()
        fun hideLink()
        fun hideLongFormPost()
        fun longFormPostContentFinishedLoading(): Observable<Unit>

    }

    /**
     * Holds the last post from initsWithLongFormPost so that the finished-loading signal, which
     * carries no payload, can name which post finished.
     */
    private var currentLongFormPost: FeedPost.FeedLongFormBrandPost? = null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Cleared on each attach so that a post from an earlier attachment is never reported for
        // this view.
        currentLongFormPost = null

        // Each emission first hides the long-form view, so switching from a long-form post to
        // ordinary content does not leave the HTML visible.
        subscribeUntilDetached(view.initsWithUserGeneratedContent()) { initData ->
            hidePostHtml(view)
            val contentItem = initData.contentItem
            when (contentItem.contentType()) {
                // Apart from hiding the long-form view above, text, attachment and link keep
                // whatever state they had.
                PostCommentContentType.EMPTY -> {
                    // do nothing
                }
                // In each branch, the parts this content type does not use are hidden explicitly,
                // because the view may still show them from a previous item.
                PostCommentContentType.JUST_TEXT -> {
                    hideAttachment(view)
                    hideLink(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), contentItem.taggedUsers())
                }
                PostCommentContentType.JUST_IMAGE -> {
                    hidePostText(view)
                    hideLink(view)
                    // The image is optional even for JUST_IMAGE; when it is null, nothing is
                    // displayed for it.
                    contentItem.image()?.let { image ->
                        displayPostImage(view, image.url, ImageDimensions(image.metadata.width, image.metadata.height))
                    }
                }
                PostCommentContentType.JUST_GIF -> {
                    hidePostText(view)
                    hideLink(view)
                    contentItem.gif()?.let { gif ->
                        displayPostGif(view, gif.url, ImageDimensions(gif.metadata.width, gif.metadata.height))
                    }
                }
                PostCommentContentType.JUST_LINK -> {
                    hidePostText(view)
                    hideAttachment(view)
                    contentItem.link()?.let { link ->
                        displayPostLink(view, link)
                    }
                }
                PostCommentContentType.TEXT_PLUS_IMAGE -> {
                    hideLink(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), contentItem.taggedUsers())
                    contentItem.image()?.let { image ->
                        displayPostImage(view, image.url, ImageDimensions(image.metadata.width, image.metadata.height))
                    }
                }
                PostCommentContentType.TEXT_PLUS_GIF -> {
                    hideLink(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), contentItem.taggedUsers())
                    contentItem.gif()?.let { gif ->
                        displayPostGif(view, gif.url, ImageDimensions(gif.metadata.width, gif.metadata.height))
                    }
                }
                PostCommentContentType.TEXT_PLUS_LINK -> {
                    hideAttachment(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), contentItem.taggedUsers())
                    contentItem.link()?.let { link ->
                        displayPostLink(view, link)
                    }
                }
            }
        }

        // Works like the user-generated stream, but branded items never carry tagged users, so an
        // empty list is passed to displayPostText.
        subscribeUntilDetached(view.initsWithBrandContent()) { initData ->
            hidePostHtml(view)
            val contentItem = initData.contentItem
            when (contentItem.contentType()) {
                PostCommentContentType.JUST_TEXT -> {
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), emptyList())
                    hideLink(view)
                    hideAttachment(view)
                }
                PostCommentContentType.JUST_IMAGE -> {
                    hidePostText(view)
                    hideLink(view)
                    contentItem.image()?.let { image ->
                        displayPostImage(view, image.url, ImageDimensions(image.metadata.width, image.metadata.height))
                    }
                }
                PostCommentContentType.JUST_GIF -> {
                    hidePostText(view)
                    hideLink(view)
                    contentItem.gif()?.let { gif ->
                        displayPostGif(view, gif.url, ImageDimensions(gif.metadata.width, gif.metadata.height))
                    }
                }
                PostCommentContentType.JUST_LINK -> {
                    hidePostText(view)
                    hideAttachment(view)
                    contentItem.link()?.let { link ->
                        displayPostLink(view, link)
                    }
                }
                PostCommentContentType.TEXT_PLUS_IMAGE -> {
                    hideLink(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), emptyList())
                    contentItem.image()?.let { image ->
                        displayPostImage(view, image.url, ImageDimensions(image.metadata.width, image.metadata.height))
                    }
                }
                PostCommentContentType.TEXT_PLUS_GIF -> {
                    hideLink(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), emptyList())
                    contentItem.gif()?.let { gif ->
                        displayPostGif(view, gif.url, ImageDimensions(gif.metadata.width, gif.metadata.height))
                    }
                }
                PostCommentContentType.TEXT_PLUS_LINK -> {
                    hideAttachment(view)
                    displayPostText(view, contentItem.text(), getMaxLinesLimitValue(initData.maxLinesLimit, contentItem), emptyList())
                    contentItem.link()?.let { link ->
                        displayPostLink(view, link)
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }

        // This subscription is made before initsWithLongFormPost's, but it reads
        // currentLongFormPost only when the signal arrives. If no long-form post has been emitted
        // since attach, nothing is sent.
        subscribeUntilDetached(view.longFormPostContentFinishedLoading()) {
            // The event carries the most recently emitted long-form post.
            currentLongFormPost?.let { post -> eventBus.send(Event.WebViewFinishedLoading(post)) }
        }

        // Long-form posts replace all the other parts: text, attachment and link are hidden before
        // the HTML is shown.
        subscribeUntilDetached(view.initsWithLongFormPost()) { post ->
            currentLongFormPost = post

            hidePostText(view)
            hideAttachment(view)
            hideLink(view)
            displayPostHtml(view, post.title, post.html)
        }
    }

    /**
     * Pairs the item with the line-limit mode chosen by whoever emits it, so one item can be shown
     * clipped in one place and in full in another.
     */
    data class UserGeneratedContentInitData(val contentItem: UserGeneratedContentItem, val maxLinesLimit: MaxLinesLimit)
    data class BrandContentInitData(val contentItem: BrandedPostContentItem, val maxLinesLimit: MaxLinesLimit)

    /**
     * All the private helpers below call exactly one View method, inside ui.
     */
    private fun displayPostText(view: View, postText: String, maxLinesToDisplay: Int, taggedUsers: List<ProfileStub>) {
        ui { view.displayPostText(postText, maxLinesToDisplay, taggedUsers) }
    }

    private fun hideAttachment(view: View) {
        ui { view.hideAttachment() }
    }

    private fun hidePostText(view: View) {
        ui { view.hidePostText() }
    }

    private fun displayPostGif(view: View, gifUrl: String, imageDimensions: ImageDimensions) {
        ui { view.displayPostGif(gifUrl, imageDimensions) }
    }

    private fun displayPostImage(view: View, imageUrl: String, imageDimensions: ImageDimensions) {
        ui { view.displayPostImage(imageUrl, imageDimensions) }
    }

    private fun hideLink(view: View) {
        ui { view.hideLink() }
    }

    private fun displayPostLink(view: View, link: ScrapedLink) {
        ui { view.displayPostLink(link) }
    }

    /**
     * Maps to the View's hideLongFormPost; it is called at the start of every non-long-form
     * emission.
     */
    private fun hidePostHtml(view: View) {
        ui { view.hideLongFormPost() }
    }

    private fun displayPostHtml(view: View, title: String, html: String) {
        ui { view.displayLongFormPost(title, html) }
    }

    // -1 means no line limit
    private fun getMaxLinesLimitValue(maxLinesLimit: MaxLinesLimit, post: ContentItem) =
        when (maxLinesLimit) {
            // For example, a post whose maxLines() holds value 5 gives 5, while a null maxLines()
            // falls back to -1.
            MaxLinesLimit.GIVEN_BY_POST -> post.maxLines()?.value ?: -1
            // UNBOUND ignores the post entirely, so the same item yields -1 even if it declares a
            // limit.
            MaxLinesLimit.UNBOUND -> -1
        }
}
