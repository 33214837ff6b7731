/*
 * Renders the profile card stack and its loader, error, empty and timer states, and serves as the
 * passive View of NewMeetPresenter. User input arrives from card swipes, card buttons, toolbar
 * clicks and location prompts. It is pushed into PublishRelays, which the presenter reads through
 * the Observable getters. The presenter answers by calling the override methods, which fill or
 * trim the adapter and toggle the visible state. onAttachedToWindow attaches the presenter before
 * binding the card stack and emitting the starting preset filter. onDetachedFromWindow detaches
 * it. The layout manager and adapter are created lazily and shared by all swipe, rewind and
 * adapter methods.
 */
package com.minevex.her.meet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.navigator.model.ConsumablePaywallType
import com.minevex.coreui.toast.MissedMatchToast
import com.minevex.her.DisplayBottomSheetListener
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.databinding.FragmentNewMeetBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.extensions.visible
import com.minevex.her.learningmode.getLearningModeIntroSheet
import com.minevex.her.learningmode.getLearningModeOutroSheet
import com.minevex.her.location.ChangeLocationProvider
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.meet.adapter.MeetSwipeAdapter
import com.minevex.her.meet.adapter.MeetSwipeAdapterDecorator
import com.minevex.her.models.EventBus
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.meet.CardStackItem
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.profile.NewProfileView
import com.minevex.her.profile.completion.SelectablePillBottomSheetFragment
import com.minevex.her.settings.FilterActivity
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.thirstmode.boost.BoostBottomSheet
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.children
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.util.ui.displayCanNotLikeWithoutItemsDialog
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Observable
import timber.log.Timber

class MeetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val deepLinkUri: String = ""
) : FrameLayout(context, attrs, defStyleAttr),
  NewMeetPresenter.View,
  CardStackListener,
  NewProfileView.ActionListener {

  /**
   * A getter with no backing field, so the application's androidAnalytics is looked up again on
   * every access.
   */
  private val analyticsService: AnalyticsService
    get() = HerApplication.instance.androidAnalytics
  /**
   * screenOpen is called on attach and screenExit on detach, so one helper spans one attached
   * period.
   */
  private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.MEET)

  /**
   * Holds the most recently shown toast, so filter clicks and onHiddenChange(true) can dismiss it.
   * Each showMissedMatchView replaces it.
   */
  private var missedMatchToast: MissedMatchToast? = null

  /**
   * The job collecting the new-likes timer. It is cancelled before a relaunch and in
   * hideTimerEmptyState, so at most one collector is kept by this view.
   */
  private var newLikesTimerJob: Job? = null

  /**
   * Inflated with attachToParent = true, so the layout becomes this FrameLayout's child during
   * construction, before any presenter call.
   */
  private val binding = FragmentNewMeetBinding.inflate(LayoutInflater.from(context), this, true)

  private val threadSpec: ThreadSpec by lazy { HerApplication.instance.threadSpec }

  /**
   * Built on first access from application singletons. The host context must implement
   * ChangeLocationProvider, or the cast throws at that point. The like callback reads
   * onLikedListener each time it fires, so setLikesListener still takes effect after the presenter
   * exists.
   */
  private val presenter: NewMeetPresenter by lazy {
    val herApplication = HerApplication.instance
    NewMeetPresenter(
      ProfileDomainService(
        herApplication.retroCalls.profilesService,
        herApplication
      ),
      EventBus,
      herApplication.newMeetProfilesRepository,
      SharedPreferencesStoredVariables(),
      context as ChangeLocationProvider,
      herApplication.abTestsService,
      herApplication.userLocalRepository,
      herApplication,
      herApplication.androidAnalytics,
      herApplication.swipeInformationRepository,
      RemoteConfigHer.enableGamMeet,
      RemoteConfigHer.gamMeetConfig,
      RemoteConfigHer.sheetsConfig,
      RemoteConfigHer.meetConfig,
      HerApplication.instance,
      AndroidMeetFilterStorage(HerApplication.instance.getSharedPreferences()),
      HerApplication.instance.syncPreferences,
      herApplication.remoteConfigRepository,
      { onLikedListener?.invoke(it) },
      herApplication.threadSpec
    )
  }

  /**
   * The manager gets this view as its CardStackListener, which routes finished swipes and rewinds
   * to onCardSwiped and onCardRewound.
   */
  private val manager: MeetCardStackLayoutManager by lazy {
    MeetCardStackLayoutManager(context, this)
  }

  /**
   * The current user's profile is read once, when the adapter is first used. The adapter gets this
   * view as the ActionListener for the buttons on each card.
   */
  private val swipeToLikeAdapter: MeetSwipeAdapter by lazy {
    MeetSwipeAdapter(this, HerApplication.instance.userStorage.retrieveUser().profile)
  }

  /**
   * A PublishRelay delivers a value only to the subscribers present when call() runs. Nothing is
   * replayed, and no terminal event is ever sent.
   */
  private val profileSkipFloatingActionRelay = PublishRelay.create<Unit>()
  private val profileLikeFloatingActionRelay = PublishRelay.create<Unit>()
  private val profileSuperlikeFloatingActionRelay = PublishRelay.create<Unit>()
  private val profileSwipedLeftRelay = PublishRelay.create<NewProfile>()
  private val profileSwipedRightRelay = PublishRelay.create<NewProfile>()
  private val profileSwipedUpRelay = PublishRelay.create<NewProfile>()
  /**
   * requestRefresh sends (true, false) and loadMoreProfiles sends (false, true). The presenter
   * decides what each flag means.
   */
  private val requestProfilesRelay = PublishRelay.create<Pair<Boolean,Boolean>>()
  private val requestResetSkipProfilesRelay = PublishRelay.create<Unit>()
  /**
   * Carries true only from a tap on the missed-match toast, and false from the rewind buttons.
   * This matches the isMissedMatchToastClick flag of openRewindPaywall.
   */
  private val rewindProfileRelay = PublishRelay.create<Boolean>()
  private val userDoesNotHaveProfilePicturesRelay = PublishRelay.create<Unit>()
  private val locationPermissionChangesRelay: PublishRelay<Boolean> by lazy { PublishRelay.create() }
  private val emptyProfilesReachedRelay = PublishRelay.create<Unit>()
  private val onPresetFilterClickRelay = PublishRelay.create<Int>()
  private val onForYouClickRelay = PublishRelay.create<Int>()
  private val trackEventRelay = PublishRelay.create<Unit>()

  /**
   * Set through setMaxSwipesReached. While it is null, onFiveSwipesReached does nothing.
   */
  private var swipesReachListener: SwipesCountReachedListener? = null

  private var onLikedListener: ((NewProfile) -> Unit)? = null

  /**
   * Called with System.currentTimeMillis() when the location CTA is tapped without the location
   * permission granted.
   */
  var onPromptMeetViewLocationPermission: ((Long) -> Unit)? = null

  private var displayBottomSheetListener: DisplayBottomSheetListener? = null

  /**
   * Mirrors manager.canScrollVertical. Both are written together in verticalScrollingEnabled.
   */
  private var verticalSwipeAllowed = false

  /**
   * Each getter returns its relay typed as Observable, so the presenter can subscribe but cannot
   * call().
   */
  override fun floatingActionSkipClick(): Observable<Unit> = profileSkipFloatingActionRelay

  override fun floatingActionLikeClick(): Observable<Unit> = profileLikeFloatingActionRelay

  override fun floatingActionSuperlikeClick(): Observable<Unit> = profileSuperlikeFloatingActionRelay

  override fun profileSwipedLeft(): Observable<NewProfile> = profileSwipedLeftRelay

  override fun profileSwipedRight(): Observable<NewProfile> = profileSwipedRightRelay

  override fun profileSwipedUp(): Observable<NewProfile> = profileSwipedUpRelay

  override fun requestProfiles(): Observable<Pair<Boolean,Boolean>> = requestProfilesRelay

  override fun requestProfilesWithResetSkipped(): Observable<Unit> =
    requestResetSkipProfilesRelay

  override fun requestRewind(): Observable<Boolean> = rewindProfileRelay

  override fun userDoesNotHaveProfilePictures(): Observable<Unit> =
    userDoesNotHaveProfilePicturesRelay

  override fun locationPermissionChanges(): Observable<Boolean> = locationPermissionChangesRelay

  /**
   * Each call builds a new click Observable on the location button. VoidToUnit maps the Void click
   * events to Unit.
   */
  override fun chooseLocationClicks(): Observable<Unit> =
    RxView.clicks(binding.includedLocationRequired.locationRequiredChooseLocation).map(VoidToUnit)

  override fun emptyProfileStackReached(): Observable<Unit> =
    emptyProfilesReachedRelay

  override fun onPresetFilterClick(): Observable<Int> = onPresetFilterClickRelay

  override fun onForYouClick(): Observable<Int> = onForYouClickRelay

  override fun trackEvent(): Observable<Unit> = trackEventRelay

  /**
   * Does nothing when the host activity is not a MainActivity.
   */
  override fun navigateToWhoLikedMe() {
    (context?.findAppCompatActivity() as? MainActivity)?.navigateToWhoLikedMe()
  }

  override fun updatePresetFilters(
    hasWhoLikedYouFeature: Boolean,
    unreadLikes: Int,
    hideMeetCta: Boolean,
    showBadgeForNewLikes: Boolean,
    boostTimer: Pair<Long, Long>?,
  ) = binding.presetFiltersToolbarView.setupPresetFilters(
    hasWhoLikedYouFeature,
    unreadLikes,
    hideMeetCta,
    showBadgeForNewLikes,
    boostTimer
  )


  /**
   * The toolbar is hidden in learning mode but still initialised, so leaving learning mode only
   * needs a visibility change.
   */
  override fun initPresetFilters(
    presetFilterConfig: List<PresetFilters>,
    presetFilterId: Int?,
    showBadgeForNewLikes: Boolean,
    boostTimer: Pair<Long, Long>?,
    isLearningMode: Boolean,
  ) {
    with(binding.presetFiltersToolbarView) {
      isVisible = !isLearningMode
    }
    binding.presetFiltersToolbarView.initPresetFiltersView(
      presetFilterConfig,
      presetFilterId,
      showBadgeForNewLikes,
      boostTimer,
    )
  }

  /**
   * The elvis to Unit keeps the expression's type Unit, as the interface requires.
   */
  override fun displayUserNeedsToAddProfilePicturesDialog() =
    context?.displayCanNotLikeWithoutItemsDialog() ?: Unit

  /**
   * The other states are hidden first, so the timer empty state is the only one shown. When the
   * timer ends, MainActivity refreshes the Meet tab. The secondary button selects the first preset
   * filter through the same relay as a toolbar click.
   */
  override fun showMaxSwipesReached() {
    hideMeetSwipeToLikeView()
    hideErrorScreen()
    hidePresetEmptyState()
    hideEmptyProfiles()
    with(binding.emptyStateWithTimer) {
      setVisible()
      setOnTimerFinishedListener { (context?.findAppCompatActivity() as? MainActivity)?.refreshMeetTab() }
      setOnPrimaryButtonClick {
        context?.findAppCompatActivity()?.let { activity ->
          trackEventRelay.call(Unit)
          activity.startActivity(
            PremiumPurchaseActivity.getIntent(
              context = activity,
              origin = "",
              knownPremiumFeatures = KnownPremiumFeatures.FILTERS,
              postPurchaseAction = PostPurchaseActionType.REFRESH_PRESET_FILTER_TAB
            )
          )
        }
      }
      setOnSecondaryButtonClick {
        val firstPresetFilterId = this@MeetView.binding.presetFiltersToolbarView.getFirstPresetFilterId()
        firstPresetFilterId?.let {
          onPresetFilterClickRelay.call(it)
        }
      }
      // The timer runs in the activity's lifecycleScope and no Job is kept. hideTimerEmptyState
      // therefore stops it only through stopTimer.
      context?.findAppCompatActivity()?.let { activity ->
        activity.lifecycleScope.launch {
          startTimer()
        }
      }
    }
  }

  /**
   * Also hides the free-likes counter, because this state has its own call to action.
   */
  override fun showMaxNewLikesReached(showRewind: Boolean) {
    hideMeetSwipeToLikeView()
    hideErrorScreen()
    hidePresetEmptyState()
    hideEmptyProfiles()
    displayUnlockFreeProfiles(false)
    with(binding.emptyStateNewLikes) {
      setVisible()
      // The explicit this selects the empty-state view's showRewind method, since the parameter
      // shadows its name.
      this.showRewind(showRewind)
      setOnRewindListener {
        rewindProfileRelay.call(false)
      }
      setOnTimerFinishedListener { (context?.findAppCompatActivity() as? MainActivity)?.refreshMeetTab() }
      setOnPrimaryButtonClick {
        (context as? MainActivity)?.let { activity ->
          activity.navigator.navigate(
            activity,
            NavigatorRoutes.PremiumPurchaseScreen(
              "new-likes-see-all-likes-button",
              KnownPremiumFeatures.WHO_LIKED_YOU,
              PostPurchaseActionType.REFRESH_PRESET_FILTER_TAB
            )
          )
        }
      }
      // The timer is collected only while the activity is at least STARTED, and restarts when
      // the activity returns to it.
      newLikesTimerJob?.cancel()
      // launchRepeatOnLifecycle returns the Job, or null when no AppCompatActivity is found. In
      // that case no timer runs.
      newLikesTimerJob = context?.findAppCompatActivity()?.launchRepeatOnLifecycle {
        startTimer()
      }
    }
  }

  /**
   * A post-purchase rewind is requested only when the paywall was opened from the missed-match
   * toast.
   */
  override fun openRewindPaywall(isMissedMatchToastClick: Boolean) {
    context?.findAppCompatActivity()?.let { activity ->
      activity.startActivity(
        PremiumPurchaseActivity.getIntent(
          context = activity,
          origin = "rewind",
          knownPremiumFeatures = KnownPremiumFeatures.REWIND_PROFILES,
          postPurchaseAction = if (isMissedMatchToastClick) PostPurchaseActionType.REWIND_PROFILE_FOR_MISSED_MATCH_TOAST
          else null,
        )
      )
    }
  }

  override fun openSuperlikePaywall() {
    context?.findAppCompatActivity()?.let { activity ->
      activity.startActivity(
        ConsumablesPaywallActivity.getIntent(
          context = activity,
          origin = "meet",
          paywallType = ConsumablePaywallType.SUPER_LIKE
        )
      )
    }
  }

  /**
   * The elvis to Unit keeps the Unit return type when no listener is set.
   */
  override fun onFiveSwipesReached() = swipesReachListener?.onFiveSwipesReached() ?: Unit

  override fun showTryFeelingsSheet() = displayBottomSheetListener?.displayTryFeelingsSheet() ?: Unit

  override fun onPresetFilterLoadedSuccess(id: Int) {
    binding.presetFiltersToolbarView.updateSelection(id)
  }

  /**
   * The context is cast to MainActivity directly, so any other host throws ClassCastException.
   */
  override fun showNicotinePreferenceSheet() {
    (context as MainActivity).showSafeDialog(
      SelectablePillBottomSheetFragment.getInstance(10),
      SelectablePillBottomSheetFragment.TAG
    )
  }

  /**
   * Order matters. The presenter is attached before the card stack and toolbar are wired, and the
   * starting filter is emitted last, after onViewAttached. notInEditMode skips all of this in
   * layout previews.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    notInEditMode {
      analyticsHelper.screenOpen(analyticsService)
      presenter.onViewAttached(this)

      setupViewPager()

      setupPresetFilters()

      setAddFeelingButtonListener()

      // The last path segment of the deep link selects the preset filter to open
      val uri = Uri.parse(deepLinkUri)
      // A last path segment of 7 gives filterId 7. A non-numeric segment, or none at all, gives
      // DEFAULT_PRESET_FILTER.
      val filterId = uri.lastPathSegment?.toIntOrNull() ?: DEFAULT_PRESET_FILTER

      onPresetFilterClickRelay.call(filterId)
    }
  }

  /**
   * screenExit sits outside notInEditMode, so it runs even where the attach block was skipped.
   */
  override fun onDetachedFromWindow() {
    notInEditMode {
      presenter.onViewDetached(this)
    }
    analyticsHelper.screenExit(analyticsService)
    super.onDetachedFromWindow()
  }

  /**
   * Also used by the error screen's retry button.
   */
  fun requestRefresh() {
    requestProfilesRelay.call(Pair(true,false))
  }

  fun setLikesListener(onLiked: (NewProfile) -> Unit) {
    onLikedListener = onLiked
  }

  /**
   * The rewind animation direction is set before rewind() so the card comes back from the left.
   * topProfile is read before the rewind, and the analytics event is sent off the main thread.
   */
  override fun rewindTopProfile() {
    manager.setRewindAnimation(Direction.Left)
    topProfile?.let {
      threadSpec.bg {
        analyticsService.sendJsonEvent(
          AnalyticsEventDynamic(
            "rewind-profile", mapOf("userId" to it.id, "source" to "meet")
          )
        )
      }
    }
    binding.swipeToLikeView.rewind()
  }

  fun setMaxSwipesReached(swipesReachListener: SwipesCountReachedListener) {
    this.swipesReachListener = swipesReachListener
  }

  fun setDisplayBottomSheetListener(displayBottomSheetListener: DisplayBottomSheetListener) {
    this.displayBottomSheetListener = displayBottomSheetListener
  }

  //region CardStackListener
  override fun onCardSwiped(direction: Direction?) {
    // Uses manager.previousTopPosition as the index of the swiped card and ignores negative
    // values. Bottom and null directions do nothing.
    when (direction) {
      Direction.Left -> with(manager.previousTopPosition) {
        if (this >= 0) {
          swipeLeft(this)
        }
      }
      Direction.Right -> with(manager.previousTopPosition) {
        if (this >= 0) {
          swipeRight(this)
        }
      }
      Direction.Top -> with(manager.previousTopPosition) {
        if (this >= 0) {
          swipeUp(this)
        }
      }
      else -> Unit
    }
    // Uses equality, so more profiles are requested once, when the top card lands exactly three
    // before lastItemIndex. For example, with lastItemIndex 19 the request fires at topPosition
    // 16.
    if (manager.topPosition == swipeToLikeAdapter.lastItemIndex() - 3) {
      loadMoreProfiles()
    }
    // With lastItemIndex 19, any topPosition of 19 or more reports that the end of the stack was
    // reached.
    if (manager.topPosition >= swipeToLikeAdapter.lastItemIndex()) {
      emptyProfilesReachedRelay.call(Unit)
    }
  }

  /**
   * Disables rewind on the card now on top, so one rewind must be followed by a new swipe before
   * the next.
   */
  override fun onCardRewound() {
    disableRewindMenuItem()
  }
  //endregion

  //region NewProfileView.ActionListener
  override fun onActionLikeClick() {
    profileLikeFloatingActionRelay.call(Unit)
  }

  override fun onActionSuperlikeClick() {
    profileSuperlikeFloatingActionRelay.call(Unit)
  }

  override fun onActionSkipClick() {
    profileSkipFloatingActionRelay.call(Unit)
  }

  override fun onActionRewindClick() {
    rewindProfileRelay.call(false)
  }

  /**
   * The remaining CardStackListener callbacks need no handling here.
   */
  override fun onCardAppeared(view: View?, position: Int) = Unit

  override fun onCardDisappeared(view: View?, position: Int) = Unit

  override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

  override fun onCardCanceled() = Unit
  //endregion

  //region NewMeetPresenter.View
  override fun swipeProfileLeft() {
    // A programmatic swipe starts only when the stack is idle, so it cannot interrupt a drag or a
    // running animation. The setting is stored on the manager before swipe(), because swipe() uses
    // the manager's current setting.
    if (binding.swipeToLikeView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
      val setting = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Left)
        .setDuration(Duration.Normal.duration)
        .setInterpolator(AccelerateInterpolator())
        .build()
      manager.setSwipeAnimationSetting(setting)
      binding.swipeToLikeView.swipe()
    }
  }

  override fun swipeProfileRight() {
    // Same idle check and ordering as swipeProfileLeft, with a rightward direction.
    if (binding.swipeToLikeView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
      val setting = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Right)
        .setDuration(Duration.Normal.duration)
        .setInterpolator(AccelerateInterpolator())
        .build()
      manager.setSwipeAnimationSetting(setting)
      binding.swipeToLikeView.swipe()
    }
  }

  override fun swipeProfileUp() {
    // Same idle check and ordering as swipeProfileLeft, with an upward direction.
    if (binding.swipeToLikeView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
      val setting = SwipeAnimationSetting.Builder()
        .setDirection(Direction.Top)
        .setDuration(Duration.Normal.duration)
        .setInterpolator(AccelerateInterpolator())
        .build()
      manager.setSwipeAnimationSetting(setting)
      binding.swipeToLikeView.swipe()
    }
  }

  /**
   * Acts on the card at manager.topPosition at the moment of the call.
   */
  override fun disableRewindMenuItem() {
    swipeToLikeAdapter.enableRewindOnPosition(false, manager.topPosition)
  }

  override fun enableRewindMenuItem() {
    swipeToLikeAdapter.enableRewindOnPosition(true, manager.topPosition)
  }

  /**
   * Replaces the whole stack. With an ad frequency of 3 and seven profiles, positions 1 to 7 give
   * P1 P2 P3 Ad P4 P5 P6 Ad P7. The ad network picks the item type. showWildflowerTooltip is
   * passed only in the ad branch.
   */
  override fun updateAdapter(
    profiles: List<NewProfile>,
    moveToIndex: Int,
    ads: MeetAd?,
    showWildflowerTooltip: Boolean,
  ) {
    val profileAdFrequency = ads?.frequency
    val items: MutableList<CardStackItem> =
      when {
        ads == null || profileAdFrequency == null -> profiles.map { CardStackItem.MeetProfileItem(it) }.toMutableList()
        else -> {
          profiles.flatMapIndexed { i, profile ->
            val position = i + 1
            listOf<CardStackItem>(CardStackItem.MeetProfileItem(profile, showWildflowerTooltip = showWildflowerTooltip))
              .plus(
                when {
                  position > 0 && position % profileAdFrequency == 0 -> when (ads.network) {
                    MeetAd.AdNetwork.APPLOVIN -> listOf(CardStackItem.MeetAppLovinItem(ads))
                    else -> listOf(CardStackItem.MeetAdMobItem(ads))
                  }
                  else -> listOf()
                }
              )
          }.toMutableList()
        }
      }

    swipeToLikeAdapter.updateProfiles(items)
    // topPosition is set after the items are replaced, so moveToIndex refers to the new list.
    manager.topPosition = moveToIndex
  }

  /**
   * Positions continue from the current item count, ads included, so the ad spacing carries on
   * across appends. For example, with 8 items and a frequency of 3, new profiles get positions 9,
   * 10 and 11, and a MeetAppLovinItem follows the first one.
   */
  override fun appendToAdapter(
    profiles: List<NewProfile>,
    ads: MeetAd?,
    showWildflowerTooltip: Boolean
  ) {
    val newProfileItems: MutableList<CardStackItem> = mutableListOf()
    val insertPosition = swipeToLikeAdapter.meetItems.size
    val profileAdFrequency = ads?.frequency
    when {
      ads == null || profileAdFrequency == null -> newProfileItems.addAll(profiles.map { CardStackItem.MeetProfileItem(it) })
      else -> {
        profiles.forEachIndexed { i, profile ->
          val position = insertPosition + i + 1
          newProfileItems.add(CardStackItem.MeetProfileItem(profile, showWildflowerTooltip = showWildflowerTooltip))
          if (position % profileAdFrequency == 0) {
            newProfileItems.add(CardStackItem.MeetAppLovinItem(ads))
          }
        }
      }
    }

    swipeToLikeAdapter.appendProfiles(newProfileItems)
  }

  /**
   * Adds one ad card, with its type chosen by network. MeetAdapter's insertItem decides where it
   * goes.
   */
  override fun appendAdCard(ad: MeetAd) {
    Timber.i("Appending ${ad?.network} ad card with ${ad?.unitId}")
    ad?.let {
      swipeToLikeAdapter.insertItem(
        when(ad.network) {
          MeetAd.AdNetwork.APPLOVIN -> CardStackItem.MeetAppLovinItem(ad)
          else -> CardStackItem.MeetAdMobItem(ad)
        }
      )
    }
  }

  /**
   * An empty updateProfiles list clears the stack. topPosition is left as it is.
   */
  override fun clearAdapter() {
    swipeToLikeAdapter.updateProfiles(listOf())
  }

  override fun clearAds() {
    swipeToLikeAdapter.clearAds()
  }

  /**
   * The adapter matches the id against its profile items.
   */
  override fun removeProfileFromAdapter(profileId: Long) {
    swipeToLikeAdapter.removeByProfileId(profileId)
  }

  override fun removeUpToProfileFromAdapter(profileId: Long) {
    swipeToLikeAdapter.removeUpToProfileId(profileId)
  }

  override fun hideEmptyProfiles() {
    binding.includedEmptyMeet.emptyMeetView.isVisible = false
  }

  override fun hidePresetEmptyState() {
    binding.includedPresetFilterEmptyState.emptyPresetFiltersView.isVisible = false
    binding.emptyStateLikesPreset.setGone()
  }

  override fun hideMeetSwipeToLikeView() {
    binding.swipeToLikeView.isVisible = false
  }

  /**
   * Stops both timer empty states and cancels and clears the lifecycle job, so no new-likes timer
   * keeps running after the state is hidden.
   */
  override fun hideTimerEmptyState() {
    binding.emptyStateWithTimer.stopTimer()
    binding.emptyStateWithTimer.setGone()
    newLikesTimerJob?.cancel()
    newLikesTimerJob = null
    binding.emptyStateNewLikes.stopTimer()
    binding.emptyStateNewLikes.setGone()
  }

  /**
   * Hides the location-required layout first, because the two share the screen. Glide is bound to
   * the application rather than this view, and RESOURCE caches the decoded loader image.
   */
  override fun showGeneralLoader() {
    binding.includedLocationRequired.locationRequiredLayout.setGone()
    binding.includedGeneralLoader.generalLoaderView?.let { generalLoaderView ->
      generalLoaderView.visibility = VISIBLE
      Glide.with(HerApplication.instance)
        .load(R.drawable.general_loader_new)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate())
        .into(binding.includedGeneralLoader.generalLoaderImageView)
    }
  }

  override fun showLoaderLoadingText() {
    binding.includedGeneralLoader.generalLoaderTextView.setText(R.string.loading)
  }

  override fun showLoaderGettingLocationText() {
    binding.includedGeneralLoader.generalLoaderTextView.setText(R.string.location_required_getting)
  }

  /**
   * Controls only the visibility of the counter. Its values come from setUnlockFreeProfiles.
   */
  override fun displayUnlockFreeProfiles(show: Boolean) {
    binding.likesLeftCounter.likesLeftCounterLayout.isVisible = show
  }

  /**
   * The bar's max is the total and its progress is what is left, so 3 of 10 shows the bar 30%
   * full. The click listener is replaced on every call.
   */
  override fun setUnlockFreeProfiles(freeActionsLeft: Int, totalFreeActions: Int) {
    with(binding.likesLeftCounter) {
      meetUnlockFreeCounter.text = freeActionsLeft.toString()
      meetUnlockFreeProgressBar.max = totalFreeActions
      meetUnlockFreeProgressBar.progress = freeActionsLeft

      seeAllLikesButton.setOnClickListener {
        context.startActivity(
          PremiumPurchaseActivity.getIntent(
            context = context,
            origin = "new-likes-see-all-likes-counter",
            knownPremiumFeatures = KnownPremiumFeatures.WHO_LIKED_YOU
          )
        )
      }
    }
  }

  /**
   * Returns false when no adapter is set, because null is not equal to 0.
   */
  override fun isSwipeToLikeViewEmpty(): Boolean = binding.swipeToLikeView.adapter?.itemCount == 0

  override fun hideGeneralLoader() {
    binding.includedGeneralLoader.generalLoaderView?.visibility = GONE
  }

  override fun hideErrorScreen() {
    binding.includedErrorDefault.errorDefaultView?.visibility = GONE
  }

  override fun showMeetSwipeToLikeView() {
    binding.swipeToLikeView?.visibility = VISIBLE
  }

  /**
   * If the permission is already granted, the tap checks device settings and fetches location on a
   * background thread. Otherwise the host is asked, through the callback, to prompt for
   * permission. The context must be a MainActivity.
   */
  override fun showLocationPermissionRequired() {
    binding.includedLocationRequired.locationRequiredLayout.setVisible()
    binding.includedLocationRequired.locationRequiredCta.setOnClickListener {
      val activity = context as MainActivity
      if (context.isLocationGranted()) {
        threadSpec.bg {
          GoogleLocationProvider(activity).checkDeviceSettingsAndFetchLocation(true)
        }
      } else {
        onPromptMeetViewLocationPermission?.invoke(System.currentTimeMillis())
      }
    }
  }

  /**
   * Pushes true to the presenter when the host reports that location was granted.
   */
  fun onLocationGranted() = locationPermissionChangesRelay.call(true)

  override fun hideLocationPermissionRequired() {
    binding.includedLocationRequired.locationRequiredLayout.gone()
  }

  /**
   * notifyNewMatchProfile is launched in the activity's scope, and the dialog starts at once
   * without waiting for it.
   */
  override fun displayMatchDialog(match: NewMatch) {
    context?.findAppCompatActivity()?.let { activity ->
      activity.lifecycleScope.launch { notifyNewMatchProfile(match) }
      MatchRainbowDialog.start(match, activity)
    }
  }

  /**
   * Adds the overlay only when no MeetOnboardingView child exists, so repeated calls add at most
   * one.
   */
  override fun showMeetOnboardingView() {
    val meetOnboardingViewExists =
      binding.meetOnboardingOverlay.children().find { it is MeetOnboardingView } != null
    if (!meetOnboardingViewExists) {
      binding.meetOnboardingOverlay.addView(MeetOnboardingView(context))
    }
  }

  /**
   * Adjust filters opens FilterActivity for result with CHANGE_FILTERS. Reset asks the presenter
   * for profiles with skipped ones reset. The context must be an AppCompatActivity.
   */
  override fun displayEmptyProfiles() {
    binding.includedEmptyMeet.emptyMeetView.isVisible = true
    binding.includedEmptyMeet.adjustFiltersForMeet.apply {
      isVisible = true
      setOnClickListener {
        ActivityCompat.startActivityForResult(
          context as AppCompatActivity,
          Intent(context, FilterActivity::class.java),
          RequestCode.CHANGE_FILTERS.id,
          null
        )
      }
    }
    binding.includedEmptyMeet.resetFiltersForMeet.apply {
      isVisible = true
      setOnClickListener {
        requestResetSkipProfilesRelay.call(Unit)
      }
    }
  }

  /**
   * Get premium sends trackEvent before opening the filters paywall. Go to For You selects the
   * first preset filter.
   */
  override fun displayPresetEmptyState() {
    binding.includedPresetFilterEmptyState.emptyPresetFiltersView.isVisible = true
    binding.includedPresetFilterEmptyState.apply {
      buttonGetPremium.setOnClickListener {
        context.findAppCompatActivity()?.let { activity ->
          trackEventRelay.call(Unit)
          activity.startActivity(
            PremiumPurchaseActivity.getIntent(
              context = activity,
              origin = "",
              knownPremiumFeatures = KnownPremiumFeatures.FILTERS,
              postPurchaseAction = PostPurchaseActionType.REFRESH_PRESET_FILTER_TAB
            )
          )
        }
      }
      buttonGoToForYou.setOnClickListener {
        moveToFirstPresetFilter()
      }
    }
  }

  /**
   * Its CTA also selects the first preset filter.
   */
  override fun displayLikesPresetEmptyState() {
    binding.emptyStateLikesPreset.apply {
      setVisible()
      setOnEmptyStateCtaClick {
        moveToFirstPresetFilter()
      }
    }
  }

  /**
   * Retry calls requestRefresh, which sends (true, false).
   */
  override fun displayErrorScreen() {
    binding.includedErrorDefault.errorDefaultView.visible()
    binding.includedErrorDefault.defaultErrorScreenRetryCta.visible()
    binding.includedErrorDefault.defaultErrorScreenRetryCta.setOnClickListener {
      requestRefresh()
    }
  }

  /**
   * The elvis-return leaves displayError when context is null. The dialog is shown only on a
   * non-finishing AppCompatActivity. Otherwise create() builds it without showing it. An
   * IllegalStateException from show() is logged, not rethrown.
   */
  override fun displayError(errorMessage: String?) {
    AlertDialog.Builder(context ?: return).apply {
      setMessage(errorMessage ?: this@MeetView.context.getString(R.string.error_default_text))
      setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
      try {
        if (this@MeetView.context is AppCompatActivity && !(this@MeetView.context as AppCompatActivity).isFinishing) {
          show()
        } else {
          create()
        }
      } catch (exc: IllegalStateException) {
        Timber.e(exc)
      }
    }
  }
  //endregion
  override fun showAddFeelingButton(show: Boolean) {
    // Uses GONE, so a hidden button takes no layout space.
    binding.buttonAddFeeling.root.visibility = if (show) VISIBLE else GONE
  }

  override fun clearNewLikesBadge() {
    binding.presetFiltersToolbarView.clearBadges()
  }

  /**
   * Does nothing unless the host is a MainActivity.
   */
  override fun showFeelingCreationScreenAtLaunch() {
    val activity = (context as? MainActivity)
    activity?.let {
      it.navigator.navigate(it, NavigatorRoutes.AddFeelingFlow("app_launch"))
    }
  }

  /**
   * Null when the adapter finds no profile at manager.topPosition.
   */
  private val topProfile: NewProfile?
    get() = swipeToLikeAdapter.getProfileItem(manager.topPosition)

  /**
   * Does nothing when the toolbar has no preset filter.
   */
  private fun moveToFirstPresetFilter() {
    with(binding.presetFiltersToolbarView) {
      getFirstPresetFilterId()?.let {
        onPresetFilterClickRelay.call(it)
      }
    }
  }

  /**
   * Called from onCardSwiped when the stack nears its end.
   */
  private fun loadMoreProfiles() {
    requestProfilesRelay.call(Pair(false, true))
  }

  /**
   * Every toolbar action also dismisses any open missed-match toast.
   */
  private fun setupPresetFilters() {
    binding.presetFiltersToolbarView.setPresetFiltersClickListener(
      onBoostClick = { onBoostClick() },
      onPresetFilterClick = {
        missedMatchToast?.dismiss()
        onPresetFilterClickRelay.call(it)
      },
      onCtaClick = {
        onCtaClick()
        missedMatchToast?.dismiss()
      },
      onFiltersClick = {
        onFiltersClick()
        missedMatchToast?.dismiss()
      },
      onForYouClick = {
        onForYouClickRelay.call(it)
        missedMatchToast?.dismiss()
      }
    )
  }

  private fun onBoostClick() {
    context.findAppCompatActivity()?.showSafeDialog(
      BoostBottomSheet.getInstance(origin = "meet")
    )
  }

  /**
   * onAttachedToWindow can run again after a detach. The decoration is added only when none
   * exists, so spacing does not stack up. Nulling itemAnimator disables change animations on the
   * cards.
   */
  private fun setupViewPager() {

    binding.swipeToLikeView.layoutManager = manager
    binding.swipeToLikeView.adapter = swipeToLikeAdapter
    if (binding.swipeToLikeView.itemDecorationCount == 0) {
      binding.swipeToLikeView.addItemDecoration(
        MeetSwipeAdapterDecorator(
          context.resources.getDimension(R.dimen.grid1x).toInt()
        )
      )
    }
    binding.swipeToLikeView.itemAnimator = null // Disables item change animations
  }

  private fun swipeLeft(position: Int) {
    swipeToLikeAdapter.getProfileItem(position)?.let {
      profileSwipedLeftRelay.call(it)
    }
  }

  /**
   * If the card is not a profile, a right swipe on an AdMob card runs its onSwipedRight callback.
   * Left and up swipes ignore non-profile cards.
   */
  private fun swipeRight(position: Int) {
    swipeToLikeAdapter.getProfileItem(position)?.let {
      profileSwipedRightRelay.call(it)
    } ?: swipeToLikeAdapter.getAdMobItem(position)?.onSwipedRight?.invoke()
  }

  private fun swipeUp(position: Int) {
    swipeToLikeAdapter.getProfileItem(position)?.let {
      profileSwipedUpRelay.call(it)
    }
  }

  /**
   * Keeps the manager's vertical scrolling and verticalSwipeAllowed in step.
   */
  private fun verticalScrollingEnabled(enabled: Boolean) {
    manager.canScrollVertical = enabled
    verticalSwipeAllowed = enabled
  }

  /**
   * The boost background and toolbar timer switch together. Passing null to the toolbar clears its
   * timer.
   */
  override fun setThirstModeState(isActivated: Boolean, boostTimer: Pair<Long, Long>?) {
    if (isActivated) {
      binding.imageViewBoostBackground.setVisible()
      with(binding.presetFiltersToolbarView) {
        updateBoostTimer(boostTimer)
      }
    } else {
      binding.imageViewBoostBackground.setGone()
      with(binding.presetFiltersToolbarView) {
        updateBoostTimer(null)
      }
    }
  }

  /**
   * Runs only while the remote gradient is enabled. It draws the configured colour at the bottom
   * fading to transparent at the top. parseColor throws IllegalArgumentException on an unparseable
   * colour string.
   */
  override fun updateBackgroundColors() {
    if (RemoteConfigHer.meetConfig.gradientBackground.isCurrentlyEnabled()) {
      withGlide {
        val gradientColors = intArrayOf(
          Color.parseColor(RemoteConfigHer.meetConfig.gradientBackground.colorString),
          getColor(R.color.transparent)
        )

        binding.meetLottieBackground.setVisible()
        val gradientDrawable = GradientDrawable(
          GradientDrawable.Orientation.BOTTOM_TOP,
          gradientColors
        )

        load(gradientDrawable)
          .into(binding.meetLottieBackground)
      }
    }
  }

  /**
   * After a purchase from this CTA, the post-purchase action navigates to who-liked-me.
   */
  private fun onCtaClick() {
    context.findAppCompatActivity()?.let { activity ->
      activity.startActivity(
        PremiumPurchaseActivity.getIntent(
          context = activity,
          origin = "premium-opened-preset-filters",
          knownPremiumFeatures = KnownPremiumFeatures.FILTERS,
          postPurchaseAction = PostPurchaseActionType.NAVIGATE_TO_WHO_LIKED_ME
        )
      )
    }
  }

  /**
   * Started for result with CHANGE_FILTERS, as the empty-state filters button is.
   */
  private fun onFiltersClick() {
    context.findAppCompatActivity()?.let { activity ->
      activity.startActivityForResult(
        Intent(activity, FilterActivity::class.java),
        RequestCode.CHANGE_FILTERS.id
      )
    }
  }

  private fun setAddFeelingButtonListener(){
    binding.buttonAddFeeling.root.setOnClickListener {
      (context as? MainActivity)?.let { activity ->
        activity.navigator.navigate(activity, NavigatorRoutes.AddFeelingFlow("meet"))
      }
    }
  }

  /**
   * Only hiding dismisses the toast. Showing the view again does nothing here.
   */
  fun onHiddenChange(hidden: Boolean) {
    if (hidden) {
      missedMatchToast?.dismiss()
    }
  }

  /**
   * Requirement and progress are set even when the banner is hidden, so it shows current values
   * when made visible.
   */
  override fun setLearningMode(isVisible: Boolean, requirement: Int, progress: Int) {
    binding.learningModeBanner.visibility = if (isVisible) VISIBLE else GONE
    binding.learningModeBanner.setRequirement(requirement)
    binding.learningModeBanner.setProgress(progress)
  }

  override fun displayLearningModeEntryHalfSheet(requirement: Int) {
    context?.findAppCompatActivity()?.let { activity ->
      activity.showSafeDialog(
        getLearningModeIntroSheet(
          activity,
          requirement
        )
      )
    }
  }

  override fun displayLearningModeFinishedHalfSheet() {
    context?.findAppCompatActivity()?.let { activity ->
      activity.showSafeDialog(
        getLearningModeOutroSheet()
      )
    }
  }

  override fun showPresetFilters() {
    binding.presetFiltersToolbarView.setVisible()
  }

  /**
   * The toast's tap callback sends true to the rewind relay, which marks the rewind as coming from
   * the toast.
   */
  override fun showMissedMatchView(photoUrl: String) {
    missedMatchToast = MissedMatchToast().apply {
      show(this@MeetView, photoUrl) {
        rewindProfileRelay.call(true)
      }
    }
  }

  companion object {
    /**
     * Used when the deep link's last path segment is missing or not an integer.
     */
    private const val DEFAULT_PRESET_FILTER = -4
  }
}
