/*
 * Renders one dating profile as a scrollable Android view and acts as the View half of
 * ProfilePresenter. The constructor picks one of two layout bindings from a styled attribute and
 * inflates it; later view lookups go through that binding, whose nullable fields are reached with
 * ?. and may be absent. initWithProfile builds the presenter and attaches it. The presenter reads
 * user input as Rx streams, mostly relays and click observables defined here, and sends results
 * back through the display, show and navigate callbacks. Window attach and detach, and clear() for
 * reuse, attach and release the presenter; initWithProfile itself does not release an earlier one.
 */
package com.minevex.her.profile

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.view.scrollChangeEvents
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.skydoves.balloon.Balloon
import com.minevex.coreui.extensions.distanceText
import com.minevex.coreui.extensions.getStyledAttributes
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setMargin
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.shrinkOnTouch
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.translateBottomToUp
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.coreui.modal.PendingVerificationDialog
import com.minevex.coreui.profile.ProfileElement
import com.minevex.her.HerTooltip
import com.minevex.her.R
import com.minevex.her.api.GlideImageLoaderBuilder
import com.minevex.her.extensions.gone
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.extensions.visible
import com.minevex.her.feed.UserPostsActivity
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment
import com.minevex.her.gallery.GalleryActivity
import com.minevex.her.meet.MatchRainbowDialog
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.meet.notifyNewMatchProfile
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileSpotifySection
import com.minevex.her.models.uicomponent.ScrollState
import com.minevex.her.models.users.NewUser
import com.minevex.her.profile.feelings.FeelingSelectionBottomSheet
import com.minevex.her.profile.funfacts.FunFactTag
import com.minevex.her.profile.pridepins.PridePinPickerActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.displayHeight
import com.minevex.her.util.findActivity
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.getString
import com.minevex.her.util.inflate
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.verification.VerificationIntroActivity
import com.minevex.her.verification.VerificationRejectedActivity
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.apmem.tools.layouts.FlowLayout
import rx.Observable

class NewProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProfilePresenter.View {

    /**
     * Starts as SCROLLING_SAPPHIC but is reassigned in init from the styled attribute.
     */
    private var layoutType: ProfileViewType = ProfileViewType.SCROLLING_SAPPHIC
    /**
     * Assigned in init; some of its fields are nullable and are reached with ?., so those views
     * can be absent from the inflated layout.
     */
    private lateinit var binding: BaseProfileViewBinding
    /**
     * Receives taps on the floating like, skip and superlike cards and on the rewind button; it is
     * set with setActionListener, and a null listener makes those taps do nothing.
     */
    interface ActionListener {
        fun onActionLikeClick()
        fun onActionSkipClick()
        fun onActionSuperlikeClick()
        fun onActionRewindClick()
    }

    /**
     * Told when the profile is scrolled away from its top (expanded) and back to it (collapsed).
     */
    interface ExpandCollapseListener {
        fun onExpanded()
        fun onCollapsed()
    }

    /**
     * Entries are matched by ordinal to the styled attribute integer: 0 is SCROLLING_SAPPHIC and 1
     * is EXPANDED_V3. Reordering the entries changes which layout an existing XML value selects.
     */
    enum class ProfileViewType {
        SCROLLING_SAPPHIC,
        EXPANDED_V3;

        companion object {
            /**
             * Returns null for any integer outside the ordinals, for example -1 or 2.
             */
            fun fromInt(type: Int) = values().firstOrNull { it.ordinal == type }
        }
    }

    private var tooltipBalloon: Balloon? = null
    /**
     * Null until initWithProfile and again after clear(); the lifecycle callbacks reach it with
     * ?., so before that they do nothing.
     */
    private var presenter: ProfilePresenter? = null

    /**
     * A BehaviorRelay keeps the last user and replays it to a subscriber that arrives later, so
     * initWithUser may push it before the presenter subscribes.
     */
    private val initWithUserRelay = BehaviorRelay.create<NewUser>()
    /**
     * Also a BehaviorRelay: a subscriber that comes after requestProfileRefresh still gets the
     * last Unit at once.
     */
    private val refreshProfileRelay = BehaviorRelay.create<Unit>()
    /**
     * The PublishRelays below deliver only to current subscribers; a value pushed while nothing is
     * subscribed is lost.
     */
    private val tappedImageRelay = PublishRelay.create<Unit>()
    private val confirmGenderReport = PublishRelay.create<Unit>()
    private val initFloatingActionEnableRelay = PublishRelay.create<Boolean>()

    /**
     * Kept so that reporting sheets created later can receive it; see setOnReportCompleteCallback.
     */
    private var onReportSuccessCallback: (() -> Unit)? = null

    init {
        context.getStyledAttributes(attrs, R.styleable.NewProfileView) {
            // getInt(0, 0) reads the first styleable entry with 0 as default, so a layout without
            // the attribute gets SCROLLING_SAPPHIC. Only an out-of-range value, such as 5, falls
            // back to EXPANDED_V3.
            val viewTypeInt = getInt(0, 0)
            layoutType = ProfileViewType.fromInt(viewTypeInt) ?: ProfileViewType.EXPANDED_V3
            binding = when (layoutType) {
                ProfileViewType.EXPANDED_V3 -> ExpandedProfileV3BindingAdapter()
                ProfileViewType.SCROLLING_SAPPHIC -> ExpandedScrollingProfileBindingAdapter()
            }
            // Inflating with attach set to true adds the layout's root as a child of this
            // FrameLayout.
            binding.inflate(
                layoutInflater, this@NewProfileView, true
            )
        }
    }

    override fun onViewEventsClicked(): Observable<Unit> =
        binding.profileViewEventsButton.clicks()

    override fun onViewPostsClicked(): Observable<Unit> =
        binding.profileViewPostsButton.clicks()

    override fun onAddYourPinsClicked(): Observable<Unit>? =
        binding.textViewPridePinsAddYours?.let { it.clicks() }

    /**
     * Returns null when the first answer field is absent, since the whole chain starts from it.
     * Otherwise taps on the answer fields are merged into one stream, so a subscriber cannot tell
     * which slot was tapped.
     */
    override fun onAddYourAnswerClicks(): Observable<Unit>? {
        return binding.textViewAddYourAnswer1?.let { it.clicks() }
            ?.mergeWith(binding.textViewAddYourAnswer2?.let { it.clicks() })
            ?.mergeWith(binding.textViewAddYourAnswer3?.let { it.clicks() })
            ?.mergeWith(binding.textViewAddYourAnswer4?.let { it.clicks() })
            ?.mergeWith(binding.textViewAddYourAnswer5?.let { it.clicks() })
            ?.mergeWith(binding.textViewAddYourAnswer6?.let { it.clicks() })
    }

    override fun onLikeClicked(): Observable<Unit> =
        binding.btnLike.clicks()

    override fun refreshProfile(): Observable<Unit> = refreshProfileRelay

    /**
     * Pushes Unit into refreshProfileRelay, which refreshProfile hands to the presenter.
     */
    fun requestProfileRefresh() = refreshProfileRelay.call(Unit)

    override fun onInitWithUser(): Observable<NewUser> = initWithUserRelay

    override fun onInitFloatingActionEnabled(): Observable<Boolean> = initFloatingActionEnableRelay

    /**
     * throttleFirst passes the first confirmation and drops any others that arrive in the next 5
     * seconds, so a double tap on the sheet's button yields one event.
     */
    override fun onGenderBlockConfirmed(): Observable<Unit> =
        confirmGenderReport.throttleFirst(5, TimeUnit.SECONDS)

    override fun onImageTapped(): Observable<Unit> = tappedImageRelay

    /**
     * Each scroll event of expandedView becomes a ScrollState holding its x and y offsets plus the
     * scroll view's own height, not the content height.
     */
    override fun onScrollChanged(): Observable<ScrollState> {
        return binding.expandedView.scrollChangeEvents().map { scrollEnd ->
            ScrollState(scrollEnd.scrollX(), scrollEnd.scrollY(), scrollEnd.view().height)
        }
    }

    /**
     * The getter builds a fresh list on each read; its six entries set how many answers
     * displayAnswers can show.
     */
    private val answerViews: List<View>
        get() = listOf(
            binding.profileAnswer1.root,
            binding.profileAnswer2.root,
            binding.profileAnswer3.root,
            binding.profileAnswer4.root,
            binding.profileAnswer5.root,
            binding.profileAnswer6.root,
        )

    private var actionListener: ActionListener? = null

    /**
     * Loaded once and reused by animateLike and updateLikedState.
     */
    private val likeAnimation = AnimationUtils.loadAnimation(context, R.anim.like)

    private val analyticsService: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    /**
     * Built on first use; the same instance is reused, and updateItems replaces its list for each
     * profile.
     */
    private val adapter: NewProfileImageAdapter by lazy {
        NewProfileImageAdapter()
    }

    /**
     * There is one snap helper and one layout manager per view; the image arrow buttons read their
     * position from this layout manager.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    private val linearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The presenter attaches again on every window attach, even after initWithProfile has already
     * attached it. The image list gets its layout manager and adapter here rather than in init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter?.onViewAttached(this)
            setupImagesRecyclerView()
        }
    }

    override fun onDetachedFromWindow() {
        presenter?.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    fun initWithProfile(
        profile: NewProfile,
        likeButtons: Boolean = false,
        origin: String? = null
    ) {
        // A new presenter replaces any old one without detaching it; clear() is what releases the
        // previous presenter. All of its collaborators come from the HerApplication instance.
        presenter = ProfilePresenter(
            profile,
            likeButtons,
            origin,
            ProfileDomainService(
                HerApplication.instance.retroCalls.profilesService,
                HerApplication.instance
            ),
            analyticsService,
            HerApplication.instance.userLocalRepository,
            EventBus,
            HerApplication.instance.abTestsService,
            HerApplication.instance.remoteConfigRepository,
            HerApplication.instance.retroCalls.reportingService,
            HerApplication.instance,
            HerApplication.instance.threadSpec,
        ).apply {
            // onViewAttached runs at once, so the presenter can drive the view even if the view is
            // already on screen and onAttachedToWindow will not fire again.
            onViewAttached(this@NewProfileView)
        }
    }

    /**
     * Shows the signed-in user's own profile; the user also drives the verification badge.
     */
    fun initWithUser(user: NewUser) {
        // initWithProfile builds and attaches the presenter first, then the user is pushed; the
        // BehaviorRelay would also replay the user to a later subscriber.
        initWithProfile(user.profile)
        initWithUserRelay.call(user)
    }

    /**
     * The completion pill is optional in the binding, so this method and the next two do nothing
     * when the layout has none.
     */
    fun showProfileCompletion(show: Boolean) {
        binding.profileGradientCompletionPill?.isVisible = show
    }

    fun setCompletionProgress(completeness: Float) {
        binding.profileGradientCompletionPill?.setBorderProgress(completeness)
    }

    fun onProfileCompletionButtonClick(action: () -> Unit) {
        binding.profileGradientCompletionPill?.setGradientButtonClickListener(action)
    }

    fun enableFloatingActionButtons(
        enabled: Boolean,
        fixedFloatingButton: Boolean,
        showWildflowerTooltip: Boolean
    ) {
        // When the buttons are not fixed, the flag goes to the presenter through a PublishRelay,
        // so it is lost unless the presenter is subscribed. When they are fixed, the buttons show
        // straight away and enabled is not read.
        if (!fixedFloatingButton) {
            initFloatingActionEnableRelay.call(enabled)
        } else {
            showFloatingLikeSkipButtons()
            if (showWildflowerTooltip) {
                // The superlike tooltip waits 300 ms on the Timer and is skipped if the layout has
                // no superlike card.
                Timer().scheduleOnUiThread(300L) {
                    binding.newProfileSuperLikeCardView?.let { HerTooltip(context).showSuperLikeTooltip(it) }
                }
            }
        }

    }

    /**
     * Enable rewind button and listener
     * AND display tooltip if the rewind button is visible
     */
    fun enableRewindButton(enable: Boolean) {
        binding.rewindButton.run {
            this.visibility = if (enable) View.VISIBLE else View.GONE

            // The click listener is set even when the button is hidden, and every call with enable
            // true shows the rewind tooltip again.
            setOnClickListener {
                actionListener?.onActionRewindClick()
            }
            if(enable) {
                HerTooltip(context).showRewindTooltip(binding.rewindButton)
            }
        }
    }

    fun scrollToTop() {
        // Animated, unlike clear(), which jumps to the top at once.
        binding.expandedView.smoothScrollTo(0, 0)
    }

    fun setOnReportCompleteCallback(onReportSuccessListener: (() -> Unit)? = null) {
        // Stored for the reporting sheets and passed on to the share-block view when the layout
        // has one.
        this.onReportSuccessCallback = onReportSuccessListener
        binding.shareBlockProfileView?.setOnReportSuccessCallback(onReportSuccessListener)
    }

    fun enableSwipingOverlays() {
        binding.leftOverlay.visible()
        binding.rightOverlay.visible()
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    private var expandCollapseScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * A tree observer is used, as the scroll view's own listener belongs to onScrollChanged. Only
     * changes between the top and the rest are reported, each once.
     */
    fun setListener(listener: ExpandCollapseListener) {
        // Removing the previous listener first keeps at most one of these on the tree observer for
        // this view.
        expandCollapseScrollListener?.let { binding.expandedView.viewTreeObserver.removeOnScrollChangedListener(it) }
        // Starts collapsed, so the first scroll away from the top reports onExpanded; this
        // variable lives in the listener's closure and resets with each setListener call.
        var expanded = false
        expandCollapseScrollListener = ViewTreeObserver.OnScrollChangedListener {
            // The tree observer fires for scrolls anywhere in the view tree, hence the check of
            // expandedView's own scrollY. Example: scrollY going 0, 40, 120, 0 reports onExpanded
            // at 40, nothing at 120 and onCollapsed at 0.
            val isExpanded = binding.expandedView.scrollY > 0
            if (isExpanded != expanded) {
                expanded = isExpanded
                if (isExpanded) listener.onExpanded() else listener.onCollapsed()
            }
        }.also { binding.expandedView.viewTreeObserver.addOnScrollChangedListener(it) }
    }

    /**
     * Readies a recycled view for another profile: the old presenter lets go and the scroll goes
     * back to the top.
     */
    fun clear() {
        // The old presenter is told the view is gone and is dropped; the next initWithProfile
        // builds a fresh one.
        presenter?.onViewDetached(this)
        presenter = null
        binding.profileNameVerificationBadge.gone()
        binding.expandedView.scrollTo(0, 0)
    }

    private fun setupImagesRecyclerView() = with(binding) {
        profileImagesRecyclerView.layoutManager = linearLayoutManager
        profileImagesRecyclerView.adapter = adapter
    }

    private fun displayImagesIndicator() {
        // This runs on every displayProfile. Attaching the snap helper again to the same
        // RecyclerView returns without change, and the indicator pages by the helper's snapped
        // item.
        pagerSnapHelper.attachToRecyclerView(binding.profileImagesRecyclerView)
        binding.indicator.attachToRecyclerView(binding.profileImagesRecyclerView, pagerSnapHelper)
    }

    override fun displayProfile(profile: NewProfile) = with(binding) {
        // The badge is only made visible here; clear() hides it. The verification badge methods
        // below set its icon and click action.
        if (profile.verified) profileNameVerificationBadge.visible()
        // An age of 0 or less counts as no age, so only the name appears.
        if (profile.age > 0) {
            profileNameTextView.text = profile.nameAndAge
        } else {
            profileNameTextView.text = profile.name
        }
        // A distance of 0 or less hides both the text and the icon; otherwise the distance is
        // formatted in metric or imperial units, as the locale repository reports.
        if (profile.distance > 0) {
            val distance =
                profile.distance.distanceText(
                    context,
                    HerApplication.instance.localeRepository.isMetric()
                )
            profileDistance.text = distance
            profileDistanceIcon.visible()
        } else {
            profileDistance.setGone()
            profileDistanceIcon.setGone()
        }
        profile.feelings?.let { feeling ->
            showFeeling(feeling) { showFeelingCreationSheet() }
        }

        // Sections fill in this order. displayImagesIndicator runs after displayViewPager has
        // filled the adapter, and hideUnusedElements runs after all of them.
        displayCity(profile)
        displayKeyInfoSection(profile)
        displayLifestyleSection(profile)
        displayAboutMeBio(profile)
        displayEventCounts(profile)
        displayViewPager(profile)
        displayPridePins(profile)
        displayAnswers(profile.answers)
        displayTopArtistsSection(profile.spotify)
        displayImagesIndicator()
        displayInterestsSection(profile)

        hideUnusedElements()
    }

    override fun displayFeedPostsSection(count: Int) {
        binding.profileViewPostsButton.apply {
            visible()
            // Renders, for example, "Posts (3)" when the string resource is "Posts" and count is
            // 3.
            text = "${getString(R.string.profile_posts_button)} (${count})"
        }
    }

    override fun hideCommonalitiesToolTip() {
        tooltipBalloon?.dismiss()
    }

    override fun checkForCommonalitiesToolTip() {
        //Disabled commonalities tooltip
    }

    override fun hideFloatingLikeSkipButtons() {
        binding.run {
            newProfileSkipCardView.visibility = View.GONE
            newProfileLikeCardView.visibility = View.GONE
            newProfileSuperLikeCardView?.visibility = View.GONE
            profileActionButtonsGradient?.visibility = View.GONE
        }
    }

    override fun showFloatingLikeSkipButtons() {
        // The like card's visibility is the guard: while it is visible, repeated calls change
        // nothing, so the slide-in animation and the listeners run once per show.
        if (binding.newProfileLikeCardView.visibility != View.VISIBLE) {
            binding.newProfileLikeCardView.apply {
                visibility = View.VISIBLE
                translateBottomToUp()
                shrinkOnTouch()
                setOnClickListener {
                    // Each card disables itself on its first tap, so a fast second tap sends no
                    // second action. setOnClickListener makes a view clickable again, so showing
                    // the cards again after hideFloatingLikeSkipButtons restores them.
                    it.isClickable = false
                    tooltipBalloon?.dismiss()
                    actionListener?.onActionLikeClick()
                }
            }
            binding.newProfileSkipCardView.apply {
                visibility = View.VISIBLE
                translateBottomToUp()
                shrinkOnTouch()
                setOnClickListener {
                    it.isClickable = false
                    tooltipBalloon?.dismiss()
                    actionListener?.onActionSkipClick()
                }
            }
            binding.newProfileSuperLikeCardView?.apply {
                visibility = View.VISIBLE
                translateBottomToUp()
                shrinkOnTouch()
                setOnClickListener {
                    it.isClickable = false
                    tooltipBalloon?.dismiss()
                    actionListener?.onActionSuperlikeClick()
                }
            }
            binding.profileActionButtonsGradient?.visibility = View.VISIBLE
        }
    }

    private fun displayViewPager(profile: NewProfile) = with(binding) {
        // The main image comes first, if present, followed by at most five more, so the pager
        // holds up to six images. For example, a main image plus eight others gives six.
        val imagesList = listOfNotNull(profile.profileImage, *profile.images.take(5).toTypedArray()).toMutableList()
        adapter.updateItems(imagesList)
        // Shown only when allImages has two or more entries; allImages is read separately from the
        // list given to the adapter.
        indicator.isVisible = profile.allImages.size >= 2
        profileImagesViewPagerLeftBtn.setOnClickListener {
            // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible, and
            // then the left button does nothing. At position 2, left goes to 1 and right goes to
            // 3.
            val currentVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentVisibleItemPosition > 0) {
                profileImagesRecyclerView.smoothScrollToPosition(currentVisibleItemPosition - 1)
            }
            // The tap is reported whether or not the pager moved.
            tappedImageRelay.call(Unit)
        }
        profileImagesViewPagerRightBtn.setOnClickListener {
            val currentVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentVisibleItemPosition < adapter.itemCount) {
                profileImagesRecyclerView.smoothScrollToPosition(currentVisibleItemPosition + 1)
            }
            tappedImageRelay.call(Unit)
        }
        binding.resizeImagesToLayout()
    }

    override fun displayError(errorMessage: String) {
        alert(errorMessage ?: context.getString(R.string.error_default_text)).apply {
            // If no positive button is found, the dialog keeps its own; otherwise that button
            // keeps its text and only dismisses the dialog.
            val positiveButton = getButton(DialogInterface.BUTTON_POSITIVE) ?: return@apply
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                positiveButton.text
            ) { _: DialogInterface, _: Int ->
                dismiss()
            }
        }
    }

    override fun animateLike() {
        // reset lets the same Animation instance play again from the start.
        likeAnimation.reset()
        binding.btnLike.startAnimation(likeAnimation)
        // The end listener leaves the button on the selected image once the animation finishes, so
        // a like stays shown.
        likeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.btnLike.setImageResource(R.drawable.like_selected_big)
            }
        })
    }

    override fun updateLikedState(liked: Boolean) {
        if (liked) {
            binding.btnLike.setImageResource(R.drawable.like_selected_big)
        } else {
            // Cancel comes before setting the unselected image. Cancelling a running animation
            // fires onAnimationEnd, and the listener from animateLike would then set the selected
            // image; the next line overrides it.
            likeAnimation.cancel()
            binding.btnLike.setImageResource(R.drawable.like_unselected_big)
        }
    }

    /**
     * Every verification state uses the same badge view with its own icon and tap action. Pending
     * opens a dialog, initial and rejected open their verification screens, and verified does
     * nothing on tap.
     */
    override fun showPendingVerificationBadge() {
        showBadge(R.drawable.verified_badge_pending_outline) {
            PendingVerificationDialog(context).show {}
        }
    }

    override fun showInitialVerificationBadge() {
        showBadge(R.drawable.ic_verify_warning_white) {
            context?.apply {
                findAppCompatActivity().startActivity(Intent(this, VerificationIntroActivity::class.java))
            }
        }
    }

    override fun showRejectedVerificationBadge() {
        showBadge(R.drawable.ic_verify_warning_white) {
            context?.apply {
                findAppCompatActivity().startActivity(Intent(this, VerificationRejectedActivity::class.java))
            }
        }
    }

    override fun showVerifiedBadge() {
        showBadge(R.drawable.verified_badge_outline) {}
        binding.hideUnusedElements()
    }

    override fun goToGallery(photos: List<String>, position: Int) {
        context?.also {
            // Each URL is wrapped as an image item and upcast, so the ArrayList built below holds
            // GalleryItem; position is passed through as the starting image.
            val images = photos.map { GalleryItem.ImageGalleryItem(it) as GalleryItem }
            GalleryActivity.start(it, images.toCollection(ArrayList()), position)
        }
    }

    override fun showBottomEmptyView() {
        binding.newProfileEmptyBottomView.visibility = View.VISIBLE
    }

    /**
     * icon is a drawable resource id. Each call replaces the earlier click listener, so the last
     * badge call decides the tap action.
     */
    private fun showBadge(icon: Int, listener: View.OnClickListener) = with(binding.profileNameVerificationBadge) {
        visible()
        setOnClickListener(listener)
        setImageResource(icon)
    }

    override fun showMatchDialog(match: NewMatch) {
        context?.findAppCompatActivity()?.apply {
            // launch returns at once, so the match dialog starts without waiting for
            // notifyNewMatchProfile. Both steps are skipped when findAppCompatActivity returns
            // null.
            lifecycleScope.launch { notifyNewMatchProfile(match) }
            MatchRainbowDialog.start(match, this)
        }
    }

    override fun goToEvents(profileId: Long) {
        context.startActivity(ProfileEventsActivity.getIntent(context, profileId))
    }

    override fun goToPosts(profileId: Long, profileName: String) {
        context.startActivity(UserPostsActivity.getIntent(context, profileId, profileName))
    }

    override fun displayLikeButtons(liked: Boolean) {
        updateLikedState(liked)
        binding.btnLike.visibility = View.VISIBLE
        // Raises the like button by 15 dp, converted to pixels.
        ViewCompat.setElevation(binding.btnLike, 15.dpsToPixels().toFloat())
    }

    override fun hideLikeButtons() {
        binding.btnLike.visibility = View.GONE
    }

    override fun displayLikedYouBadge(show: Boolean) {
        binding.likedYouBadge?.visibility = if (show) VISIBLE else GONE
    }

    private fun displayAboutMeBio(profile: NewProfile) = with(binding) {
        // Prefers the ABOUT property's display text, then the about field, and skips blank values.
        // For example, a property of "  " with about "Hi" gives "Hi"; if both are blank the result
        // is null.
        val aboutMe = profile.getPropertyByKey(ProfilePropertyKey.ABOUT)?.value?.display?.takeIf { it.isNotBlank() }
            ?: profile.about.takeIf { it.isNotBlank() }

        if (aboutMe != null) {
            profileAboutDescription.setVisible()
            profileAboutMeTitle.setVisible()
            linearLayoutAboutMe?.setVisible()
            profileAboutDescription.text = aboutMe
        } else {
            // With no bio, the container's constraints are cloned, the content guideline's
            // vertical bias is set to 1, and the constraints are applied back; the bio views are
            // then hidden.
            val constraintSet = ConstraintSet()
            constraintSet.clone(profileInformationContainer)
            constraintSet.setVerticalBias(R.id.profileContentGuideline, 1f)
            constraintSet.applyTo(profileInformationContainer)
            profileAboutMeTitle.setGone()
            profileAboutDescription.setGone()
        }
        // Also called from displayPridePins. In displayProfile the pride pins run later, so that
        // second call sets the final state.
        binding.handleAboutMeBackgroundVisibility(profile)
    }

    private fun displayTopArtistsSection(spotifySection: ProfileSpotifySection?) = with(binding) {
        // The section shows only when at least one artist has viewEnabled; a non-null section
        // whose artists are all disabled stays hidden.
        profileTopArtistsContainer.root.visibility =
            if (spotifySection?.artists?.filter { it.viewEnabled }?.isNotEmpty() == true) View.VISIBLE else View.GONE
        spotifySection?.let {
            binding.profileTopArtistsContainer.editTopArtistsTitle.setMargin(0, 16.dpsToPixels(), 0, 0)
            binding.profileTopArtistsContainer.editTopArtistsAccountName.gone()

            // Old pills are removed before new ones are added, so showing the section again does
            // not duplicate them.
            binding.profileTopArtistsContainer.editTopArtistsFlowLayout.removeAllViewsInLayout()
            spotifySection.artists?.filter { it.viewEnabled }?.forEach { artist ->
                this@NewProfileView.inflate(R.layout.top_artist_item).apply {
                    this@NewProfileView.withGlide {
                        load(artist.imageUrl)
                            .apply(RequestOptions().circleCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(findViewById<ImageView>(R.id.topArtistPillImage))
                    }
                    findViewById<TextView>(R.id.topArtistPillName).text = artist.name
                    binding.profileTopArtistsContainer.editTopArtistsFlowLayout.addView(this)
                    setMargin(4.dpsToPixels())
                }
            }
        }
        // These constraint changes run even with no Spotify section. The casts require the
        // container root to be a ConstraintLayout; otherwise they throw ClassCastException.
        val constraintSet = ConstraintSet().apply {
            clone(profileTopArtistsContainer.root as ConstraintLayout)
        }
        constraintSet.clear(R.id.editTopArtistsTitle, ConstraintSet.END)
        constraintSet.connect(
            R.id.editTopArtistsIcon,
            ConstraintSet.START,
            R.id.editTopArtistsRefreshLabel,
            ConstraintSet.START
        )
        constraintSet.applyTo(profileTopArtistsContainer.root as ConstraintLayout)
    }

    private fun displayEventCounts(profile: NewProfile) = with(binding) {
        // Future and past counts are summed; for example, 2 and 3 give "Events (5)" when the
        // string is "Events". A total of 0 hides the button.
        val totalEventCount: Int =  profile.run { futureEventCount + pastEventCount }
        if (totalEventCount > 0) {
            profileViewEventsButton.setText(getString(R.string.events) + " ($totalEventCount)")
        } else {
            profileViewEventsButton.gone()
        }
    }

    private fun displayAnswers(answers: List<ProfileQuestion>) {
        // Answers map to slots by index: two answers fill slots 1 and 2 and hide slots 3 to 6.
        // Answers after the sixth are not shown.
        answerViews.forEachIndexed { index, view ->
            val answer = answers.getOrNull(index)
            if (answer != null) {
                view.visible()
                view.findViewById<TextView>(R.id.answerTitle).text = answer.question
                view.findViewById<TextView>(R.id.answerBody).text = answer.answer
            } else {
                view.gone()
            }
        }
    }

    private fun displayInterestsSection(profile: NewProfile) {
        val properties = profile.interestsSectionProperties
        displayPropertiesInSection(properties, binding.profileInterestsContainer, binding.profileInterestsFlowLayout)
    }

    private fun displayPropertiesInSection(
        properties: List<ProfileProperty>,
        sectionContainer: ViewGroup,
        flowLayout: FlowLayout
    ) {
        // The section container is shown when the list is non-empty, even if no property produces
        // a tag.
        if (properties.isNotEmpty()) {
            sectionContainer.setVisible()
            flowLayout.removeAllViewsInLayout()
            // Each property contributes its values list plus its single value, and entries with
            // empty display are dropped. A tag shows the custom text if set, else the display
            // text. It uses the value's icon if set, else the property's icon, and isCommonalities
            // is passed through to FunFactTag.
            properties.forEach { property ->
                (property.values + property.value)
                    .filter { it.display.isNotEmpty() }
                    .takeIf { it.isNotEmpty() }
                    ?.forEach { value ->
                        flowLayout.addView(
                            FunFactTag(
                                flowLayout.context,
                                value.custom ?: value.display,
                                value.iconUrl ?: property.iconUrl,
                                value.isCommonalities
                            )
                        )
                    }
            }
        } else {
            sectionContainer.setGone()
        }
    }

    private fun displayKeyInfoSection(profile: NewProfile) {
        val builder = GlideImageLoaderBuilder(context)
        // An empty string counts as missing for gender and for relationship style, which hides
        // that element.
        val gender = profile.keyInfoGenderId.takeIf { it.isNotEmpty() }
        if (gender != null) {
            binding.keyInfoHeader.setVisible()
            binding.keyInfoGender.setTitle(gender)
            binding.keyInfoGender.setIcon(profile.keyInfoGenderIdIconUrl, builder)
        } else {
            binding.keyInfoGender.setGone()
        }

        val relationshipStyle = profile.keyInfoRelationshipStyle.takeIf { it.isNotEmpty() }
        if (relationshipStyle != null) {
            binding.keyInfoRelationshipStyle.setTitle(relationshipStyle)
            binding.keyInfoRelationshipStyle.setIcon(profile.keyInfoRelationshipStyleIconUrl, builder)
        } else {
            binding.keyInfoRelationshipStyle.setGone()
        }

        val heightProperty = profile.getPropertyByKey(ProfilePropertyKey.HEIGHT)

        if (heightProperty != null) {
            binding.keyInfoHeight.setVisible()
            // The display text is parsed as a number and formatted by displayHeight; text that
            // does not parse is shown as it is.
            binding.keyInfoHeight.setTitle(
                heightProperty.value.display.toFloatOrNull()
                    ?.displayHeight()
                    ?: heightProperty.value.display
            )
            binding.keyInfoHeight.setIcon(heightProperty.iconOutlineUrl, builder)
        } else {
            binding.keyInfoHeight.setGone()
        }
        // These three go through setElement, where a missing property hides the element.
        profile.getPropertyByKey(ProfilePropertyKey.STAR_SIGN).setElement(binding.keyInfoZodiac)
        profile.getPropertyByKey(ProfilePropertyKey.RELATIONSHIP_GOAL)
            .setElement(binding.keyInfoLookingFor)
        profile.getPropertyByKey(ProfilePropertyKey.CIGARETTES).setElement(binding.keyInfoSmoking)

        // The header shows when any of the six elements is visible, and this overrides the
        // setVisible call made for gender above.
        binding.keyInfoHeader.isVisible = listOf(
            binding.keyInfoGender,
            binding.keyInfoZodiac,
            binding.keyInfoHeight,
            binding.keyInfoLookingFor,
            binding.keyInfoRelationshipStyle,
            binding.keyInfoSmoking
        ).all { !it.isVisible }.not()
    }

    private fun displayLifestyleSection(profile: NewProfile) = with(binding) {
        // Shown first, then recomputed at the end from the nine items, in the same way as the key
        // info header.
        lifestyleHeader.setVisible()
        profile.getPropertyByKey(ProfilePropertyKey.POLITICAL_VIEWS).setElement(binding.politicalItem)
        profile.getPropertyByKey(ProfilePropertyKey.KIDS).setElement(binding.familyItem)
        profile.getPropertyByKey(ProfilePropertyKey.DRINKING).setElement(binding.drinkingItem)
        profile.getPropertyByKey(ProfilePropertyKey.CANNABIS).setElement(binding.cannabisItem)
        profile.getPropertyByKey(ProfilePropertyKey.PETS).setElement(binding.petsItem)
        profile.getPropertyByKey(ProfilePropertyKey.RELIGION).setElement(binding.religionItem)
        profile.getPropertyByKey(ProfilePropertyKey.DIET).setElement(binding.dietItem)
        profile.getPropertyByKey(ProfilePropertyKey.LOCATION_HOMETOWN).setElement(binding.hometownItem)

        val relationshipStyle = profile.sexualPreferencesText
        // An empty preferences text hides the item.
        if (relationshipStyle.isNotEmpty()) {
            binding.sexualItem.setVisible()
            binding.sexualItem.setTitle(profile.sexualPreferencesText)
            binding.sexualItem.setIcon(
                profile.keyInfoRelationshipStyleIconUrl,
                GlideImageLoaderBuilder(context)
            )
        } else {
            binding.sexualItem.setGone()
        }

        binding.lifestyleHeader.isVisible = listOf(
            binding.politicalItem,
            binding.familyItem,
            binding.drinkingItem,
            binding.cannabisItem,
            binding.petsItem,
            binding.religionItem,
            binding.dietItem,
            binding.sexualItem,
            binding.hometownItem
        ).all { !it.isVisible }.not()
    }

    /**
     * A non-null property gets all its values joined with ", "; for example, two values "Dogs" and
     * "Cats" give "Dogs, Cats". A null property hides the element.
     */
    private fun ProfileProperty?.setElement(element: ProfileElement) {
        if (this != null) {
            element.setTitle(values().joinToString { it.display })
            element.setIcon(iconOutlineUrl, GlideImageLoaderBuilder(context))
        } else {
            element.setGone()
        }
    }

    private fun displayCity(profile: NewProfile) {
        // A residence property with empty display text counts as missing, which hides both the
        // city text and its icon.
        val resides = profile.getPropertyByKey(ProfilePropertyKey.LOCATION_RESIDES)
            ?.takeIf { it.value.display.isNotEmpty() }

        if (resides != null) {
            binding.profileCity.text = resides.value.display
            binding.profileCity.setVisible()
            binding.profileCityIcon.setVisible()
        } else {
            binding.profileCity.setGone()
            binding.profileCityIcon.setGone()
        }
    }

    private fun displayPridePins(profile: NewProfile) = with(binding) {
        // Only the first property in the PRIDE_PINS category is used; the !! below relies on the
        // null-or-empty check.
        val pridePins = profile.properties
            .firstOrNull { it.categoryKey == ProfilePropertyCategoryKey.PRIDE_PINS }?.values
        if (pridePins.isNullOrEmpty().not()) {
            pridePinsView.visible()
            pridePinsView.initWithReadOnlyProfileValues(pridePins!!)
        } else {
            pridePinsView.gone()
            // pridePinsContainer is optional in the binding and is only ever hidden here.
            pridePinsContainer?.gone()
        }
        binding.handleAboutMeBackgroundVisibility(profile)
    }

    override fun navigateToPridePinPicker(propertyId: Int, selectedPins: List<Int>) {
        context?.findActivity()?.let {
            PridePinPickerActivity.start(it, propertyId, selectedPins)
        }
    }

    override fun navigateEditQuestionUser() {
        context?.findActivity()?.apply {
            // Opens an app deep link with ACTION_VIEW from the found activity; nothing happens
            // when no activity is found.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("her://my_profile/edit/questions/")))
        }
    }

    override fun displayShareReportBlock(profile: NewProfile, isMyOwnProfile: Boolean) {
        binding.shareBlockProfileView?.initWithProfile(profile, isMyOwnProfile)
    }

    override fun showReportErrorSnackbar() {
        CustomFloatingSnackbar(
            getString(R.string.something_wrong_try_again),
            R.drawable.warning_alert_exclamation_black,
            null, null, 0,
            R.color.error
        ).start(this)
    }

    override fun showReportSuccessSnackbar() {
        CustomFloatingSnackbar(
            getString(R.string.profile_successfuly_removed),
            R.drawable.ic_check_silver,
            null, null, 0,
            R.color.success,
            textColor = R.color.white
        ).start(this)
    }

    override fun displayReportingFlag(profile: NewProfile, useSapphicReporting: Boolean) {
        binding.reportingFlagButton.run {
            setVisible()
            setOnClickListener {
                // With sapphic reporting, the flag opens the gender sheet; otherwise it opens a
                // three-item list dialog.
                if (useSapphicReporting) {
                    showGenderReportingSheet(profile)
                } else {
                    val misleading = getString(R.string.misleading_profile)
                    val report = getString(R.string.report)
                    val block = getString(R.string.block)
                    AlertDialog.Builder(context).apply {
                        setItems(arrayOf(misleading, report, block)) { dialog, position ->
                            val profileId = profile.id
                            val profileName = profile.name
                            // The item position picks the action. 0 opens embedded reporting with
                            // starting option 1, and 1 opens it with no starting option. 2 asks
                            // the share-block view, if present, to show its block dialog. The list
                            // dialog is dismissed after any choice.
                            when (position) {
                                0 -> {
                                    showEmbeddedReportingBottomSheet(
                                        offenderName = profileName,
                                        offenderUserId = profileId,
                                        startingOptionId = 1
                                    )
                                }

                                1 -> {
                                    showEmbeddedReportingBottomSheet(
                                        offenderName = profileName,
                                        offenderUserId = profileId
                                    )
                                }

                                2 -> {
                                    binding.shareBlockProfileView?.displayBlockDialog(profile)
                                }
                            }
                            dialog.dismiss()
                        }
                    }.show()
                }
            }
        }
    }

    override fun hideReportingFlag() {
        binding.reportingFlagButton.setGone()
    }

    private fun showGenderReportingSheet(profile: NewProfile) {
        // The primary button pushes to confirmGenderReport, which the presenter sees throttled to
        // one per 5 seconds. It also calls the report-success callback at once, without waiting
        // for any report result.
        context.findAppCompatActivity().showSafeDialog(
            HerBottomSheetFragment.getInstance(
                imageIconResource = R.drawable.reporting_abcd_sign,
                titleResource = R.string.anyone_but_cis_dudes,
                subtitleResource = R.string.sapphic_reporting_description,
                primaryButtonResource = R.string.remove_this_profile,
                primaryCallback = {
                    confirmGenderReport.call(Unit)
                    onReportSuccessCallback?.invoke()
                }
            ),
            HerBottomSheetFragment.TAG
        )
    }

    private fun showEmbeddedReportingBottomSheet(
        offenderName: String,
        offenderUserId: Long,
        startingOptionId: Int? = null,
    ) {
        // The fragment takes the callback held at this moment; a later setOnReportCompleteCallback
        // does not reach a sheet that already exists.
        val fragment = EmbeddedReportingFragment.getInstance(
            offenderName = offenderName,
            offenderUserId = offenderUserId,
            startingOptionId = startingOptionId,
            successCallback = onReportSuccessCallback
        )
        context?.run {
            findAppCompatActivity()?.showSafeDialog(fragment, "EmbeddedReportingFragment")
        }
    }

    private fun showFeelingCreationSheet() {
        // The feeling sheet is created with the "meet" argument and shown only if an AppCompat
        // activity is found.
        val bottomSheet = FeelingSelectionBottomSheet.getInstance("meet")
        context?.run { findAppCompatActivity()?.showSafeDialog(bottomSheet) }
    }

}
