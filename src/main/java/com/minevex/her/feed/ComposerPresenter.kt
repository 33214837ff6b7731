/*
 * Runs a post composer screen. When a view attaches, the presenter subscribes to the view's event
 * streams. It keeps one mutable PostDraft and a cached list of taggable profile stubs, and sends
 * user actions to Feed, BitmapRotation and EventBus. Network, rotation and draft checks run inside
 * bg blocks, and every view change goes through a ui block. Until a community has been selected
 * the draft is null, and handlers that use draft?. skip their draft updates.
 */
package com.minevex.her.feed

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.UrlInString
import com.minevex.her.models.communities.Community
import com.minevex.her.models.endsInUrl
import com.minevex.her.models.findUrls
import com.minevex.her.models.isTag
import com.minevex.her.models.lastWord
import com.minevex.her.models.feed.ComposerSubmitCommentSuccess
import com.minevex.her.models.feed.ComposerSubmitError
import com.minevex.her.models.feed.ComposerSubmitSuccess
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.PostCommentContentType
import com.minevex.her.models.feed.PostDraft
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ScrapeLinkError
import com.minevex.her.models.feed.ScrapeLinkSuccess
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.feed.UploadImageError
import com.minevex.her.models.feed.UploadImageSuccess
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.models.images.BitmapRotation
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

import rx.Observable

/**
 * Gathers the dependencies for the composer. minimumPostLength is the trimmed text length that, on
 * its own, enables posting. threadSpec is handed to Presenter, which uses it to decide where bg
 * and ui blocks run.
 */
class ComposerPresenter(
    private val userAvatarUrl: String,
    private val feed: Feed,
    private val minimumPostLength: Int = 1,
    private val eventBus: EventBus,
    private val bitmapRotation: BitmapRotation,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ComposerPresenter.View>(threadSpec) {
    /**
     * Replaced by a fresh PostDraft on every communitySelected emission. Any text, tags or
     * attachments held by the previous draft object are lost when that happens.
     */
    var draft: PostDraft? = null
    /**
     * Filled from feed.taggableUsers(), and reset to empty if that call fails. While it is empty,
     * tag search hides the suggestion list instead of filtering.
     */
    var profileStubs: List<ProfileStub> = mutableListOf()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Loads taggable users in the background. The subscription lives until the view detaches,
        // so later emissions keep replacing the cached list.
        bg {
            subscribeUntilDetached(
                observable = feed.taggableUsers(),
                onNext = { profileStubs = it },
                onError = { profileStubs = mutableListOf() })
        }

        displayUserAvatar(view, userAvatarUrl)

        // Each selection starts a new draft for that community and shows the community in the
        // view.
        subscribeUntilDetached(view.communitySelected()) { community ->
            draft = PostDraft(community)
            displayCommunity(view, community)
        }

        subscribeUntilDetached(view.changeCommunity()) {
            openCommunityPicker(view)
        }

        subscribeUntilDetached(view.postTextChanges()) { textChangeState ->
            val postText = textChangeState.currentText.trim()
            // Elvis binds tighter than ||, so a null draft counts as having no attachment. Example
            // with minimumPostLength 1: "  " trims to length 0, which stays disabled unless the
            // draft has an attachment; " hi " trims to "hi", which enables submit.
            val userShouldBeAbleToSubmitPost =
                postText.length >= minimumPostLength || draft?.hasAttachment() ?: false

            if (userShouldBeAbleToSubmitPost) {
                draft?.updateText(postText)
                enableSubmitPostButton(view)
            } else {
                // Text below the threshold is stored as empty, so a draft with only an attachment
                // is not sent with short stray text.
                draft?.updateText("")
                disableSubmitPostButton(view)
            }
        }

        // doOnNext shows upload progress before the handler receives the cropped file name. The
        // file is then checked for rotation in the background. A rotated file is rotated first and
        // the rotated result is uploaded; otherwise the original file is uploaded. A failure in
        // either rotation step hides the progress and shows the error.
        subscribeUntilDetached(view.imageCropped().doOnNext { displayUploadImageProgress(view) }) { fileName ->
            bg {
                bitmapRotation.isRotated(fileName).subscribe({ isFileRotated ->
                    when (isFileRotated) {
                        true -> {
                            bitmapRotation.rotateImage(fileName).subscribe({ uploadImage(view, it) }, { error ->
                                hideUploadImageProgress(view)
                                displayUploadImageError(view, error)
                            })
                        }
                        false -> uploadImage(view, fileName)
                    }
                }, { error ->
                    hideUploadImageProgress(view)
                    displayUploadImageError(view, error)
                })
            }
        }

        // A crop failure shows its message and clears any image preview in the view.
        subscribeUntilDetached(view.cropImageError()) {
            displayCropImageError(view)
            clearAttachedImage(view)
        }

        subscribeUntilDetached(view.addImageDisabled()) {
            // The message depends on whether the draft holds a link attachment or some other
            // attachment; see displayErrorRemoveAttachmentFirst.
            displayErrorRemoveAttachmentFirst(view, draft)
        }

        subscribeUntilDetached(view.removeAttachment()) {
            // Clears the draft's attachment, then rebuilds buttons and previews from the draft's
            // new content type.
            draft?.let { nnDraft ->
                nnDraft.clearAttachment()
                updateAccordingToDraft(view, nnDraft)
            }
        }

        // The GIF is always shown in the view. It is stored in the draft and the UI refreshed only
        // when a draft exists.
        subscribeUntilDetached(view.gifSearchResultSelected()) { selectedGif ->
            draft?.let { nnDraft ->
                nnDraft.updateGifAttachment(selectedGif)
                updateAccordingToDraft(view, nnDraft)
            }
            displayGifSelectionInPost(view, selectedGif)
        }

        // Progress is shown before the background check, so every branch below must hide it again.
        subscribeUntilDetached(view.submitPost()) {
            displayPostToFeedProgress(view)
            bg {
                // Copied into a local val so that the null check smart-casts. Other handlers may
                // reassign the draft var at any time.
                val nnDraft = draft
                // A missing draft, or one whose type is EMPTY, is rejected locally without calling
                // feed.
                if (nnDraft == null || nnDraft.getType() == PostCommentContentType.EMPTY) {
                    displayPostToFeedError(view)
                    hidePostToFeedProgress(view)
                } else {
                    feed.submitPost(nnDraft)
                        .subscribe({
                            when (it) {
                                is ComposerSubmitError -> {
                                    displayPostToFeedError(view)
                                    hidePostToFeedProgress(view)
                                }
                                is ComposerSubmitSuccess -> {
                                    // On success the new post is published on the event bus before
                                    // the view is told the post is done.
                                    eventBus.send(Event.UserPostSubmitted(it.newUserPost))
                                    hidePostToFeedProgress(view)
                                    postSubmitted(view)
                                }
                                is ComposerSubmitCommentSuccess -> Unit
                            }
                        }, {
                            displayPostToFeedError(view)
                            hidePostToFeedProgress(view)
                        })
                }
            }
        }

        // Every tag-search text is matched against the cached stubs. An error in the stream hides
        // the list and restores the image picker toolbar.
        subscribeUntilDetached(view.tagUserSearch(), { postText ->
            if (profileStubs.isEmpty()) {
                hideTaggableUsersList(view)
            } else {
                displayTaggableUsersListForPostText(view, profileStubs, postText)
            }
        }, onError = { hideTaggableUsersList(view) })

        subscribeUntilDetached(view.tagUser()) { composerTagUser ->
            if (composerTagUser.postText.lastWord().isTag()) {
                // replaceAfterLast keeps everything up to the last "@" and swaps the rest for the
                // profile name. For example, "hi @jo" with the name "john" becomes "hi @john".
                // Text without "@" is returned unchanged.
                val postText = composerTagUser.postText.replaceAfterLast(
                    "@",
                    composerTagUser.profileStub.name,
                    composerTagUser.postText
                )

                updatePostWithTaggedUser(view, postText)
                hideTaggableUsersList(view)
                // The tagged user is recorded in the draft only if a draft exists.
                draft?.addTaggedUser(composerTagUser.profileStub)
            }
        }

        // Scraping runs only when the text ends in a URL, a draft exists and it has no attachment.
        // It also needs at least one URL found, with that URL list not scraped before. Only the
        // first URL found is scraped.
        subscribeUntilDetached(view.scrapeLinks()) { textChange ->
            if (textChange.currentText.endsInUrl()) {
                bg {
                    draft?.let { nnDraft ->
                        if (!nnDraft.hasAttachment()) {
                            val links = textChange.currentText.findUrls()
                            if (links.isNotEmpty() && !nnDraft.hasScrapedLinkBefore(links.map { it.url }) ) {
                                displayScrapeLinkProgress(view)
                                feed.scrapeLink(links.first().url)
                                    .subscribe { result ->
                                        when (result) {
                                            is ScrapeLinkError -> {
                                                // The draft is read again inside the callback
                                                // because it may have been replaced while the scrape
                                                // ran.
                                                draft?.clearLinkAttachment()
                                                hideScrapeLinkProgress(view)
                                                draft?.let { updateAccordingToDraft(view, it) }
                                            }
                                            is ScrapeLinkSuccess -> {
                                                // On success the draft stores the link id as its
                                                // attachment and also adds the link to its list,
                                                // which is what hasScrapedLinkBefore later checks
                                                // against.
                                                draft?.updateLinkAttachment(result.link.id)
                                                draft?.addLinkToList(result.link)
                                                hideScrapeLinkProgress(view)
                                                displayScrapedLinkPreview(view, result.link)
                                                draft?.let { updateAccordingToDraft(view, it) }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }

        // Link highlighting is recomputed from the full text on each emission; see formatLinks.
        subscribeUntilDetached(view.onFormatLinks()) {
            formatLinks(view, it.findUrls())
        }

    }

    /**
     * Uploads a file and hides the upload progress before handling either result. On success the
     * draft keeps the uploaded file id, the original image URI is shown, submit is enabled and
     * adding more images is blocked. On error the reason is shown.
     */
    private fun uploadImage(view: View, fileName: String) {
        feed.uploadImage(fileName)
            .subscribe {
                hideUploadImageProgress(view)
                when (it) {
                    is UploadImageSuccess -> {
                        draft?.updateImageAttachment(it.file.id)
                        displayImageInPost(view, it.originalImageUri)
                        enableSubmitPostButton(view)
                        disableAddImagesButtons(view)
                    }
                    is UploadImageError -> displayUploadImageError(view, it.reason)
                }
            }
    }

    private fun displayUserAvatar(view: View, userAvatarUrl: String) {
        ui { view.displayUserAvatar(userAvatarUrl) }
    }

    private fun displayCommunity(view: View, community: Community) {
        ui { view.displayCommunity(community) }
    }

    private fun openCommunityPicker(view: View) {
        ui { view.openCommunityPicker() }
    }

    private fun enableSubmitPostButton(view: View) {
        ui { view.enableSubmitPostButton() }
    }

    private fun disableSubmitPostButton(view: View) {
        ui { view.disableSubmitPostButton() }
    }

    private fun displayImageInPost(view: View, imageUrl: String) {
        ui { view.displayImageInPost(imageUrl) }
    }

    private fun displayGifSelectionInPost(view: View, selectedGif: GifSearchResult) {
        ui { view.displayGifSelectionInPost(selectedGif) }
    }

    private fun displayCropImageError(view: View) {
        ui { view.displayCropImageError() }
    }

    private fun clearAttachedImage(view: View) {
        ui { view.clearAttachedImage() }
    }

    private fun enableAddImagesButtons(view: View) {
        ui { view.enableAddImagesButtons() }
    }

    private fun disableAddImagesButtons(view: View) {
        ui { view.disableAddImagesButtons() }
    }

    /**
     * Because hasLinkAttachment is read through a nullable draft, the when covers true, false and
     * null; with a null draft nothing is shown.
     */
    private fun displayErrorRemoveAttachmentFirst(view: View, draft: PostDraft?) {
        ui {
            when (draft?.hasLinkAttachment()) {
                true -> view.displayErrorRemoveLinkFirst()
                false -> view.displayErrorRemoveImagesFirst()
                null -> Unit
            }
        }
    }

    /**
     * Resets the view to an empty composer: image and link previews cleared, submit disabled, and
     * image buttons enabled. Unlike the other state helpers, it calls the view directly inside a
     * single ui block.
     */
    private fun displayInitialState(view: View) {
        ui {
            with(view) {
                clearAttachedImage()
                clearAttachedLink()
                disableSubmitPostButton()
                enableAddImagesButtons()
            }
        }
    }

    /**
     * Clears both attachment previews while keeping posting and image adding enabled. Each step
     * goes through a wrapper that schedules its own ui block.
     */
    private fun displayJustTextPostState(view: View) {
        ui {
            clearAttachedImage(view)
            clearAttachedLink(view)
            enableSubmitPostButton(view)
            enableAddImagesButtons(view)
        }
    }

    /**
     * Takes the same steps as displayJustAttachmentState: the two differ only in which content
     * types updateAccordingToDraft maps to them.
     */
    private fun displayTextAndImageState(view: View) {
        ui {
            enableSubmitPostButton(view)
            disableAddImagesButtons(view)
        }
    }

    private fun displayJustAttachmentState(view: View) {
        ui {
            enableSubmitPostButton(view)
            disableAddImagesButtons(view)
        }
    }

    /**
     * Maps the draft's content type to a view state. EMPTY resets everything and JUST_TEXT leaves
     * image adding enabled. Every type with an image, GIF or link enables submit and disables
     * adding images, whether or not it has text.
     */
    private fun updateAccordingToDraft(view: View, draft: PostDraft) {
        ui {
            when (draft.getType()) {
                PostCommentContentType.EMPTY -> displayInitialState(view)
                PostCommentContentType.JUST_TEXT -> displayJustTextPostState(view)
                PostCommentContentType.JUST_IMAGE -> displayJustAttachmentState(view)
                PostCommentContentType.JUST_GIF -> displayJustAttachmentState(view)
                PostCommentContentType.TEXT_PLUS_IMAGE -> displayTextAndImageState(view)
                PostCommentContentType.TEXT_PLUS_GIF -> displayTextAndImageState(view)
                PostCommentContentType.JUST_LINK -> displayJustAttachmentState(view)
                PostCommentContentType.TEXT_PLUS_LINK -> displayTextAndImageState(view)
            }
        }
    }

    private fun displayPostToFeedProgress(view: View) {
        ui { view.displayPostToFeedProgress() }
    }

    private fun hidePostToFeedProgress(view: View) {
        ui { view.hidePostToFeedProgress() }
    }

    private fun displayPostToFeedError(view: View) {
        ui { view.displayPostToFeedError() }
    }

    private fun postSubmitted(view: View) {
        ui { view.postSubmitted() }
    }

    private fun displayTaggableUsersListForPostText(view: View, profileStubs: List<ProfileStub>, postText: String) {
        if (postText.isEmpty() || postText.last().isWhitespace()) {
            hideTaggableUsersList(view)
        } else {
            val lastWord = postText.lastWord()

            val usersStartingWithThatWord = if (lastWord.isTag()) {
                profileStubs.filter { it.name.startsWith(lastWord.substring(1), true) }
            } else {
                listOf()
            }

            when (usersStartingWithThatWord.isEmpty()) {
                true -> hideTaggableUsersList(view)
                false -> displayTaggableUsersList(view, usersStartingWithThatWord)
            }
        }
    }

    /**
     * The suggestion list replaces the image picker toolbar while it is shown.
     */
    private fun displayTaggableUsersList(view: View, profileStubs: List<ProfileStub>) {
        ui {
            view.hideImagePickersToolbar()
            view.displayTaggableUsersList(profileStubs)
        }
    }

    /**
     * Hiding the suggestions always brings the image picker toolbar back, so the two are never
     * shown together by this presenter.
     */
    private fun hideTaggableUsersList(view: View) {
        ui {
            view.hideTaggableUsersList()
            view.displayImagePickersToolbar()
        }
    }

    private fun updatePostWithTaggedUser(view: View, newPostText: String) {
        ui { view.updatePostWithTaggedUsers(newPostText) }
    }

    private fun displayUploadImageProgress(view: View) {
        ui { view.displayUploadImageProgress() }
    }

    private fun hideUploadImageProgress(view: View) {
        ui { view.hideUploadImageProgress() }
    }

    private fun displayUploadImageError(view: View, reason: Throwable) {
        ui { view.displayUploadImageError(reason) }
    }

    private fun displayScrapeLinkProgress(view: View) {
        ui { view.displayScrapeLinkProgress() }
    }

    private fun hideScrapeLinkProgress(view: View) {
        ui { view.hideScrapeLinkProgress() }
    }

    private fun displayScrapedLinkPreview(view: View, link: ScrapedLink) {
        ui { view.displayScrapedLinkPreview(link) }
    }

    private fun clearAttachedLink(view: View) {
        ui { view.clearAttachedLink() }
    }

    /**
     * Earlier highlighting is cleared first, so links removed from the text lose their formatting.
     * Each URL's positionInString pair is converted with toInt into the start and end positions.
     */
    private fun formatLinks(view: View, urls: List<UrlInString>) {
        ui {
            view.clearLinksFormatting()
            urls.forEach { view.formatLinkInText(it.positionInString.first.toInt(), it.positionInString.second.toInt()) }
        }
    }

    /**
     * Contract for the composer screen. The Observable methods are inputs that onViewAttached
     * subscribes to until detach. The rest are outputs, which the presenter calls from ui blocks.
     */
    interface View : Presenter.View {
        fun displayUserAvatar(userAvatarUrl: String)
        fun communitySelected(): Observable<Community>
        fun changeCommunity(): Observable<Unit>
        fun postTextChanges(): Observable<EditorTextChange>
        fun imageCropped(): Observable<String>
        fun cropImageError(): Observable<Unit>
        fun addImageDisabled(): Observable<Unit>
        fun removeAttachment(): Observable<Unit>
        fun gifSearchResultSelected(): Observable<GifSearchResult>
        fun submitPost(): Observable<Unit>
        fun tagUserSearch(): Observable<String>
        fun tagUser(): Observable<ComposerTagUser>
        /**
         * Emits text changes that are checked for a trailing URL to scrape, separately from
         * postTextChanges.
         */
        fun scrapeLinks(): Observable<EditorTextChange>
        /**
         * Emits the full post text whenever link highlighting should be recomputed.
         */
        fun onFormatLinks(): Observable<String>

        fun displayCommunity(community: Community)
        fun openCommunityPicker()
        fun displayImageInPost(imageUrl: String)
        fun displayGifSelectionInPost(selectedGif: GifSearchResult)
        fun displayCropImageError()
        fun clearAttachedImage()
        fun displayErrorRemoveLinkFirst()
        fun displayErrorRemoveImagesFirst()
        fun enableSubmitPostButton()
        fun disableSubmitPostButton()
        fun enableAddImagesButtons()
        fun disableAddImagesButtons()
        fun displayPostToFeedProgress()
        fun hidePostToFeedProgress()
        fun displayPostToFeedError()
        fun postSubmitted()
        fun displayTaggableUsersList(profileStubs: List<ProfileStub>)
        fun hideTaggableUsersList()
        fun updatePostWithTaggedUsers(taggedPost: String)
        fun displayUploadImageProgress()
        fun hideUploadImageProgress()
        fun displayUploadImageError(reason: Throwable)
        fun displayScrapeLinkProgress()
        fun hideScrapeLinkProgress()
        fun displayScrapedLinkPreview(link: ScrapedLink)
        fun clearAttachedLink()
        fun displayImagePickersToolbar()
        fun hideImagePickersToolbar()
        fun clearLinksFormatting()
        /**
         * Receives the first and second values of a UrlInString's positionInString, converted with
         * toInt.
         */
        fun formatLinkInText(startCharPosition: Int, endCharPosition: Int)
    }
}
