/*
 * A LinearLayout that serves as the passive view of a ComposerPresenter for writing a feed post.
 * User input (text edits, clicks, and relays for the chosen community, tagged user and picked gif)
 * leaves as Rx observables. The presenter answers through the display methods here, which show the
 * community, attachments, link previews, tag suggestions and submit progress. The presenter binds
 * on attach and unbinds on detach. Text edits come from one shared stream that drops events while
 * updatingPostText is set, so rewrites made by formatLinkInText do not feed back into it.
 */
package com.minevex.her.feed.v3.composer

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.setTint
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.ComposerPresenter
import com.minevex.her.feed.ComposerTagUser
import com.minevex.her.feed.EditorTextChange
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.v3.ComposersBottomToolbar
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersAdapter
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersRecyclerView
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.findTagsPositions
import com.minevex.her.models.findUrls
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finish
import com.minevex.her.util.findActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.AndroidBitmapRotation
import com.minevex.coreui.extensions.withGlide
import io.supercharge.shimmerlayout.ShimmerLayout
import java.util.UUID
import rx.Observable

class ComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ComposerPresenter.View {

    /**
     * Set to true only for the duration of formatLinkInText. While it is set, postEditTextChanges
     * drops the change events that its setText fires, so coloring a link does not start another
     * round of link formatting.
     */
    private var updatingPostText: Boolean = false
    /**
     * A BehaviorRelay replays its latest value to new subscribers. A community passed to initWith
     * before the presenter subscribes is therefore still delivered when it attaches.
     */
    private val communitySelectedRelay = BehaviorRelay.create<Community>()
    /**
     * Handed to each TaggableUsersAdapter, which pushes the picked profile here. A PublishRelay
     * only reaches subscribers present at the time of the call.
     */
    private val taggableUserSelectedRelay = PublishRelay.create<ProfileStub>()
    private val gifSelectedRelay = PublishRelay.create<GifSearchResult>()

    /**
     * Built on first access, which is the first attach. The avatar URL and services are read from
     * HerApplication once, then kept for the life of this view.
     */
    private val presenter by lazy {
        ComposerPresenter(
            HerApplication.instance.user?.profile?.profileImage?.url ?: "",
            Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            1,
            EventBus,
            AndroidBitmapRotation(context),
            HerApplication.instance.threadSpec
        )
    }

    /**
     * share() lets postTextChanges, tagUserSearch, scrapeLinks and onFormatLinks all use one
     * underlying text-change subscription instead of one watcher each.
     */
    private val postEditTextChanges by lazy {
        RxTextView.textChanges(postEditText)
            .filter { !updatingPostText }
            .map { it.toString() }
            .share()
    }

    /**
     * Each accessor calls findViewById on every use; no view reference is cached.
     */
    private val communityPickerView get() = findViewById<LinearLayout>(R.id.communityPickerView)
    private val postEditText get() = findViewById<EditText>(R.id.postEditText)
    private val composersBottomToolbarView get() = findViewById<ComposersBottomToolbar>(R.id.composersBottomToolbarView)
    private val postingToCommunityNameTextView get() = findViewById<TextView>(R.id.postingToCommunityNameTextView)
    private val postButton get() = findViewById<Button>(R.id.postButton)
    private val postingToCommunityIconImageView get() = findViewById<ImageView>(R.id.postingToCommunityIconImageView)
    private val removeAttachmentImageView get() = findViewById<View>(R.id.removeAttachmentImageView)
    private val postImage get() = findViewById<ImageView>(R.id.postImage)
    private val addImageToPostButton get() = findViewById<ImageView>(R.id.addImageToPostButton)
    private val addGifToPostButton get() = findViewById<ImageView>(R.id.addGifToPostButton)
    private val imageAttachmentLoadingProgress get() = findViewById<ProgressBar>(R.id.imageAttachmentLoadingProgress)
    private val submitPostProgressBar get() = findViewById<ProgressBar>(R.id.submitPostProgressBar)
    private val taggableUsersRecyclerView get() = findViewById<TaggableUsersRecyclerView>(R.id.taggableUsersRecyclerView)
    private val addImageToPostButtonsArea get() = findViewById<FrameLayout>(R.id.addImageToPostButtonsArea)
    private val linkAttachmentLoadingProgress get() = findViewById<ShimmerLayout>(R.id.linkAttachmentLoadingProgress)
    private val linkPreview get() = findViewById<LinkPreview>(R.id.linkPreview)
    private val postCurrentUserAvatar get() = findViewById<ImageView>(R.id.postCurrentUserAvatar)

    /**
     * The layout manager is set before the presenter binds, so a suggestion list the presenter
     * pushes straight away has a layout manager to render with.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            setupTaggableUsersRecyclerView()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
        // Runs outside the notInEditMode block, so the current adapter's detach() is called on
        // every detach.
        detachTaggableUsersAdapter()
    }

    override fun communitySelected(): Observable<Community> = communitySelectedRelay

    override fun changeCommunity(): Observable<Unit> = communityPickerView.clicks()
    /**
     * Pairs each edit with the cursor position and colors every URL found in it. For example, if
     * findUrls reports positionInString (4, 15), a span is set from 4 up to, but not including,
     * 15.
     */
    override fun postTextChanges(): Observable<EditorTextChange> = postEditTextChanges
        .map { EditorTextChange(it, postEditText.selectionStart) }
        .doOnNext {
            // formatLinkInText calls setText, but updatingPostText is true while it does so, so
            // the rewrite does not come back through this stream.
            it.currentText.findUrls().forEach { link ->
                formatLinkInText(link.positionInString.first, link.positionInString.second)
            }
        }

    override fun addImageDisabled(): Observable<Unit> = composersBottomToolbarView.addImageDisabledTaps()

    override fun imageCropped(): Observable<String> = composersBottomToolbarView.imageCropped()

    override fun cropImageError(): Observable<Unit> = composersBottomToolbarView.cropImageError()

    override fun removeAttachment(): Observable<Unit> = removeAttachmentImageView.clicks()

    override fun gifSearchResultSelected(): Observable<GifSearchResult> = gifSelectedRelay

    override fun submitPost(): Observable<Unit> = postButton.clicks()

    /**
     * The presenter receives the raw text and does its own tag parsing.
     */
    override fun tagUserSearch(): Observable<String> = postEditTextChanges

    /**
     * Joins the picked profile with the full current text, so the presenter can build the tagged
     * post. That post comes back through updatePostWithTaggedUsers.
     */
    override fun tagUser(): Observable<ComposerTagUser> = taggableUserSelectedRelay.map {
        ComposerTagUser(it, postEditText.text.toString())
    }

    /**
     * The same pairing as postTextChanges, but without the link-coloring side effect.
     */
    override fun scrapeLinks() = postEditTextChanges
        .map { EditorTextChange(it, postEditText.selectionStart) }

    companion object {
        /**
         * Stored in the view tag of the image and gif buttons while they are disabled;
         * enableAddImagesButtons resets the tag to "".
         */
        private const val TAG_INACTIVE = "INACTIVE"
    }

    /**
     * Emits the same shared, filtered text stream that the other text observables use.
     */
    override fun onFormatLinks(): Observable<String> {
        return postEditTextChanges
            .map { it.toString() }

    }

    /**
     * Meant to be called by the host. The value stays in the BehaviorRelay until the presenter
     * subscribes.
     */
    fun initWith(community: Community) {
        communitySelectedRelay.call(community)
    }

    override fun displayCommunity(community: Community) {
        postingToCommunityNameTextView.text = community.name
        // The hint is a format string with the community name inserted into it.
        postEditText.hint = HerApplication.instance.getString(R.string.post_edit_text_hint, community.name)
        withGlide {
            load(community.iconUrl)
                .apply(RequestOptions().circleCrop())
                .into(postingToCommunityIconImageView)
        }
    }

    override fun openCommunityPicker() {
        ComposerCommunityPickerActivity.start(context.findActivity())
    }

    /**
     * The placeholder shows until the load finishes, and dontAnimate skips the transition into the
     * avatar.
     */
    override fun displayUserAvatar(userAvatarUrl: String) {
        withGlide {
            load(userAvatarUrl)
                .apply(RequestOptions().placeholder(R.drawable.image_placeholder).circleCrop().dontAnimate())
                .into(postCurrentUserAvatar)
        }
    }

    override fun enableSubmitPostButton() {
        postButton.isEnabled = true
    }

    override fun disableSubmitPostButton() {
        postButton.isEnabled = false
    }

    /**
     * Marks the disabled state three ways on each button: the tag marker, an inactive icon or
     * tint, and a gray color.
     */
    override fun disableAddImagesButtons() {
        addImageToPostButton.tag = TAG_INACTIVE
        addImageToPostButton.setImageResource(R.drawable.ic_add_image_inactive)
        addGifToPostButton.tag = TAG_INACTIVE
        addGifToPostButton.setTint(R.color.colorTextGray)
    }

    override fun enableAddImagesButtons() {
        addImageToPostButton.tag = ""
        addImageToPostButton.setImageResource(R.drawable.ic_add_image_active)
        addGifToPostButton.tag = ""
        addGifToPostButton.setTint(R.color.herBlack)
    }

    override fun displayCropImageError() {
        toast(R.string.crop_image_error)
    }

    override fun clearAttachedImage() {
        removeAttachmentImageView.visibility = View.GONE
        postImage.setImageDrawable(null)
    }

    /**
     * Caching is turned off on disk and in memory, and a random signature makes each call a
     * distinct cache key. A file replaced at the same URL is therefore read fresh each time.
     */
    override fun displayImageInPost(imageUrl: String) {
        removeAttachmentImageView.visibility = View.VISIBLE
        withGlide {
            load(imageUrl)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(ObjectKey(UUID.randomUUID().toString()))
                        .fitCenter()
                )
                .into(postImage)
        }
    }

    /**
     * The spinner is shown here and hidden by both the success handler and the error handler, so
     * it goes away however the load ends.
     */
    override fun displayGifSelectionInPost(selectedGif: GifSearchResult) {
        removeAttachmentImageView.visibility = View.VISIBLE

        imageAttachmentLoadingProgress.visibility = View.VISIBLE
        withGlide {
            // One FitCenter is applied to static images and, through WebpDrawableTransformation,
            // to animated WebP frames. optionalTransform skips resource types it cannot transform
            // instead of failing the load.
            val center = FitCenter()
            load(selectedGif.fullSizeUrl)
                .doOnSuccess {
                    imageAttachmentLoadingProgress.visibility = View.GONE
                    false
                }
                .doOnError {
                    imageAttachmentLoadingProgress.visibility = View.GONE
                    false
                }
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(ObjectKey(UUID.randomUUID().toString()))
                        .optionalTransform(center)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(center))
                )
                .into(postImage)
        }
    }

    override fun displayErrorRemoveImagesFirst() {
        toast(R.string.error_remove_images_first)
    }

    override fun displayErrorRemoveLinkFirst() {
        toast(R.string.error_remove_link_first)
    }

    /**
     * Replaces the post button with the spinner, so it cannot be tapped again while the submit is
     * in progress.
     */
    override fun displayPostToFeedProgress() {
        submitPostProgressBar.visibility = View.VISIBLE
        postButton.visibility = View.GONE
    }

    override fun hidePostToFeedProgress() {
        submitPostProgressBar.visibility = View.GONE
        postButton.visibility = View.VISIBLE
    }

    override fun displayPostToFeedError() {
        val errorMsg = context.getString(R.string.submit_post_to_feed_error)
        toast(errorMsg)
    }

    /**
     * Shows the confirmation toast first, then calls finish().
     */
    override fun postSubmitted() {
        val message = context.getString(R.string.post_submitted)
        toast(message)
        finish()
    }

    /**
     * The previous adapter's detach() runs before a new adapter takes its place.
     */
    override fun displayTaggableUsersList(profileStubs: List<ProfileStub>) {
        detachTaggableUsersAdapter()
        taggableUsersRecyclerView.adapter = TaggableUsersAdapter(profileStubs, taggableUserSelectedRelay)
        taggableUsersRecyclerView.visibility = View.VISIBLE
    }

    override fun hideTaggableUsersList() {
        taggableUsersRecyclerView.adapter = null
        taggableUsersRecyclerView.visibility = View.GONE
    }

    override fun displayImagePickersToolbar() {
        addImageToPostButtonsArea.visibility = View.VISIBLE
    }

    override fun hideImagePickersToolbar() {
        addImageToPostButtonsArea.visibility = View.GONE
    }

    override fun updatePostWithTaggedUsers(taggedPost: String) {
        val tags: List<Pair<Int, Int>> = taggedPost.findTagsPositions()
        val text = SpannableString(taggedPost)

        tags.forEach { tag ->
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(postEditText.context, R.color.linkColor)),
                tag.first,
                tag.second,
                0
            )
        }

        postEditText.setText(text)
        // setText leaves the cursor at the start, so it is moved to the end of the tagged text.
        postEditText.setSelection(postEditText.text.length)
    }

    override fun displayUploadImageProgress() {
        imageAttachmentLoadingProgress.visibility = View.VISIBLE
    }

    override fun hideUploadImageProgress() {
        imageAttachmentLoadingProgress.visibility = View.GONE
    }

    override fun displayUploadImageError(reason: Throwable) {
        // Falls back to a fixed message when the throwable has no message.
        toast(reason.message ?: "Error uploading the image")
    }

    /**
     * The shimmer is started before the placeholder is made visible.
     */
    override fun displayScrapeLinkProgress() {
        linkAttachmentLoadingProgress.startShimmerAnimation()
        linkAttachmentLoadingProgress.visibility = View.VISIBLE
    }

    override fun hideScrapeLinkProgress() {
        linkAttachmentLoadingProgress.stopShimmerAnimation()
        linkAttachmentLoadingProgress.visibility = View.GONE
    }

    /**
     * The remove button is shared with image attachments, so removeAttachment clicks cover both
     * image and link attachments.
     */
    override fun displayScrapedLinkPreview(link: ScrapedLink) {
        removeAttachmentImageView.visibility = View.VISIBLE
        linkPreview.displayLink(link)
        linkPreview.visibility = View.VISIBLE
    }

    override fun clearAttachedLink() {
        linkPreview.clear()
        linkPreview.visibility = View.GONE
    }

    /**
     * Removes only LinkForegroundColorSpan. The plain ForegroundColorSpan used for user tags stays
     * in place.
     */
    override fun clearLinksFormatting() {
        val spannable: Editable = postEditText.text
        val spans: Array<LinkForegroundColorSpan> = spannable.getSpans(0, spannable.length, LinkForegroundColorSpan::class.java)
        spans.forEach { spannable.removeSpan(it) }
    }

    /**
     * Copies the text with its existing spans, adds a link span, and writes it back. Selection
     * start and end are saved first and restored afterwards, because setText resets the cursor.
     * Empty text is skipped. The positions must lie within the text, because setSpan throws an
     * IndexOutOfBoundsException when they do not.
     */
    override fun formatLinkInText(startCharPosition: Int, endCharPosition: Int) {
        updatingPostText = true
        if (postEditText.text.isNotEmpty()) {
            val text = SpannableString(postEditText.text)
            val start = postEditText.selectionStart
            val end = postEditText.selectionEnd

            text.setSpan(
                LinkForegroundColorSpan(ContextCompat.getColor(postEditText.context, R.color.linkColor)),
                startCharPosition,
                endCharPosition,
                0
            )

            postEditText.setText(text)
            postEditText.setSelection(start, end)
        }
        updatingPostText = false
    }

    /**
     * Forwarded to the toolbar, which is the source of the imageCropped and cropImageError
     * streams.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        composersBottomToolbarView.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Meant to be called by the host with the gif the user picked; the relay passes it on to
     * gifSearchResultSelected.
     */
    fun onGifSelected(gifSearchResult: GifSearchResult) {
        gifSelectedRelay.call(gifSearchResult)
    }

    private fun setupTaggableUsersRecyclerView() {
        taggableUsersRecyclerView.layoutManager = LinearLayoutManager(
            taggableUsersRecyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        // Declares that adapter changes will not alter the RecyclerView's own size.
        taggableUsersRecyclerView.setHasFixedSize(true)
    }

    /**
     * The safe cast makes this a no-op when there is no adapter or the adapter is of another type.
     */
    private fun detachTaggableUsersAdapter() {
        (taggableUsersRecyclerView.adapter as? TaggableUsersAdapter)?.detach()
    }
}
