/*
 * Drives a screen of discovered profiles for subclasses that supply the repository, the fetch call
 * and whether paging is on. The view's create, resume and pause calls start a first load, a watch
 * on user changes and a watch on post-purchase notices. A user change only reloads once the view
 * is resumed. Results go out as a state flow, blurred with an overlay unless the user holds the
 * feature's premium features, while one-off navigation and dialog events go through a channel.
 * Page counters and pagination data set by a successful load steer later loads on scroll.
 */
package com.minevex.discoverprofiles.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseDiscoverViewModel : ViewModel() {

    /**
     * Starts as Loading, so onRefresh ignores calls until the first fetch settles.
     */
    private val _discoverUiStateFlow = MutableStateFlow<DiscoverUiState>(DiscoverUiState.Loading)
    val discoverUiStateFlow: StateFlow<DiscoverUiState> get() = _discoverUiStateFlow

    /**
     * With a rendezvous channel, each send suspends its launched coroutine until a collector of
     * eventFlow takes the event, so nothing is buffered while no one collects.
     */
    internal val eventChannel = Channel<DiscoverUiEvent>(Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    private var isViewResumed = false
    internal var shouldFetchProfiles = false
    /**
     * currentPage is the last loaded page and nextRequestPage the page to ask for; when the two
     * are equal, onScrollReachBottom loads nothing.
     */
    private var currentPage = 0
    private var nextRequestPage = 0
    /**
     * Replaced in onViewCreate; its subtype decides whether setPaginationData builds offset or
     * page data for the next request.
     */
    private var currentPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0, null)
    private var nextPagination = currentPagination
    private var isLoadingPagination = false
    private var paginationETag: String? = null

    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var blurStrategyFactory: BlurStrategy.AsyncFactory

    @Inject
    lateinit var abTestRepository: AbTestRepository

    @Inject
    lateinit var postPurchaseNotifier: PostPurchaseNotifier

    abstract val discoverRepository: DiscoverRepository

    abstract suspend fun getProfileList(paginationData: DiscoverPaginationData): NetworkResult<DiscoverProfilesData, DomainError>

    abstract val isPaginationEnabled: Boolean

    /**
     * currentPagination is set first because fetchProfiles reads it inside the coroutine it
     * launches.
     */
    fun onViewCreate(discoverFeature: DiscoverFeature, paginationData: DiscoverPaginationData) {
        currentPagination = paginationData
        subscribeToUserChange(discoverFeature)
        fetchProfiles(discoverFeature)
        observePostPurchaseAction()
    }

    /**
     * The resumed flag is set before the check, so a user change that arrived while paused reloads
     * now.
     */
    fun onResumeView(discoverFeature: DiscoverFeature) {
        trackEvent(event = discoverFeature.tracking)

        isViewResumed = true
        fetchProfilesIfNeeded(discoverFeature = discoverFeature)
    }

    fun onRefresh(discoverFeature: DiscoverFeature) {
        // Skip while a load is already in progress
        if (_discoverUiStateFlow.value != DiscoverUiState.Loading) {
            fetchProfiles(discoverFeature)
        }
    }

    /**
     * Every outcome replaces the state; on a non-empty success paging restarts, leaving
     * currentPage 0, nextRequestPage 1 and nextPagination built from this batch. An empty list and
     * NetworkResult.Empty both show the empty state and leave the page counters as they were.
     */
    private fun fetchProfiles(discoverFeature: DiscoverFeature) {
        viewModelScope.launch {
            _discoverUiStateFlow.value = DiscoverUiState.Loading

            when (val newProfilesResult = getProfileList(currentPagination)) {
                is NetworkResult.Success -> {
                    val profiles = newProfilesResult.data.newProfiles
                    val responseETag = newProfilesResult.data.responseETag

                    if (profiles.isEmpty()) {
                        setEmptyState(discoverFeature = discoverFeature)
                        return@launch
                    } else {
                        // Holding the feature's premium features decides between the plain list
                        // and the blurred list with its overlay.
                        val hasPremium = userLocalRepository.retrieveUser().has(discoverFeature.knownPremiumFeatures)
                        _discoverUiStateFlow.value = if (hasPremium) {
                            DiscoverUiState.Profiles.DisplayNew(profiles, showOverlay = false, isAdvancedFilterVisible = isAdvancedFilterVisible(discoverFeature))
                        } else {
                            DiscoverUiState.Profiles.DisplayNewBlurred(
                                profileList = profiles,
                                blurStrategyFactory = getBlurStrategyFactory(),
                                showOverlay = true,
                                isAdvancedFilterVisible = isAdvancedFilterVisible(discoverFeature),
                            )
                        }
                        setLoadedCurrentPage(0)
                        setPaginationData(profiles, responseETag)
                    }
                }

                is NetworkResult.Empty -> {
                    setEmptyState(discoverFeature = discoverFeature)
                    return@launch
                }

                is NetworkResult.Error -> {
                    // Only a missing location permission gets its own state; any other error shows
                    // the generic error state.
                    _discoverUiStateFlow.value = when (newProfilesResult.error) {
                        DomainError.LocationPermissionRequired -> DiscoverUiState.DisplayLocationRequired
                        else -> DiscoverUiState.DisplayError
                    }
                    return@launch
                }
            }
        }
    }

    /**
     * Offset data moves by the size of this batch, e.g. 20 profiles give OffsetData(20); page data
     * asks for nextRequestPage with the tag returned by the server.
     */
    private fun setPaginationData(profiles: List<NewProfile>, responseETag: String?) {
        nextPagination = when (currentPagination) {
            is DiscoverPaginationData.OffsetData -> DiscoverPaginationData.OffsetData(profiles.size)
            is DiscoverPaginationData.PageData -> DiscoverPaginationData.PageData(nextRequestPage, responseETag)
        }
    }

    /**
     * Each user emission only marks a reload as pending; it runs at once if the view is resumed,
     * otherwise on the next onResumeView.
     */
    private fun subscribeToUserChange(discoverFeature: DiscoverFeature) {
        viewModelScope.launch {
            userLocalRepository.userFlow.collect { user ->
                shouldFetchProfiles = true
                fetchProfilesIfNeeded(discoverFeature)
            }
        }
    }

    /**
     * Both flags clear after a reload, so one pending change gives one fetch, and isViewResumed
     * stays false until the next onResumeView.
     */
    internal fun fetchProfilesIfNeeded(discoverFeature: DiscoverFeature) {
        if (isViewResumed && shouldFetchProfiles) {
            fetchProfiles(discoverFeature)
            isViewResumed = false
            shouldFetchProfiles = false
        }
    }

    fun onPauseView() {
        isViewResumed = false
    }

    /**
     * A denied permission leaves the current state as it is.
     */
    fun onLocationPermissionChanged(isGranted: Boolean, discoverFeature: DiscoverFeature) {
        if (isGranted) {
            fetchProfiles(discoverFeature)
        }
    }

    /**
     * Users with the change-location feature open that screen; all others are sent to the premium
     * screen.
     */
    fun onChangeLocationRequested() {
        viewModelScope.launch {
            if (userLocalRepository.retrieveUser().has(KnownPremiumFeatures.CHANGE_LOCATION)) {
                eventChannel.send(DiscoverUiEvent.OpenChangeLocation)
            } else {
                eventChannel.send(DiscoverUiEvent.OpenPremiumScreen)
            }
        }
    }

    private suspend fun setEmptyState(discoverFeature: DiscoverFeature) {
        val isAdvancedFilterVisible = isAdvancedFilterVisible(discoverFeature)
        _discoverUiStateFlow.value = DiscoverUiState.DisplayEmptyState(isAdvancedFilterVisible)
    }

    /**
     * E.g. page 2 gives currentPage 2 and nextRequestPage 3, which allows a further scroll load.
     */
    private fun setLoadedCurrentPage(page: Int) {
        currentPage = page
        nextRequestPage = page + 1
    }

    /**
     * E.g. page 2 sets both counters to 2, which blocks scroll loads until fetchProfiles resets
     * paging to page 0.
     */
    private fun setEndOfPagination(page: Int) {
        currentPage = page
        nextRequestPage = page
    }

    fun onScrollReachBottom() {
        viewModelScope.launch {
            // All four guards must hold; isLoadingPagination is set before the suspending fetch
            // and cleared after it, so overlapping scroll calls do not load the same page twice.
            if (currentPage != nextRequestPage && paginationETag != null && isPaginationEnabled && !isLoadingPagination) {
                isLoadingPagination = true
                // Recomputed from currentPage so setLoadedCurrentPage receives the page just
                // requested.
                nextRequestPage = currentPage + 1

                when (val additionalProfilesResult = getProfileList(nextPagination)) {
                    is NetworkResult.Success -> {
                        val additionalProfiles = additionalProfilesResult.data.newProfiles
                        val responseETag = additionalProfilesResult.data.responseETag

                        // AddMore is emitted even for an empty batch, so the view gets an append
                        // of nothing when the end is reached.
                        _discoverUiStateFlow.value = DiscoverUiState.Profiles.AddMore(additionalProfiles)
                        if (additionalProfiles.isEmpty()) {
                            setEndOfPagination(currentPage)
                        } else {
                            setLoadedCurrentPage(nextRequestPage)
                            setPaginationData(additionalProfiles, responseETag)
                        }
                    }

                    is NetworkResult.Empty -> {
                        // An empty result means there are no more pages
                        _discoverUiStateFlow.value = DiscoverUiState.Profiles.AddMore(emptyList())
                        setEndOfPagination(currentPage)
                    }

                    is NetworkResult.Error -> {}
                }

                // Cleared after every result, errors included, so a failed page can be tried again
                // on the next scroll.
                isLoadingPagination = false
            }
        }
    }

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.sendEvent(event)
    }

    /**
     * Sends the same event as onViewMoreProfilesClick.
     */
    fun onGoToMeetClick() {
        viewModelScope.launch { eventChannel.send(DiscoverUiEvent.OpenMeetScreen) }
    }

    fun onViewMoreProfilesClick() {
        viewModelScope.launch { eventChannel.send(DiscoverUiEvent.OpenMeetScreen) }
    }

    private suspend fun getBlurStrategyFactory(): BlurStrategy.AsyncFactory {
        return withContext(Dispatchers.IO) {
            blurStrategyFactory
        }
    }

    /**
     * True only on the WhoLikedMe feature with the A/B flag on; for other features the A/B fetch
     * is skipped because && stops at the first false.
     */
    private suspend fun isAdvancedFilterVisible(discoverFeature: DiscoverFeature): Boolean {
        val isWhoLikedMePage = discoverFeature == DiscoverFeature.WhoLikedMe
        return isWhoLikedMePage && abTestRepository.fetchAndCacheAbTests().isAdvancedFilterEnabled
    }

    /**
     * Only the fake-paywall dialog action is forwarded; every other action type is ignored.
     */
    private fun observePostPurchaseAction() {
        viewModelScope.launch {
            postPurchaseNotifier.onPaywallPostPurchase.collect { postPurchaseActionType ->
                if (postPurchaseActionType == PostPurchaseActionType.SHOW_DIALOG_FOR_FAKE_PAYWALL) {
                    eventChannel.send(DiscoverUiEvent.ShowFakePaywallDialog)
                }
            }
        }
    }

    /**
     * Users whose premium status has a tier other than gold get the dialog and the "selected"
     * event; users with no premium status or on gold open the fake paywall.
     */
    fun onAdvanceFilterClick(pair: Pair<String, Int>) {
        viewModelScope.launch {
            val hasNonGoldPremium = userLocalRepository.retrieveUser().premiumStatus != null &&
                userLocalRepository.retrieveUser().premiumStatus?.activeTier != "gold"
            if (hasNonGoldPremium) {
                trackOnAdvancedFilterClick("likedme-filter-selected", pair)
                eventChannel.send(BaseDiscoverViewModel.DiscoverUiEvent.ShowFakePaywallDialog)
            } else {
                trackOnAdvancedFilterClick("likedme-filter", pair)
                eventChannel.send(BaseDiscoverViewModel.DiscoverUiEvent.OpenFakePaywall)
            }
        }
    }

    /**
     * The map is keyed by the pair's Int as text with its String as value, e.g. Pair("age", 3)
     * gives {"3": "age"}.
     */
    private fun trackOnAdvancedFilterClick(eventName: String, result: Pair<String, Int>) {
        analyticsTracker.sendJsonEvent(
            AnalyticsEventDynamic(
                eventName,
                mapOf(result.second.toString() to result.first)
            ),
        )
    }

    /**
     * One-shot events sent through eventChannel for the view to act on once each.
     */
    sealed class DiscoverUiEvent {
        object OpenChangeLocation : DiscoverUiEvent()
        object OpenFakePaywall : DiscoverUiEvent()
        object OpenMeetScreen : DiscoverUiEvent()
        object OpenPremiumScreen : DiscoverUiEvent()
        object ShowFakePaywallDialog : DiscoverUiEvent()
    }
}
