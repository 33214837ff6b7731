/*
 * Implements the comment composer screen as the presenter's View contract. User input (init data,
 * text edits, button taps, crop results, GIF picks and tagged-user picks) is exposed as Rx
 * Observables, and the presenter calls back into the render methods for the post header and body,
 * attachments, link previews, progress and errors. Every text-derived stream comes from one shared
 * edit-text stream that drops events while formatLinkInText rewrites the text. The presenter is
 * attached when the view joins a window and detached when it leaves, and both steps are skipped in
 * layout editor mode.
 */
package com.minevex.her.feed.v3.posts.comments.composer

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.setTint
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.ComposerTagUser
import com.minevex.her.feed.EditorTextChange
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.UserPostCommentContentPresenter
import com.minevex.her.feed.comments.composer.CommentComposerPresenter
import com.minevex.her.feed.comments.composer.CommentComposerPresenter.InitData
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.ComposersBottomToolbar
import com.minevex.her.feed.v3.composer.LinkForegroundColorSpan
import com.minevex.her.feed.v3.composer.LinkPreview
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersAdapter
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersRecyclerView
import com.minevex.her.feed.v3.posts.FeedPostItemHeaderView
import com.minevex.her.feed.v3.posts.UserPostCommentContentView
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.PostCommentContentType
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.models.findTagsPositions
import com.minevex.her.models.findUrls
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finish
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.AndroidBitmapRotation
import com.minevex.coreui.extensions.withGlide

import io.supercharge.shimmerlayout.ShimmerLayout

import java.util.UUID

import rx.Observable

/**
 * Finds every child widget by id under this layout, so the layout holding those ids must already
 * be inflated into this view before any getter or presenter callback runs.
 */
class CommentComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    CommentComposerPresenter.View {

    /**
     * Keeps the latest InitData and replays it to any later subscriber, so initWith can be called
     * before the presenter subscribes without losing the value.
     */
    private val initsWithRelay: BehaviorRelay<InitData> = BehaviorRelay.create<InitData>()

    /**
     * To avoid infinite loop of updates from [formatLinkInText], text change
     * events are ignored while it rewrites the text.
     */
    private var updatingCommentText = false

    // WIDGETS

    private val commentEditText get() = findViewById<EditText>(R.id.commentEditText)

    /**
     * These getters call findViewById on every access and never cache the result.
     */
    private val composersBottomToolbarView get() = findViewById<ComposersBottomToolbar>(R.id.composersBottomToolbarView)

    private val removeAttachmentFromCommentImageView get() = findViewById<ImageView>(R.id.removeAttachmentFromCommentImageView)

    private val postButton get() = findViewById<Button>(R.id.postButton)

    private val addImageToPostButtonsArea get() = findViewById<FrameLayout>(R.id.addImageToPostButtonsArea)

    private val feedPostItemHeader get() = findViewById<FeedPostItemHeaderView>(R.id.feedPostItemHeader)

    private val addImageToPostButton get() = findViewById<ImageView>(R.id.addImageToPostButton)

    private val commentComposerAppBarLayout get() = findViewById<AppBarLayout>(R.id.commentComposerAppBarLayout)

    private val postCommentContentView get() = findViewById<UserPostCommentContentView>(R.id.postCommentContentView)

    private val addGifToPostButton get() = findViewById<ImageView>(R.id.addGifToPostButton)

    private val commentImage get() = findViewById<ImageView>(R.id.commentImage)

    private val commentImageAttachmentLoadingProgress get() = findViewById<ProgressBar>(R.id.commentImageAttachmentLoadingProgress)

    private val submitCommentProgressBar get() = findViewById<ProgressBar>(R.id.submitCommentProgressBar)

    private val linkPreview get() = findViewById<LinkPreview>(R.id.linkPreview)

    private val linkAttachmentLoadingProgress get() = findViewById<ShimmerLayout>(R.id.linkAttachmentLoadingProgress)

    private val taggableUsersRecyclerView get() = findViewById<TaggableUsersRecyclerView>(R.id.taggableUsersRecyclerView)

    // PRESENTERS

    private val taggableUserSelectedRelay = PublishRelay.create<ProfileStub>()

    /**
     * Fed by onGifSelected. A PublishRelay delivers only to current subscribers, so a GIF picked
     * while nothing is subscribed is dropped.
     */
    private val gifSelectedRelay = PublishRelay.create<GifSearchResult>()

    /**
     * Built on first access, which is normally onViewAttached, and reused across later attach and
     * detach cycles of this view.
     */
    private val presenter by lazy {
        CommentComposerPresenter(
            EventBus,
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            1,
            AndroidBitmapRotation(context),
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Exposes the BehaviorRelay as a plain Observable, so the presenter can only observe it and
     * never push values.
     */
    override fun initsWith(): Observable<InitData> = initsWithRelay

    /**
     * Each emission pairs the text with the cursor position from selectionStart. The side effect
     * then colours every URL range in place; the resulting setText does not loop back because the
     * updatingCommentText filter drops it.
     */
    override fun postTextChanges(): Observable<EditorTextChange> =
        commentEditTextChanges.map { EditorTextChange(it, commentEditText.selectionStart) }
            .doOnNext { change -> change.currentText.findUrls().forEach { formatLinkInText(it.positionInString.first, it.positionInString.second) } }

    /**
     * Crop results and crop failures come from the bottom toolbar, which receives them through
     * onActivityResult.
     */
    override fun imageCropped(): Observable<String> = composersBottomToolbarView.imageCropped()

    override fun cropImageError(): Observable<Unit> = composersBottomToolbarView.cropImageError()

    override fun addImageDisabled(): Observable<Unit> = composersBottomToolbarView.addImageDisabledTaps()

    override fun removeAttachment(): Observable<Unit> = removeAttachmentFromCommentImageView.clicks()

    override fun submitComment(): Observable<Unit> = postButton.clicks()

    /**
     * Same text-plus-cursor mapping as postTextChanges, but without the link-colouring side
     * effect.
     */
    override fun scrapeLinks(): Observable<EditorTextChange> =
        commentEditTextChanges.map { EditorTextChange(it, commentEditText.selectionStart) }

    override fun onFormatLinks(): Observable<String> = commentEditTextChanges.map { it.toString() }

    override fun gifSearchResultSelected(): Observable<GifSearchResult> = gifSelectedRelay

    override fun tagUserSearch(): Observable<String> = commentEditTextChanges

    /**
     * Pairs the chosen profile with the full text as it is at the moment of selection, not the
     * text from the last search.
     */
    override fun tagUser(): Observable<ComposerTagUser> = taggableUserSelectedRelay.map {
        ComposerTagUser(it, commentEditText.text.toString())
    }

    // OVERRIDES

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor, so the preview never builds the presenter or its
        // network-backed Feed.
        notInEditMode {
            // Runs before the presenter attaches, so the list already has its layout manager when
            // displayTaggableUsersList is first called.
            setupTaggableUsersRecyclerView()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
    }

    // INTERFACE

    fun initWith(feedPost: FeedPost, comment: PostComment?) {
        // The comment may be null. The value goes through the relay, so the presenter sees it
        // whenever it subscribes.
        initsWithRelay.call(InitData(feedPost, comment))
    }

    override fun displayTitle(authorName: String) {
        context.findAppCompatActivity().title = context.getString(R.string.post_details_title, authorName)
    }

    override fun bindPostHeader(post: FeedPost) {
        feedPostItemHeader.bind(post, true, UserNameLinkTarget.PROFILE)
        // Only text-only user posts collapse the header, and they do so without animation. Other
        // post types keep the app bar's current state.
        if (post is FeedPost.FeedUserPost && post.contentType == PostCommentContentType.JUST_TEXT) {
            commentComposerAppBarLayout.setExpanded(false, false)
        }
    }

    override fun bindUserPostContent(post: FeedPost.FeedUserPost) {
        postCommentContentView.initWith(post, UserPostCommentContentPresenter.MaxLinesLimit.UNBOUND)
    }

    override fun bindBrandPostContent(post: FeedPost.FeedBrandPost) {
        postCommentContentView.initWith(post, UserPostCommentContentPresenter.MaxLinesLimit.UNBOUND)
    }

    override fun bindLongFormPostContent(post: FeedPost.FeedLongFormBrandPost) {
        // Unlike the user and brand variants, no MaxLinesLimit is passed here, so the content
        // view's default applies.
        postCommentContentView.initWith(post)
    }

    override fun enableSubmitCommentButton() {
        postButton.isEnabled = true
    }

    override fun disableSubmitCommentButton() {
        postButton.isEnabled = false
    }

    override fun formatLinkInText(startCharPosition: Int, endCharPosition: Int) {
        // Raising the flag before setText makes commentEditTextChanges drop the change event that
        // setText fires. It is lowered afterwards even when the text is empty and nothing was
        // rewritten.
        updatingCommentText = true
        if (commentEditText.text.isNotEmpty()) {
            // Copies the existing spans along with the text, so links coloured earlier stay
            // coloured. For "see x.com" with the range 4 to 9, only "x.com" gets the link colour.
            val newText = SpannableString(commentEditText.text)
            val selectionStart = commentEditText.selectionStart
            val selectionEnd = commentEditText.selectionEnd
            newText.setSpan(
                LinkForegroundColorSpan(ContextCompat.getColor(commentEditText.context, R.color.linkColor)),
                startCharPosition,
                endCharPosition,
                0
            )
            commentEditText.setText(newText)
            // setText moves the cursor, so the selection saved before the rewrite is put back.
            // This keeps typing in the middle of the text from jumping.
            commentEditText.setSelection(selectionStart, selectionEnd)
        }
        updatingCommentText = false
    }

    override fun disableAddImagesButtons() {
        // The tag records the state on the view: "INACTIVE" while disabled and an empty string
        // once enabled again.
        addImageToPostButton.tag = TAG_INACTIVE
        addImageToPostButton.setImageResource(R.drawable.ic_add_image_inactive)
        addGifToPostButton.tag = TAG_INACTIVE
        addGifToPostButton.setTint(R.color.colorTextGrayDisabled)
    }

    override fun enableAddImagesButtons() {
        addImageToPostButton.tag = ""
        addImageToPostButton.setImageResource(R.drawable.ic_add_image_active)
        addGifToPostButton.tag = ""
        addGifToPostButton.setTint(R.color.herBlack)
    }

    override fun displayImageInPost(imageUrl: String) {
        // The remove button is shown at once, before Glide finishes loading.
        removeAttachmentFromCommentImageView.visibility = VISIBLE
        withGlide {
            // With no disk or memory cache and a fresh random signature on each call, Glide
            // fetches the image anew every time. A new image at the same URL is therefore never
            // served from a cached copy.
            load(imageUrl)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(ObjectKey(UUID.randomUUID().toString()))
                        .fitCenter()
                )
                .into(commentImage)
        }
    }

    override fun displayUploadImageProgress() {
        commentImageAttachmentLoadingProgress.visibility = VISIBLE
    }

    override fun hideUploadImageProgress() {
        commentImageAttachmentLoadingProgress.visibility = GONE
    }

    override fun displayUploadImageError(reason: Throwable) {
        // Falls back to a fixed message when the throwable carries no message.
        toast(reason.message ?: "Error uploading the image")
    }

    override fun clearAttachedImage() {
        removeAttachmentFromCommentImageView.visibility = GONE
        commentImage.setImageDrawable(null)
    }

    override fun clearAttachedLink() {
        linkPreview.clear()
        linkPreview.visibility = GONE
    }

    override fun displayCropImageError() {
        toast(R.string.crop_image_error)
    }

    override fun displayErrorRemoveImagesFirst() {
        toast(R.string.error_remove_images_first)
    }

    override fun displayErrorRemoveLinkFirst() {
        toast(R.string.error_remove_link_first)
    }

    override fun displaySubmittingCommentProgress() {
        submitCommentProgressBar.visibility = VISIBLE
        postButton.visibility = GONE
    }

    override fun hideSubmittingCommentProgress() {
        submitCommentProgressBar.visibility = GONE
        postButton.visibility = VISIBLE
    }

    override fun displaySubmitCommentError() {
        toast(context.getString(R.string.submit_comment_to_feed_error))
    }

    override fun commentSubmitted() {
        toast(context.getString(R.string.comment_submitted))
        // The toast is shown first, then finish() runs.
        finish()
    }

    override fun displayGifSelectionInComment(gifSearchResult: GifSearchResult) {
        removeAttachmentFromCommentImageView.visibility = VISIBLE
        // The spinner stays visible until one of the two listeners below hides it on success or
        // failure.
        commentImageAttachmentLoadingProgress.visibility = VISIBLE
        withGlide {
            // One FitCenter instance scales both static images and animated WebP frames, the
            // latter through WebpDrawableTransformation, so both kinds are sized the same way.
            val fitCenter = FitCenter()
            load(gifSearchResult.fullSizeUrl)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(ObjectKey(UUID.randomUUID().toString()))
                        .optionalTransform(fitCenter)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenter))
                )
                .doOnSuccess {
                    // Both the success and error paths hide the spinner, so it never stays on
                    // screen after the request settles.
                    commentImageAttachmentLoadingProgress.visibility = GONE
                    false
                }
                .doOnError { _ ->
                    commentImageAttachmentLoadingProgress.visibility = GONE
                    false
                }.into(commentImage)
        }
    }

    override fun clearLinksFormatting() {
        val spannable = commentEditText.text
        // Removes only LinkForegroundColorSpan instances and works on the editable in place.
        // Mention colours added as plain ForegroundColorSpan by updateCommentWithTaggedUsers stay.
        val spans = spannable.getSpans<LinkForegroundColorSpan>(0, spannable.length, LinkForegroundColorSpan::class.java)
        spans.forEach { span ->
            spannable.removeSpan(span)
        }
    }

    override fun displayScrapeLinkProgress() {
        // The shimmer is started before the view is shown, and hideScrapeLinkProgress stops it
        // before hiding it.
        linkAttachmentLoadingProgress.startShimmerAnimation()
        linkAttachmentLoadingProgress.visibility = VISIBLE
    }

    override fun hideScrapeLinkProgress() {
        linkAttachmentLoadingProgress.stopShimmerAnimation()
        linkAttachmentLoadingProgress.visibility = GONE
    }

    override fun displayScrapedLinkPreview(link: ScrapedLink) {
        // Link previews share the remove-attachment button with images and GIFs.
        removeAttachmentFromCommentImageView.visibility = VISIBLE
        linkPreview.displayLink(link)
        linkPreview.visibility = VISIBLE
    }

    override fun displayImagePickersToolbar() {
        addImageToPostButtonsArea.visibility = VISIBLE
    }

    override fun hideImagePickersToolbar() {
        addImageToPostButtonsArea.visibility = GONE
    }

    override fun displayTaggableUsersList(profileStubs: List<ProfileStub>) {
        taggableUsersRecyclerView.run {
            // Calls detach() on the current adapter, if it is a TaggableUsersAdapter, before a
            // fresh adapter replaces it. Every new adapter gets the same
            // taggableUserSelectedRelay, so tagUser subscribers keep receiving picks.
            detachTaggableUsersAdapter()
            setAdapter(
                TaggableUsersAdapter(
                    profileStubs,
                    taggableUserSelectedRelay
                )
            )
            visibility = VISIBLE
        }
    }

    override fun hideTaggableUsersList() {
        // Clears the adapter directly; detach() is not called on this path.
        taggableUsersRecyclerView.adapter = null
        taggableUsersRecyclerView.visibility = GONE
    }

    override fun updateCommentWithTaggedUsers(commentText: String) {
        // Rebuilds the text from a plain String, so earlier link spans are lost and only mention
        // ranges are coloured. For "hi @ann" with a mention range of 3 to 7, only "@ann" is
        // coloured.
        val mentions = commentText.findTagsPositions()
        val newText = SpannableString(commentText)
        mentions.forEach {
            newText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(commentEditText.context, R.color.linkColor)),
                it.first,
                it.second,
                0
            )
        }
        // The updatingCommentText flag is not raised here, so this setText flows through
        // commentEditTextChanges to every subscriber.
        commentEditText.setText(newText)
        // Puts the cursor at the end of the new text so typing continues after the inserted tag.
        commentEditText.setSelection(commentEditText.text.length)
    }

    override fun replyWithTag(tag: String) {
        // Replaces the whole text with the tag, and the cursor is not moved.
        commentEditText.setText(tag)
    }

    override fun collapseHeader() {
        commentComposerAppBarLayout.setExpanded(false, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to the toolbar is what lets imageCropped and cropImageError emit at all.
        composersBottomToolbarView.onActivityResult(requestCode, resultCode, data)
    }

    fun onGifSelected(gifSearchResult: GifSearchResult) {
        // Called by the host; the selection reaches the presenter through gifSearchResultSelected.
        gifSelectedRelay.call(gifSearchResult)
    }

    // PRIVATE

    private val commentEditTextChanges by lazy {
        // Creates one TextWatcher stream shared by postTextChanges, scrapeLinks, onFormatLinks and
        // tagUserSearch.
        commentEditText
            .textChanges()
            .filter { !updatingCommentText }
            .map { it.toString() }
            .share()
    }

    private fun setupTaggableUsersRecyclerView() {
        taggableUsersRecyclerView.apply {
            // Lays the list out vertically and not reversed, so items appear top to bottom in list
            // order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }
    }

    private fun detachTaggableUsersAdapter() {
        (taggableUsersRecyclerView.adapter as? TaggableUsersAdapter)?.detach()
    }

    companion object {
        /**
         * Marks the add-image and add-GIF buttons as disabled in their view tag.
         */
        private const val TAG_INACTIVE = "INACTIVE"
    }
}
