/*
 * Shows a one-to-one chat screen as a LinearLayout that serves as the ChatPresenter's view: the
 * presenter reads user input from the observables returned here and pushes results back through
 * the display, append and update methods. The host activity feeds the conversation parties, an ad,
 * picked images and chosen GIFs through the public setters, and each setter fires a relay that the
 * presenter subscribes to. On attach the view builds a fresh RecyclerView with an empty
 * ChatAdapter, wires the GIF button and binds the lazily created presenter; on detach it unbinds
 * it. Messages live in the adapter's list and are appended, prepended, swapped by tag or skipped
 * by id, while older pages are requested by a scroll listener when the list reaches its top. The
 * remaining methods switch the screen between the normal, empty, expired and blocked states and
 * open dialogs, profile screens and purchase screens.
 */
package com.minevex.her.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coredata.image.ImageUtils
import com.minevex.coreui.extensions.enableSwipeToDismiss
import com.minevex.coreui.extensions.getConversationTimeLeft
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.feelings.FeelingsBubble
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.settings.BlockingUserDialog
import com.minevex.coreui.views.LoadingDialog
import com.minevex.coreui.views.MatchTimerView
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.extensions.animateScaleIn
import com.minevex.her.extensions.animateScaleOut
import com.minevex.her.extensions.loadSmall
import com.minevex.her.extensions.smoothScrollTo
import com.minevex.her.extensions.visible
import com.minevex.her.feed.v3.reports.ReportBottomDialog
import com.minevex.her.gifs.GiphyDialog
import com.minevex.her.items.AddItemActivity
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.meet.ReportingService
import com.minevex.her.models.EventBus
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.getCurrentTimeSeconds
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.remoteconfig.ChatsQuickButton
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.clearText
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.getString
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.snackbar
import com.minevex.coreui.extensions.withGlide
import rx.Emitter
import rx.Observable
import java.util.concurrent.TimeUnit

class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChatPresenter.View {

    /**
     * Receives delivery and first-message callbacks; it stays null until the host calls
     * setOnMessageSentListener, and both call sites use a safe call, so with no listener those
     * events are dropped.
     */
    private var messageSentListener: MessageSentListener? = null

    /**
     * BehaviorRelay keeps the last value and replays it to each new subscriber, so a call to
     * updateParties that comes before the presenter subscribes is still seen, and a later
     * re-subscription receives it again.
     */
    private val recipientReadyRelay: BehaviorRelay<ChatPresenter.ChatStartData> = BehaviorRelay.create()
    private val startWithAdRelay: BehaviorRelay<AdContentCardGroup> = BehaviorRelay.create()

    private val sendGifMessageRelay: BehaviorRelay<GifSearchResult> = BehaviorRelay.create()

    /**
     * Holds the picked image bytes paired with the source URI string; like the other behavior
     * relays it replays the latest pick to a new subscriber.
     */
    private val imagePickedRelay: BehaviorRelay<Pair<ByteArray, String>> = BehaviorRelay.create()
    private val imagePickErrorRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * PublishRelay emits only to current subscribers: a confirmation, consent answer or re-match
     * tap made while the presenter is not subscribed is lost, not queued.
     */
    private val unmatchConfirmationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val blockConfirmationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val onConsentDialogClickRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val onReMatchClickRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * share() lets the four menu-click streams below use one upstream subscription, so the toolbar
     * gets a single item-click listener rather than one per stream that would replace the others.
     * It is lazy because the toolbar is only found once the view is inflated.
     */
    private val menuClicks: Observable<MenuItem> by lazy {
        RxToolbar.itemClicks(toolbar).share()
    }

    /**
     * Built on first use; this dialog belongs to showLoading(Boolean) and is separate from the
     * full-screen loadingWrapper that showLoading() toggles.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context, R.string.loading).create()
    }

    /**
     * Created on first access in onAttachedToWindow and kept for the life of this view, so
     * repeated detach and attach cycles rebind the same presenter instance. The chat service gets
     * its own socket client built from the websocket URL template.
     */
    private val presenter: ChatPresenter by lazy {
        val application = HerApplication.instance
        val socketsService = OkHttpHerChatClient(application.retroCalls.wsUrlTemplate, application)
        ChatPresenter(
            ChatDomainService(
                application.retroCalls.retrofitChatService,
                socketsService
            ),
            EventBus,
            ProfileDomainService(
                application.retroCalls.profilesService,
                application
            ),
            analytics,
            SharedPreferencesStoredVariables(),
            application.userLocalRepository,
            ReportingService.withService(application.retroCalls.reportingService),
            application.remoteConfigRepository,
            HerApplication.instance,
            HerApplication.instance.askForAppReviewUseCase,
            HerApplication.instance.conversationRestoredUseCase,
            HerApplication.instance.reportUseCase,
            application.threadSpec
        )
    }

    // Asks for older messages once the list is scrolled up to its top
    private val topScrollListener = object : RecyclerView.OnScrollListener() {
        // Set by requestPreviousMessages; until that observable is subscribed this stays null and
        // reaching the top emits nothing. A newer subscription replaces the older emitter.
        private var emitter: Emitter<Long>? = null

        fun setEmitter(emitter: Emitter<Long>) {
            this.emitter = emitter
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy < 0 means the user is scrolling toward older messages, and
            // canScrollVertically(-1) being false means the top edge is reached. The id of the
            // first, oldest message is emitted as the cursor for the next page; an empty list
            // emits nothing.
            if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                adapter.messages.firstOrNull()?.let { emitter?.onNext(it.id) }
            }
        }
    }

    /**
     * Each view getter calls findViewById on every access with no caching, so it is valid only
     * after the layout has been inflated into this view.
     */
    private val toolbar: Toolbar
        get() = findViewById<Toolbar>(R.id.toolbar)

    private val userUnavailableWrapper: FrameLayout
        get() = findViewById<FrameLayout>(R.id.userUnavailableWrapper)

    private val sendMessagesBarWrapper: LinearLayout
        get() = findViewById<LinearLayout>(R.id.sendMessagesBarWrapper)

    private val chatSendButton: ImageView
        get() = findViewById<ImageView>(R.id.chatSendButton)

    private val pickImageButton: ImageView
        get() = findViewById<ImageView>(R.id.pickImageButton)

    private val sendMessageEditText: EditText
        get() = findViewById<EditText>(R.id.sendMessageEditText)

    private val pickGifButton: ImageView
        get() = findViewById<ImageView>(R.id.pickGifButton)

    private val chatHeaderImage: ImageView
        get() = findViewById<ImageView>(R.id.chatHeaderImage)

    private val chatHeaderTitle: TextView
        get() = findViewById<TextView>(R.id.chatHeaderTitle)

    private val chatHeaderSubtitle: TextView
        get() = findViewById<TextView>(R.id.chatHeaderSubtitle)

    private val loadingWrapper: FrameLayout
        get() = findViewById<FrameLayout>(R.id.loadingWrapper)

    private val chatRecyclerView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.chatRecyclerView)

    private val chatLottieAnimationSparkles: LottieAnimationView
        get() = findViewById<LottieAnimationView>(R.id.chatLottieAnimationSparkles)

    private val emptyChatLayout: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.emptyChatLayout)

    private val emptyChatProfileContentText: TextView
        get() = findViewById<TextView>(R.id.emptyChatProfileContentText)

    private val emptyChatProfileTitleText: TextView
        get() = findViewById<TextView>(R.id.emptyChatProfileTitleText)

    private val chatHeaderVerifiedIcon: View
        get() = findViewById<View>(R.id.chatHeaderVerifiedImageView)

    private val textViewProgress: TextView
        get() = findViewById<TextView>(R.id.textViewProgress)

    private val progressBar: CircularProgressIndicator
        get() = findViewById<CircularProgressIndicator>(R.id.progressBarTime)

    private val imageViewAvatar: ImageView
        get() = findViewById<ImageView>(R.id.imageViewAvatar)

    private val groupSuperLike: Group
        get() = findViewById<Group>(R.id.groupSuperLike)

    private val textViewTimerDisclaimer: TextView
        get() = findViewById<TextView>(R.id.textViewTimerDisclaimer)

    private val linearLayoutConversationCloseOut: LinearLayout
        get() = findViewById<LinearLayout>(R.id.linearLayoutConversationCloseOut)

    private val linearLayoutUgc: LinearLayout
        get() = findViewById<LinearLayout>(R.id.linearLayoutUgc)

    private val emptyStateFeeling: FeelingsBubble
        get() = findViewById<FeelingsBubble>(R.id.emptyChatFeelings)

    private val scrollViewEmptyChat: ScrollView
        get() = findViewById<ScrollView>(R.id.scrollViewEmptyChat)

    private val chatHeaderButton: ImageView
        get() = findViewById<ImageView>(R.id.chatHeaderButton)

    private val includeEmptyStateReMatch: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.includeEmptyStateReMatch)
    private val imageViewUserPhoto: ImageView
        get() = findViewById<ImageView>(R.id.imageViewUserPhoto)
    private val textViewYourMatch: TextView
        get() = findViewById<TextView>(R.id.textViewYourMatch)
    private val progressBarReMatch: CircularProgressIndicator
        get() = findViewById<CircularProgressIndicator>(R.id.progressBarReMatch)
    private val textViewReMatchProgress: TextView
        get() = findViewById<TextView>(R.id.textViewReMatchProgress)
    private val buttonReMatch: Button
        get() = findViewById<Button>(R.id.buttonReMatch)

    private val analytics: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    /**
     * Hard cast of the current adapter: it holds once setupChatRecyclerView or a display method
     * has installed a ChatAdapter, and it always points to the adapter installed most recently.
     */
    private val adapter: ChatAdapter
        get() = chatRecyclerView.adapter as ChatAdapter

    fun setOnMessageSentListener(listener: MessageSentListener) {
        this.messageSentListener = listener
    }

    /**
     * Order matters: the RecyclerView and its adapter must exist before the presenter is bound,
     * because binding subscribes to streams such as messageRetryClicks that read the adapter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // Runs on every attach, so each re-attach resets the list to an empty adapter and
            // re-adds the top-scroll listener, even if noMoreMessagesAvailable removed it earlier.
            setupChatRecyclerView()
            setupGiphySdk()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is unbound before super, while the view and its children can still be
            // reached.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayUserUnavailable() {
        userUnavailableWrapper.visibility = View.VISIBLE
    }

    override fun displaySendMessagesBar() {
        sendMessagesBarWrapper.visibility = View.VISIBLE
    }

    override fun displayErrorUploadingImage() {
        snackbar(R.string.chat_upload_image_error)
    }

    override fun enableSendMessageButton() {
        // Acts only while the send button is INVISIBLE, so repeated calls as the user keeps typing
        // do not restart the scale animation. The GIF button is swapped out at the same time, so
        // just one of the two can be tapped.
        if (chatSendButton.visibility == View.INVISIBLE) {
            chatSendButton.animateScaleIn()
            chatSendButton.isClickable = true
            pickGifButton.animateScaleOut()
            pickGifButton.isClickable = false
        }
    }

    /**
     * Has no visibility guard, unlike enableSendMessageButton, so each call replays both
     * animations.
     */
    override fun disableSendMessageButton() {
        chatSendButton.animateScaleOut()
        chatSendButton.isClickable = false
        pickGifButton.animateScaleIn()
        pickGifButton.isClickable = true
    }

    /**
     * Locks the chat to read-only: the input bar, header button and read-receipt card are hidden,
     * the toolbar menu is emptied and the host activity is told to hide its options menu. Header
     * taps stop opening the profile.
     */
    override fun disableInteraction() {
        disableSendMessageButton()

        toolbar.menu.clear()
        (context as ChatActivity).hideOptionsMenu()

        pickImageButton.visibility = View.GONE
        sendMessageEditText.visibility = View.GONE
        pickGifButton.visibility = View.GONE
        sendMessagesBarWrapper.visibility = View.GONE
        chatHeaderButton.visibility = View.GONE
        includeUnlockReadReceipts.visibility = View.GONE

        chatHeaderImage.setOnClickListener(null)
        chatHeaderTitle.setOnClickListener(null)
    }

    /**
     * Reverses most of disableInteraction after a re-match: the input controls come back, the
     * expired panel gives way to the message list and the host activity shows a toast with the
     * match's name.
     */
    override fun enableViewAfterConversationRestore(name: String) {
        enableSendMessageButton()

        (context as? ChatActivity)?.showOptionsMenu()

        pickImageButton.visibility =View.VISIBLE
        sendMessageEditText.visibility = View.VISIBLE
        pickGifButton.visibility = View.VISIBLE
        sendMessagesBarWrapper.visibility = View.VISIBLE
        chatHeaderButton.visibility = View.VISIBLE

        includeEmptyStateReMatch.setGone()
        chatRecyclerView.setVisible()

        (context as? ChatActivity)?.showReMatchToast(name)
    }

    /**
     * Reuses disableInteraction and then swaps the message list for the re-match panel. The
     * remaining time and progress come from the conversation's display timestamp and the expiry
     * period, and MatchTimerView converts that progress into the max and current values for the
     * ring.
     */
    override fun disableInteractionForExpiredChat(chatConversation: ChatConversation, matchExpiryDays: Long) {
        disableInteraction()
        includeEmptyStateReMatch.setVisible()
        chatRecyclerView.setGone()

        val (timeLeft, progress) = chatConversation.displayTimestamp.getConversationTimeLeft(matchExpiryDays)
        val (reMatchPossibleMax, reMatchPossibleProgress) = MatchTimerView.getProgressStatus(progress)

        progressBarReMatch.max = reMatchPossibleMax
        progressBarReMatch.progress = reMatchPossibleProgress

        textViewReMatchProgress.text = timeLeft

        val name = chatConversation.profile.name
        val title = context?.getString(R.string.your_match_with_someone_expired_title, name) ?: ""
        textViewYourMatch.text = title

        val url = chatConversation.profile.profileImage.url
        withGlide {
            loadSmall(url).circleCrop().into(imageViewUserPhoto)
        }

        // The tap is only forwarded to the presenter through onReMatchClickRelay; whether it
        // re-matches or opens the paywall is decided there.
        buttonReMatch.setOnClickListener {
            onReMatchClickRelay.call(Unit)
        }
    }

    override fun initWith(): Observable<ChatPresenter.ChatStartData> = recipientReadyRelay

    override fun profileMenuClicks() = menuClicks.filter { it.itemId == R.id.action_profile }.map { Unit }
    override fun blockUserMenuClicks() = menuClicks.filter { it.itemId == R.id.action_block }.map { Unit }
    override fun unmatchUserMenuClicks() = menuClicks.filter { it.itemId == R.id.action_unmatch }.map { Unit }
    override fun reportUserMenuClicks() = menuClicks.filter { it.itemId == R.id.action_report }.map { Unit }

    /**
     * VoidToUnit maps RxBinding's Void click events to Unit, so it matches the other click
     * streams.
     */
    override fun pickImageButtonClicks(): Observable<Unit> = RxView.clicks(pickImageButton).map(VoidToUnit)

    /**
     * Observable.just evaluates its argument at once, so the URI is read into bytes on the calling
     * thread when this method is called, not when the result is subscribed.
     */
    override fun dataFromUri(uri: String): Observable<ByteArray?> =
        Observable.just(ImageUtils.uriToByteArray(context, Uri.parse(uri)))

    override fun imagePicked(): Observable<Pair<ByteArray, String>> = imagePickedRelay
    override fun imagePickError(): Observable<Unit> = imagePickErrorRelay

    override fun onUnmatchConfirmed(): Observable<Unit> = unmatchConfirmationRelay
    override fun onBlockConfirmed(): Observable<Unit> = blockConfirmationRelay
    override fun onConsentDialogClick(): Observable<Boolean> = onConsentDialogClickRelay
    override fun onReMatchClick(): Observable<Unit> = onReMatchClickRelay

    override fun displayErrorLoadingNewMessages() {
        snackbar(R.string.chat_error_can_not_display_messages)
    }

    override fun showLoading() {
        loadingWrapper.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingWrapper.visibility = View.GONE
    }

    /**
     * The subtitle is shown only when a last-online time is known (> 0). Delta is in seconds and
     * is bucketed by inclusive ranges: for example, 10 days ago gives 864,000, which is above
     * 604,800 (7 days) and at most 2,592,000 (30 days), so "active this month" is shown. More than
     * 365 days lands in the else branch.
     */
    override fun displayRecipientInfo(conversation: ChatConversation) {
        val profile = conversation.profile
        if (conversation.lastOnlineSeconds > 0) {
            val delta = getCurrentTimeSeconds() - conversation.lastOnlineSeconds
            val title = when (delta) {
                in 0..TimeUnit.DAYS.toSeconds(7) -> getString(R.string.active_this_week)
                in TimeUnit.DAYS.toSeconds(7) + 1..TimeUnit.DAYS.toSeconds(30) -> getString(R.string.active_this_month)
                in TimeUnit.DAYS.toSeconds(30) + 1..TimeUnit.DAYS.toSeconds(365) -> getString(R.string.active_over_a_month_ago)
                else -> getString(R.string.active_over_a_year_ago)
            }
            chatHeaderSubtitle.text = title
            chatHeaderSubtitle.visible()
        } else {
            chatHeaderSubtitle.setGone()
        }

        // The toolbar's own title is cleared because the name is shown in the custom header views
        // instead.
        toolbar.title = ""
        chatHeaderTitle.text = profile.name
        chatHeaderVerifiedIcon.visibility = if (profile.verified) View.VISIBLE else View.GONE
        // The avatar and the name both open the same profile screen; the safe cast means nothing
        // happens if the context is not a FragmentActivity.
        chatHeaderImage.setOnClickListener {
            (context as? FragmentActivity)?.let { activity ->
                activity.startActivity(ProfileActivity.newIntent(activity, profile.id))
            }
        }
        chatHeaderTitle.setOnClickListener {
            (context as? FragmentActivity)?.let { activity ->
                activity.startActivity(ProfileActivity.newIntent(activity, profile.id))
            }
        }
        withGlide {
            loadSmall(profile.profileImage.url)
                .circleCrop()
                .into(chatHeaderImage)
        }
    }

    /**
     * toMutableList copies the conversation's messages, so later appends, removals and swaps
     * change the adapter's own list and leave the conversation object as it is.
     */
    override fun displayConversation(conversation: ChatConversation) {
        chatRecyclerView.adapter = ChatAdapter(conversation.messages.toMutableList())
        hideEmptyChat()
    }

    /**
     * Picks one text to feature: the about text wins only if it is strictly longer than the
     * longest answer, with null answers counted as length 0. For example, about of 40 characters
     * against a longest answer of 25 shows "About me"; a 25 to 25 tie shows the answer and its
     * question.
     */
    override fun displayEmptyConversation(conversation: ChatConversation, matchExpiryDays: Long) {
        val answers = conversation.profile.answers
        val about = conversation.profile.about

        val longestAnswer = answers.maxByOrNull { it.answer?.length ?: 0 }
        val isAboutMe = (about.length > (longestAnswer?.answer ?: "").length)
        val content = if (isAboutMe) about else longestAnswer?.answer ?: ""
        emptyChatProfileTitleText.text = if (isAboutMe) getString(R.string.about_me) else longestAnswer?.question ?: ""
        emptyChatProfileContentText.text = content
        val (timeLeft, progress) = conversation.displayTimestamp.getConversationTimeLeft(matchExpiryDays)
        // The countdown and close-out row show only when there is time progress left; with no
        // answers and no about text, the disclaimer switches to the wording for a profile without
        // a question.
        val hasProgress = progress > 0
        if (hasProgress) {
            val (max, value) = MatchTimerView.getProgressStatus(progress)
            progressBar.max = max
            progressBar.progress = value
            textViewProgress.text = timeLeft

            if (answers.isEmpty() && about.isEmpty()) {
                textViewTimerDisclaimer.text = getString(R.string.start_the_chat_within_disclaimer_no_question)
            }
        }

        // With neither answers nor about text there is nothing to feature, so the scroll area, the
        // empty layout and the UGC block are all hidden.
        val hasJustProfileFallback = answers.isEmpty() && about.isEmpty()

        scrollViewEmptyChat.visibility = if(hasJustProfileFallback) View.GONE else View.VISIBLE
        emptyChatLayout.visibility = if(hasJustProfileFallback) View.GONE else View.VISIBLE
        linearLayoutUgc.visibility = if(hasJustProfileFallback) View.GONE else View.VISIBLE
        linearLayoutConversationCloseOut.visibility = if(hasProgress) View.VISIBLE else View.GONE

        // An empty-conversation adapter is still installed so that the first appended message has
        // a list to go into; appendMessage later reveals the list and hides the empty layout.
        chatRecyclerView.adapter = ChatAdapter(conversation.messages.toMutableList())
        chatRecyclerView.setGone()

        // When the profile has feelings, the bubble takes the place of the UGC block; this runs
        // after the visibility block above, so it overrides it.
        conversation.profile.feelings?.let { feelings ->
            linearLayoutUgc.setGone()
            emptyStateFeeling.setVisible()
            emptyStateFeeling.setContent(feelings)
        }

        val hasSuperlikedTheUser = conversation.profile.hasSuperlikedTheUser
        groupSuperLike.visibility = if (hasSuperlikedTheUser) View.VISIBLE else View.GONE

        if(hasSuperlikedTheUser) {
            withGlide {
                loadSmall(conversation.profile.profileImage.url)
                    .circleCrop()
                    .into(imageViewAvatar)
            }
        }
    }

    override fun removeMessage(message: ChatMessage) {
        adapter.deleteMessage(message)
    }

    override fun appendMessages(newMessages: List<ChatMessage>) {
        newMessages.forEach { appendMessage(it) }
    }

    /**
     * Skips any message whose id is already in the adapter, such as one that arrived earlier over
     * another path, so it is not shown twice; only newly added messages count as received in
     * analytics.
     */
    override fun appendNonReceivedMessages(newMessages: List<ChatMessage>) {
        newMessages.forEach { message ->
            if (adapter.messages.none { it.id == message.id }) {
                appendMessage(message)
                analytics.trackMessageReceived()
            }
        }
    }

    /**
     * The input is cleared first, whatever the match result. The pending copy is found by its tag
     * and replaced at the same position with the server's version, and the listener is told only
     * when a pending copy was found.
     */
    override fun updateDeliveredMessage(message: ChatMessage) {
        sendMessageEditText.clearText()

        val messageTempIndex = adapter.messages.indexOfFirst { it.tag == message.tag }
        if (messageTempIndex != -1) {
            // Replace the pending message with the delivered one
            adapter.messages.removeAt(messageTempIndex)
            adapter.messages.add(messageTempIndex, message)

            messageSentListener?.onLastSentMessage(message.message)
        }
    }

    /**
     * The list is shown and the empty state hidden first, so the first message of an empty chat
     * becomes visible.
     */
    override fun appendMessage(message: ChatMessage) {
        chatRecyclerView.setVisible()
        hideEmptyChat()
        val layoutManager = (chatRecyclerView.layoutManager as LinearLayoutManager)
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Checked before the insert against the old last index: with 5 messages and position 4
        // visible, the new sixth message gets an auto-scroll, but a user who has scrolled back to
        // read history is not pulled down.
        val shouldScrollToLastItem = lastVisibleItem == adapter.messages.lastIndex

        (chatRecyclerView.adapter as? ChatAdapter)?.appendMessage(message)

        if (shouldScrollToLastItem) {
            scrollToLast(true)
        }

        // Messages flagged to animate also play the sparkles overlay.
        if(message.shouldAnimate) {
            chatLottieAnimationSparkles.playAnimation()
        }
    }

    override fun displayLoadConversationError() {
        snackbar(R.string.chat_load_conversation_error)
    }

    override fun scrollToLast(animating: Boolean) {
        val adapterSize = (chatRecyclerView.adapter as? ChatAdapter)?.itemCount ?: 0
        // Clamps to position 0 when the adapter is empty or missing, so scrolling never targets
        // -1.
        val position = if (adapterSize != 0) adapterSize - 1 else 0
        if(animating) {
            chatRecyclerView.smoothScrollTo(position)
        } else {
            chatRecyclerView.scrollToPosition(position)
        }
    }

    override fun markUnreadMessagesAsRead() {
        (chatRecyclerView.adapter as? ChatAdapter)?.markUnreadMessagesAsRead()
    }

    override fun hideTyping() {
        (chatRecyclerView.adapter as? ChatAdapter)?.hideOtherUserIsTyping()
    }

    override fun canScrollToLast(): Observable<Boolean> {
        val layoutManager = (chatRecyclerView.layoutManager as LinearLayoutManager)
        // True only when the last visible row is the one just before the final row: with 10 items,
        // last visible position 8 yields true, while 9 or 7 yields false.
        return Observable.just(layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 2)
    }

    /**
     * Each subscription installs its emitter in the scroll listener; with BackpressureMode.LATEST
     * only the newest pending cursor is kept when the consumer falls behind.
     */
    override fun requestPreviousMessages(): Observable<Long> {
        return Observable.create({ emitter ->
            topScrollListener.setEmitter(emitter)
        }, Emitter.BackpressureMode.LATEST)
    }

    override fun prependMessages(messages: List<ChatMessage>) {
        adapter.prependMessages(messages)
    }

    override fun showLoadingPreviousMessages() {
        adapter.showLoadingPreviousMessages()
        // Scrolls to the top so that the loading row the adapter adds for older messages can be
        // seen.
        chatRecyclerView.smoothScrollToPosition(0)
    }

    override fun hideLoadingPreviousMessages() {
        adapter.hideLoadingPreviousMessages()
    }

    override fun noMoreMessagesAvailable() {
        //We don't have more pages available to load, no need to listen for top scrolls anymore
        chatRecyclerView.removeOnScrollListener(topScrollListener)
    }

    /**
     * Reads the text at the moment of each tap and drops empty strings; the text is not trimmed,
     * so whitespace-only input passes, and the field is cleared in updateDeliveredMessage rather
     * than here.
     */
    override fun sendTextMessage(): Observable<String> =
        chatSendButton.clicks().map { sendMessageEditText.text.toString() }.filter { it.isNotEmpty() }

    /**
     * textChanges emits the current text as soon as it is subscribed; skip(1) drops that first
     * value, so only real edits count as typing.
     */
    override fun localUserTyping(): Observable<String> =
        sendMessageEditText.textChanges().skip(1).map { it.toString() }

    override fun selectedGifSearchResult(): Observable<GifSearchResult> = sendGifMessageRelay

    override fun displayUserProfile(profile: NewProfile) {
        (context as? FragmentActivity)?.let { activity ->
            activity.startActivity(ProfileActivity.newIntent(activity, profile.id))
        }
    }

    /**
     * Confirming fires blockConfirmationRelay for the presenter, and "learn more" opens the help
     * page in a browser.
     */
    override fun displayBlockUserProfile(profile: NewProfile) {
        val firstName = profile.name
        BlockingUserDialog(
            context,
            blockConfirmedCallback = { blockConfirmationRelay.call(Unit) },
            learnMoreCallback = { navigateToSupportWebsite() },
            userName = firstName
        ).show()
    }

    /**
     * Also used as the completion step after a report, so a completed report likewise leaves the
     * chat.
     */
    override fun afterBlocking() {
        HerApplication.instance.afterBlocking()
        (context as FragmentActivity).finish()
    }

    override fun displayReportUserProfile(profile: NewProfile) {
        ReportBottomDialog.Builder.withProfile(profile.stub)
            .reportType(ReportBottomDialog.Builder.ReportSubject.USER_REPORT)
            .onReportCompleted { afterBlocking() }
            .start(context)
    }

    /**
     * The bottom sheet picks an image source and then starts the picker for a result under
     * SELECT_IMAGE_CHAT; by Android's rules that result goes to the host Activity's
     * onActivityResult, not to this view.
     */
    override fun displayImagePicker() {
        ChoosePhotoFromBottomSheet.newInstance { imageSource ->
            (context as? Activity)?.startActivityForResult(
                AddItemActivity.newIntent(
                    context as Activity,
                    imageSource,
                    PhotoPickerType.SINGLE_MEDIA
                ),
                RequestCode.SELECT_IMAGE_CHAT.id
            )
        }.let {
            (context as? FragmentActivity)?.showSafeDialog(
                it,
                ChoosePhotoFromBottomSheet.TAG
            )
        }
    }

    override fun displayErrorPickingImage() {
        snackbar(R.string.error_picking_image)
    }

    override fun displayErrorConnectingToChatServer() {
        snackbar(R.string.chat_can_not_connect_to_chat_server)
    }

    /**
     * Retry and cancel taps come from the adapter installed when the presenter subscribes; an
     * adapter installed later by another display method is not covered by that subscription.
     */
    override fun messageRetryClicks(): Observable<ChatMessage> = adapter.messageRetryClicks()

    override fun messageCancelClicks(): Observable<ChatMessage> = adapter.messageCancelClicks()

    override fun showUndeliveredLabel(message: ChatMessage) {
        adapter.markMessageUndelivered(message)
    }

    override fun onUserSentMessageEligibleForPushPermission(imageUrl: String, userName: String) {
        messageSentListener?.onUserSentFirstMessage(imageUrl, userName)
    }

    override fun initWithAdGroup(): Observable<AdContentCardGroup> = startWithAdRelay

    override fun displayUnmatchConfirmation() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.unmatch_title)
            .setMessage(R.string.unmatch_message)
            .setPositiveButton(R.string.unmatch) { _, _ -> unmatchConfirmationRelay.call(Unit) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Drives the modal loading dialog; showLoading() and hideLoading() without arguments instead
     * toggle the in-layout overlay.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.hide()
        }
    }

    override fun closeChat() {
        (context as Activity).finish()
    }

    /**
     * The primary button emits true and the secondary emits false on onConsentDialogClickRelay;
     * closing the sheet in any other way emits nothing.
     */
    override fun showConsentMessageDialog() {
        val dialog = HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.ic_handshake,
            titleResource = R.string.message_consent_title,
            subtitleResource = R.string.message_consent_body,
            primaryButtonResource = R.string.message_consent_agree,
            secondaryButtonResource = R.string.message_consent_disagree,
            primaryCallback = {
                onConsentDialogClickRelay.call(true)
            },
            secondaryCallback = {
                //Message consent: Secondary tap
                onConsentDialogClickRelay.call(false)
            }
        )
        (context as? FragmentActivity)?.showSafeDialog(dialog)
    }

    /**
     * Only shows the header button here; the sheet is built and analytics is sent on each tap. The
     * events go in order: "displayed" on the tap, "survey-launched" before the survey URL is
     * opened with ACTION_VIEW, and "dismissed" when the sheet closes.
     */
    override fun displayQuickButton(surveyUrl: String, config: ChatsQuickButton) {
        chatHeaderButton.setVisible()

        chatHeaderButton.setOnClickListener {

            trackQuizSheet("displayed")

            val dialog = HerBottomSheetFragment.getInstanceWithContent(
                imageIconResource = R.drawable.moving_in_truck_animated,
                subtitleText = config.bodyText,
                primaryButtonText = config.ctaText,
                titleText = config.titleText,
                primaryCallback = {
                    trackQuizSheet("survey-launched")
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl)))
                },
                onDismiss = {
                    trackQuizSheet("dismissed")
                }
            )

            dialog.show(
                (context as FragmentActivity).supportFragmentManager,
                HerBottomSheetFragment.TAG
            )
        }
    }

    /**
     * Opens the purchase screen for the re-match feature and records the re-match-from-chat action
     * to run after purchase.
     */
    override fun openPaywall() {
        (context as? Activity)?.let { activity ->
            activity.startActivity(
                PremiumPurchaseActivity.getIntent(
                    context = activity,
                    origin = "rematch-profile",
                    knownPremiumFeatures = KnownPremiumFeatures.RE_MATCH,
                    postPurchaseAction = PostPurchaseActionType.RE_MATCH_FROM_CHAT
                )
            )
        }
    }

    /**
     * Sends one dynamic analytics event with a fixed name, with the action string as its only
     * extra field.
     */
    private fun trackQuizSheet(action: String) {
        analytics.sendJsonEvent(
            AnalyticsEventDynamic(
                name = "chat_uhaul_quiz",
                additional = mapOf("action" to action)
            )
        )
    }

    /**
     * The public entry points below are called by the host to feed the behavior relays the
     * presenter reads; they can be called before attach because the latest value is replayed on
     * subscription.
     */
    fun setAd(ad: AdContentCardGroup) {
        startWithAdRelay.call(ad)
    }

    /**
     * Bundles the local user, the other user's id and the conversation id into the start data that
     * initWith() exposes to the presenter.
     */
    fun updateParties(localUser: NewProfile, remoteUserId: Long, conversationId: Long) {
        recipientReadyRelay.call(ChatPresenter.ChatStartData(localUser, remoteUserId, conversationId))
    }

    fun imagePicked(imageData: ByteArray, imageUri: String) {
        imagePickedRelay.call(imageData to imageUri)
    }

    fun imagePickerError() {
        imagePickErrorRelay.call(Unit)
    }

    fun handleSendGifRequest(gifSearchResult: GifSearchResult) {
        sendGifMessageRelay.call(gifSearchResult)
    }

    private fun setupChatRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd fills the list from the bottom, so a short conversation rests against the
        // input bar, as in a chat.
        layoutManager.stackFromEnd = true

        chatRecyclerView.layoutManager = layoutManager
        chatRecyclerView.setHasFixedSize(false)
        chatRecyclerView.addOnScrollListener(topScrollListener)
        chatRecyclerView.adapter = ChatAdapter(mutableListOf())
    }

    private fun setupGiphySdk() {
        pickGifButton.setOnClickListener {
            GiphyDialog.start(context.findAppCompatActivity().supportFragmentManager)
        }
    }

    /**
     * runCatching swallows any failure of startActivity, such as no app being able to open the
     * link, so a tap on "learn more" cannot crash the screen.
     */
    private fun navigateToSupportWebsite() = runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/en-us/articles/Blocking-Reporting"))
        )
    }

    private fun hideEmptyChat() {
        emptyChatLayout.setGone()
    }

    private val includeUnlockReadReceipts: CardView
        get() = findViewById(R.id.includeUnlockReadReceipts)

    private val textViewBodyUnlockReadReceipts: TextView
        get() = findViewById(R.id.textViewBodyUnlockReadReceipts)

    /**
     * The body text reads the name already in the header, so it depends on displayRecipientInfo
     * having run first. Tapping the card opens the read-receipts purchase screen, and swiping it
     * away hides it until this method shows it again.
     */
    override fun showUnlockReadReceipts(isVisible: Boolean) {
        includeUnlockReadReceipts.visibility = if (isVisible) View.VISIBLE else View.GONE
        textViewBodyUnlockReadReceipts.text =
            context?.getString(R.string.unlock_read_receipts_body, chatHeaderTitle.text)

        includeUnlockReadReceipts.setOnClickListener {
            context?.findAppCompatActivity()?.let { activity ->
                activity.startActivity(
                    PremiumPurchaseActivity.getIntent(
                        context = activity,
                        origin = "chat-read-receipt",
                        knownPremiumFeatures = KnownPremiumFeatures.READ_RECEIPTS,
                        postPurchaseAction = PostPurchaseActionType.UNLOCK_READ_RECEIPTS
                    )
                )
            }
        }

        includeUnlockReadReceipts
            .enableSwipeToDismiss {
                includeUnlockReadReceipts.visibility = GONE
            }
    }
}
