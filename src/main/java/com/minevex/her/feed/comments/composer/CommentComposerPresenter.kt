/*
 * Runs a screen for writing a comment on a feed post. When the view emits InitData, it makes a new
 * CommentDraft for the post and loads taggable users in the background. It then binds the post and
 * subscribes to the view's input streams for text, images, GIFs, links, user tags and submit. The
 * draft is the shared mutable state: each handler changes it, then updates the view through the ui
 * {} wrappers, while feed, disk and rotation work runs inside bg {}. No input stream is subscribed
 * until InitData arrives, so view events before that have no effect.
 */
package com.minevex.her.feed.comments.composer

import com.minevex.her.feed.ComposerTagUser
import com.minevex.her.feed.EditorTextChange
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.UrlInString
import com.minevex.her.models.endsInBlankOrPunctuationMarkAtIndex
import com.minevex.her.models.feed.CommentDraft
import com.minevex.her.models.feed.ComposerSubmitCommentSuccess
import com.minevex.her.models.feed.ComposerSubmitError
import com.minevex.her.models.feed.ComposerSubmitSuccess
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.FeedPost.FeedBrandPost
import com.minevex.her.models.feed.FeedPost.FeedLongFormBrandPost
import com.minevex.her.models.feed.FeedPost.FeedUserPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.PostCommentContentType
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.models.feed.ScrapeLinkError
import com.minevex.her.models.feed.ScrapeLinkSuccess
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.feed.UploadImageError
import com.minevex.her.models.feed.UploadImageSuccess
import com.minevex.her.models.findUrls
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.models.images.BitmapRotation
import com.minevex.her.models.isTag
import com.minevex.her.models.lastWord
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * With the default minimumPostLength of 1, text that trims to nothing counts as too short unless
 * the draft holds an attachment.
 */
class CommentComposerPresenter(
    private val eventBus: EventBus,
    private val feed: Feed,
    private val minimumPostLength: Int = 1,
    private val bitmapRotation: BitmapRotation,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<CommentComposerPresenter.View>(threadSpec) {

    /**
     * Null until initsWith emits; every handler reaches it through ?. or let, so a null draft
     * makes those handlers skip their draft changes.
     */
    var draft: CommentDraft? = null
    /**
     * Written from the background callback at onViewAttached and read by the tag search handler;
     * it stays empty until the load completes, so tag suggestions stay hidden until then.
     */
    var profileStubs: List<ProfileStub> = mutableListOf()

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each InitData emission replaces the draft with a fresh one for the emitted post.
        subscribeUntilDetached(view.initsWith()) { initData ->
            draft = CommentDraft(initData.post)
            // The result arrives asynchronously and replaces the whole list; if the load never
            // emits, profileStubs stays empty.
            bg {
                feed
                    .taggableUsersForCommenting(initData.post.id)
                    .subscribe { profileStubs = it }
            }
            // Any other post type still gets a draft and the taggable user load, but no view
            // binding and no input subscriptions.
            when (initData.post) {
                is FeedUserPost, is FeedBrandPost -> {
                    initForPost(view, initData.post, initData.comment)
                }
                is FeedLongFormBrandPost -> {
                    initForPost(view, initData.post, initData.comment)

                    // Collapses the header only for the page finishing load for this same post,
                    // compared by equality, since the event bus carries events for all posts.
                    subscribeUntilDetached(eventBus.observeUserEvents(Event.WebViewFinishedLoading::class)) {
                        if (it.post == initData.post)
                            collapseHeader(view)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun initForPost(view: View, post: FeedPost, replyToComment: PostComment?) {
        displayTitle(view, post)
        bindPostHeader(view, post)
        bindPostContent(view, post)
        // When replying to someone else's comment, that author is pre-tagged in the draft and the
        // text. The trailing space makes the text end in whitespace, which
        // displayTaggableUsersListForCommentText treats as "hide suggestions".
        if (replyToComment != null && replyToComment.user.relationship != ProfileStubRelationship.SELF) {
            draft?.addTaggedUser(replyToComment.user)
            replyWithTag(view, replyToComment.user.tag + " ")
        }

        subscribeUntilDetached(view.postTextChanges()) {
            // Example with minimumPostLength 1: "  " trims to "", length 0 < 1, and with no
            // attachment gives false, so "" is stored and submit is disabled. With an image
            // attached, the result is true and submit is enabled even with empty text.
            val shouldDisplaySubmitButton = when {
                it.currentText.trim().length < minimumPostLength && draft?.hasAttachment() != true -> false
                else -> true
            }
            if (shouldDisplaySubmitButton) {
                // The draft keeps the trimmed text, so surrounding whitespace is never submitted.
                draft?.updateText(it.currentText.trim())
                enableSubmitCommentButton(view)
            } else {
                draft?.updateText("")
                disableSubmitCommentButton(view)
            }
        }

        // doOnNext shows the progress indicator on the emitting thread before the rotation check
        // and upload are handed to bg {}.
        subscribeUntilDetached(
            view.imageCropped().doOnNext {
                displayUploadImageProgress(view)
            }
        ) { croppedImageFileUri ->
            bg { checkRotationAndUpload(view, croppedImageFileUri) }
        }

        // A crop failure clears the attached image in the view only; the draft is left as it is.
        subscribeUntilDetached(view.cropImageError()) {
            displayCropImageError(view)
            clearAttachedImage(view)
        }

        // Raised when the user tries to add an image while an attachment exists; the message
        // depends on which kind of attachment is present.
        subscribeUntilDetached(view.addImageDisabled()) {
            displayErrorRemoveAttachmentFirst(view, draft)
        }

        // After the draft drops its attachment, the button states are rebuilt from the draft's new
        // content type.
        subscribeUntilDetached(view.removeAttachment()) {
            draft?.let {
                it.clearAttachment()
                updateAccordingToDraft(view, it)
            }
        }

        // Progress is shown before the background work starts. Every branch below that shows an
        // error also hides it, and so does the comment-success branch.
        subscribeUntilDetached(view.submitComment()) {
            displaySubmittingCommentProgress(view)
            bg {
                // The draft is read once into a local, so the null and type checks and the submit
                // all use the same instance.
                val currentDraft = draft
                // A missing or EMPTY draft is reported as a submit error without calling the feed.
                if (currentDraft != null && currentDraft.getType() != PostCommentContentType.EMPTY) {
                    feed
                        .submitComment(currentDraft)
                        .subscribe(
                            {
                                // A plain ComposerSubmitSuccess is ignored here; only the
                                // comment-specific success completes the flow.
                                when (it) {
                                    is ComposerSubmitError -> {
                                        displaySubmitCommentError(view)
                                        hideSubmittingCommentProgress(view)
                                    }
                                    is ComposerSubmitCommentSuccess -> {
                                        hideSubmittingCommentProgress(view)
                                        commentSubmitted(view)
                                        // Broadcasts the new comment on the event bus so other
                                        // subscribers can react to it.
                                        eventBus.send(Event.CommentPosted(it.newUserComment))
                                    }
                                    is ComposerSubmitSuccess -> Unit
                                }
                            },
                            {
                                displaySubmitCommentError(view)
                                hideSubmittingCommentProgress(view)
                            }
                        )
                } else {
                    displaySubmitCommentError(view)
                    hideSubmittingCommentProgress(view)
                }
            }
        }

        // The draft is updated and the button states recomputed before the GIF preview is shown.
        subscribeUntilDetached(view.gifSearchResultSelected()) { selectedGif ->
            draft?.let {
                it.updateGifAttachment(selectedGif)
                updateAccordingToDraft(view, it)
            }
            displayGifSelectionInPost(view, selectedGif)
        }

        subscribeUntilDetached(view.scrapeLinks()) {
            // Scraping is attempted only when the text is blank or a punctuation mark at the edit
            // position, which ties it to finished words rather than to each keystroke inside a
            // URL.
            if (
                it.currentText.endsInBlankOrPunctuationMarkAtIndex(
                    index = it.editPosition
                )
            ) {
                bg {
                    val currentDraft = draft
                    // Only a draft with no attachment is scraped for links; a null draft makes
                    // this false and nothing happens.
                    if (currentDraft?.hasAttachment()?.not() == true) {
                        val urlsInText = it.currentText.findUrls()
                        if (urlsInText.isNotEmpty()) {
                            val urls = urlsInText.map { it.url }
                            // If the draft reports any URL in the text as scraped before, no
                            // scrape is started.
                            val previouslyScrapedLink = currentDraft.hasScrapedLinkBefore(urls)
                            if (previouslyScrapedLink.not()) {
                                displayScrapeLinkProgress(view)
                                // Only the first URL found is scraped. For "see a.com and b.com ",
                                // with neither scraped before, only a.com is requested.
                                val url = urlsInText.first().url
                                feed.scrapeLink(url)
                                    .subscribe { result ->
                                        when (result) {
                                            is ScrapeLinkError -> {
                                                // On failure the link attachment is cleared and the
                                                // view is brought back in line with whatever the
                                                // draft now holds.
                                                draft?.clearLinkAttachment()
                                                hideScrapeLinkProgress(view)
                                                draft?.let { updateAccordingToDraft(view, it) }
                                            }
                                            is ScrapeLinkSuccess -> {
                                                draft?.let {
                                                    // On success the link id becomes the draft's link
                                                    // attachment, and the link is also added to the
                                                    // draft's list.
                                                    it.updateLinkAttachment(
                                                        result.link.id
                                                    )
                                                    it.addLinkToList(result.link)
                                                }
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

        subscribeUntilDetached(view.onFormatLinks()) {
            // The whole text is rescanned each time; formatLinks clears earlier formatting before
            // marking each URL range.
            formatLinks(view, it.findUrls())
        }

        subscribeUntilDetached(
            view.tagUserSearch(),
            {
                // With no stubs loaded there is nothing to suggest, so the list is hidden.
                if (profileStubs.isEmpty()) {
                    hideTaggableUsersList(view)
                } else {
                    displayTaggableUsersListForCommentText(
                        view = view,
                        profileStubs = profileStubs,
                        commentText = it
                    )
                }
            },
            {
                // An error on the search stream also hides the list.
                hideTaggableUsersList(view)
            }
        )

        subscribeUntilDetached(view.tagUser()) {
            // Acts only if the last word is still a tag. replaceAfterLast swaps everything after
            // the last "@" for the profile name; for example, "hi @an" with the name "Anna"
            // becomes "hi @Anna". If there is no "@", the third argument, the original text, is
            // returned unchanged.
            if (it.postText.lastWord().isTag()) {
                val newPostText = it.postText.replaceAfterLast("@", it.profileStub.name, it.postText)
                updateCommentWithTaggedUser(view, newPostText)
                hideTaggableUsersList(view)
                // The draft records the tagged profile alongside the edited text.
                draft?.addTaggedUser(it.profileStub)
            }
        }
    }

    private fun checkRotationAndUpload(view: View, fileName: String) {
        // If the image needs rotating, the rotated file name from rotateImage is uploaded;
        // otherwise the original file is uploaded. Any error from the check or the rotation hides
        // the upload progress and shows the error.
        bitmapRotation.isRotated(fileName)
            .subscribe({
                when (it) {
                    true -> bitmapRotation
                        .rotateImage(fileName)
                        .subscribe({ uploadImage(view, it) }, { error ->
                            hideUploadImageProgress(view)
                            displayUploadImageError(view, error)
                        })
                    false -> uploadImage(view, fileName)
                }
            }, { error ->
                hideUploadImageProgress(view)
                displayUploadImageError(view, error)
            })
    }

    private fun uploadImage(view: View, fileName: String) {
        // The progress is hidden whichever result arrives. On success, the uploaded file id goes
        // into the draft and the view shows the image from its original URI.
        feed.uploadImage(fileName)
            .subscribe {
                hideUploadImageProgress(view)
                when (it) {
                    is UploadImageSuccess -> {
                        draft?.updateImageAttachment(it.file.id)
                        displayImageInPost(view, it.originalImageUri)
                        // Buttons are set directly here, to the same states
                        // displayTextAndImageState and displayJustAttachmentState produce.
                        enableSubmitCommentButton(view)
                        disableAddImagesButtons(view)
                    }
                    is UploadImageError -> displayUploadImageError(view, it.reason)
                }
            }
    }

    /**
     * User posts show the user's name; both brand post kinds show the brand name; any other type
     * leaves the title unchanged.
     */
    private fun displayTitle(view: View, post: FeedPost) = ui {
        when (post) {
            is FeedUserPost -> view.displayTitle(post.user.name)
            is FeedBrandPost -> view.displayTitle(post.brand.name)
            is FeedLongFormBrandPost -> view.displayTitle(post.brand.name)

            else -> Unit
        }
    }

    private fun bindPostHeader(view: View, post: FeedPost) = ui {
        view.bindPostHeader(post)
    }

    private fun bindPostContent(view: View, post: FeedPost) = ui {
        when (post) {
            is FeedUserPost -> view.bindUserPostContent(post)
            is FeedBrandPost -> view.bindBrandPostContent(post)
            is FeedLongFormBrandPost -> view.bindLongFormPostContent(post)

            else -> Unit
        }
    }

    /**
     * Like the other one-line wrappers, this runs the view call inside ui {}, so callers in bg {}
     * callbacks can use it.
     */
    private fun enableSubmitCommentButton(view: View) = ui {
        view.enableSubmitCommentButton()
    }

    private fun disableSubmitCommentButton(view: View) = ui {
        view.disableSubmitCommentButton()
    }

    private fun displayUploadImageProgress(view: View) = ui {
        view.displayUploadImageProgress()
    }

    private fun hideUploadImageProgress(view: View) = ui {
        view.hideUploadImageProgress()
    }

    private fun displayImageInPost(view: View, imageUrl: String) = ui {
        view.displayImageInPost(imageUrl)
    }

    private fun enableAddImagesButtons(view: View) = ui {
        view.enableAddImagesButtons()
    }

    private fun disableAddImagesButtons(view: View) = ui {
        view.disableAddImagesButtons()
    }

    private fun displayUploadImageError(view: View, reason: Throwable) = ui {
        view.displayUploadImageError(reason)
    }

    private fun displayCropImageError(view: View) = ui {
        view.displayCropImageError()
    }

    private fun clearAttachedImage(view: View) = ui {
        view.clearAttachedImage()
    }

    private fun clearAttachedLink(view: View) = ui {
        view.clearAttachedLink()
    }

    /**
     * A null draft shows nothing. If the draft has a link attachment, the link message is shown;
     * otherwise the images message is shown.
     */
    private fun displayErrorRemoveAttachmentFirst(view: View, draft: CommentDraft?) = ui {
        when (draft?.hasLinkAttachment()) {
            true -> view.displayErrorRemoveLinkFirst()
            false -> view.displayErrorRemoveImagesFirst()
            null -> Unit
        }
    }

    private fun displaySubmittingCommentProgress(view: View) = ui {
        view.displaySubmittingCommentProgress()
    }

    private fun hideSubmittingCommentProgress(view: View) = ui {
        view.hideSubmittingCommentProgress()
    }

    private fun displaySubmitCommentError(view: View) = ui {
        view.displaySubmitCommentError()
    }

    private fun commentSubmitted(view: View) = ui {
        view.commentSubmitted()
    }

    private fun displayGifSelectionInPost(view: View, selectedGif: GifSearchResult) = ui {
        view.displayGifSelectionInComment(selectedGif)
    }

    private fun displayScrapeLinkProgress(view: View) = ui {
        view.displayScrapeLinkProgress()
    }

    private fun hideScrapeLinkProgress(view: View) = ui {
        view.hideScrapeLinkProgress()
    }

    private fun displayScrapedLinkPreview(view: View, link: ScrapedLink) = ui {
        view.displayScrapedLinkPreview(link)
    }

    private fun formatLinks(view: View, urls: List<UrlInString>) = ui {
        // Clearing first removes formatting from URLs that were edited away before the current
        // ranges are marked.
        view.clearLinksFormatting()
        urls.forEach {
            // Each UrlInString pair gives the start and end character positions in the text.
            view.formatLinkInText(
                it.positionInString.first,
                it.positionInString.second
            )
        }
    }

    private fun updateCommentWithTaggedUser(view: View, newPostText: String) = ui {
        view.updateCommentWithTaggedUsers(newPostText)
    }

    private fun updateAccordingToDraft(view: View, draft: CommentDraft) = ui {
        // Every content type is mapped. EMPTY resets the screen, JUST_TEXT shows the text-only
        // state, every text-plus-attachment type uses displayTextAndImageState, and every
        // attachment-only type uses displayJustAttachmentState.
        when (draft.getType()) {
            PostCommentContentType.EMPTY -> displayInitialState(view)
            PostCommentContentType.JUST_TEXT -> displayJustTextPostState(view)
            PostCommentContentType.TEXT_PLUS_IMAGE -> displayTextAndImageState(view)
            PostCommentContentType.JUST_IMAGE -> displayJustAttachmentState(view)
            PostCommentContentType.JUST_GIF -> displayJustAttachmentState(view)
            PostCommentContentType.TEXT_PLUS_GIF -> displayTextAndImageState(view)
            PostCommentContentType.JUST_LINK -> displayJustAttachmentState(view)
            PostCommentContentType.TEXT_PLUS_LINK -> displayTextAndImageState(view)
        }
    }

    /**
     * Calls the view directly: both attachment previews are cleared, submit is disabled and adding
     * images is allowed again.
     */
    private fun displayInitialState(view: View) = ui {
        view.clearAttachedImage()
        view.clearAttachedLink()
        view.disableSubmitCommentButton()
        view.enableAddImagesButtons()
    }

    /**
     * Unlike displayInitialState, submit is enabled because the draft has text.
     */
    private fun displayJustTextPostState(view: View) = ui {
        clearAttachedImage(view)
        clearAttachedLink(view)
        enableSubmitCommentButton(view)
        enableAddImagesButtons(view)
    }

    /**
     * Any attachment blocks adding another, so add-image buttons are disabled while submit stays
     * on.
     */
    private fun displayTextAndImageState(view: View) = ui {
        enableSubmitCommentButton(view)
        disableAddImagesButtons(view)
    }

    private fun displayJustAttachmentState(view: View) = ui {
        enableSubmitCommentButton(view)
        disableAddImagesButtons(view)
    }

    /**
     * Runs on the calling thread and only switches to ui {} for the show or hide call.
     */
    private fun displayTaggableUsersListForCommentText(
        view: View,
        profileStubs: List<ProfileStub>,
        commentText: String
    ) {
        when {
            // Empty text or text ending in whitespace means no tag is being typed, so suggestions
            // are hidden.
            commentText.isEmpty() || commentText.last().isWhitespace() -> {
                hideTaggableUsersList(view)
            }
            else -> {
                val lastWord = commentText.lastWord()
                val isTag = lastWord.isTag()
                val taggableUsers = if (isTag) {
                    // For "hey @an", the last word "@an" is a tag, so profiles whose names start
                    // with "an" in any case match: "Anna" is shown and "Ben" is not.
                    profileStubs.filter {
                        // substring(1) drops the leading tag character before matching.
                        it.name.startsWith(lastWord.substring(1), true)
                    }
                } else {
                    listOf()
                }
                if (taggableUsers.isEmpty()) {
                    hideTaggableUsersList(view)
                } else {
                    displayTaggableUsersList(view, taggableUsers)
                }
            }
        }
    }

    private fun displayTaggableUsersList(view: View, profileStubs: List<ProfileStub>) = ui {
        // The suggestions list and the image pickers toolbar replace each other;
        // hideTaggableUsersList reverses this.
        view.hideImagePickersToolbar()
        view.displayTaggableUsersList(profileStubs)
    }

    private fun hideTaggableUsersList(view: View) = ui {
        view.hideTaggableUsersList()
        view.displayImagePickersToolbar()
    }

    private fun replyWithTag(view: View, tag: String) = ui {
        view.replyWithTag(tag)
        // The tag is passed to both the reply setup and the comment text update on the view.
        view.updateCommentWithTaggedUsers(tag)
    }

    private fun collapseHeader(view: View) = ui {
        view.collapseHeader()
    }

    /**
     * comment is null for a top-level comment and holds the comment being replied to otherwise.
     */
    data class InitData(val post: FeedPost, val comment: PostComment?)

    /**
     * The methods returning Observable are input streams that onViewAttached and initForPost
     * subscribe to until detach. The rest are commands that this presenter calls inside ui {}.
     */
    interface View : Presenter.View {
        fun initsWith(): Observable<InitData>
        fun displayTitle(authorName: String)
        fun bindPostHeader(post: FeedPost)
        fun bindBrandPostContent(post: FeedBrandPost)
        fun bindLongFormPostContent(post: FeedLongFormBrandPost)
        fun bindUserPostContent(post: FeedUserPost)
        fun postTextChanges(): Observable<EditorTextChange>
        fun submitComment(): Observable<Unit>
        fun imageCropped(): Observable<String>
        fun cropImageError(): Observable<Unit>
        fun addImageDisabled(): Observable<Unit>
        fun removeAttachment(): Observable<Unit>
        fun enableSubmitCommentButton()
        fun disableSubmitCommentButton()
        fun displayUploadImageProgress()
        fun hideUploadImageProgress()
        fun displayImageInPost(imageUrl: String)
        fun enableAddImagesButtons()
        fun disableAddImagesButtons()
        fun displayUploadImageError(reason: Throwable)
        fun displayCropImageError()
        fun clearAttachedImage()
        fun clearAttachedLink()
        fun displayErrorRemoveLinkFirst()
        fun displayErrorRemoveImagesFirst()
        fun displaySubmittingCommentProgress()
        fun hideSubmittingCommentProgress()
        fun displaySubmitCommentError()
        fun commentSubmitted()
        fun gifSearchResultSelected(): Observable<GifSearchResult>
        fun displayGifSelectionInComment(gifSearchResult: GifSearchResult)
        fun scrapeLinks(): Observable<EditorTextChange>
        fun displayScrapeLinkProgress()
        fun hideScrapeLinkProgress()
        fun displayScrapedLinkPreview(link: ScrapedLink)
        fun onFormatLinks(): Observable<String>
        fun formatLinkInText(startCharPosition: Int, endCharPosition: Int)
        fun clearLinksFormatting()
        fun updateCommentWithTaggedUsers(commentText: String)
        fun tagUserSearch(): Observable<String>
        fun displayTaggableUsersList(profileStubs: List<ProfileStub>)
        fun hideTaggableUsersList()
        fun hideImagePickersToolbar()
        fun displayImagePickersToolbar()
        fun tagUser(): Observable<ComposerTagUser>
        fun replyWithTag(tag: String)
        fun collapseHeader()
    }
}
