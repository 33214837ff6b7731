/*
 * Drives a profile discovery screen. It loads the first page through DiscoverFacade, maps the
 * result to a DiscoverUiState on a StateFlow, and sends one-off navigation events through a
 * channel. Paging is tracked by currentPage and nextRequestPage, together with the last ETag and a
 * running count of loaded profiles; these build the request made when the list scrolls to the
 * bottom. User changes mark the list as stale, but it is refetched only while the view is resumed.
 * onViewCreate has to run first, because it sets the pagination mode and starts the user
 * collector.
 */
package com.minevex.discoverprofiles.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.coredata.livestate.UserLiveState
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.domain.DiscoverFacade
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.profiles.NewProfile
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DiscoverViewModel @Inject constructor(
    private val discoverFacade: DiscoverFacade,
    private val analyticsTracker: AnalyticsTracker,
    private val userLiveState: UserLiveState,
) : ViewModel() {

    private val _discoverUiStateFlow = MutableStateFlow<DiscoverUiState>(DiscoverUiState.Loading)
    val discoverUiStateFlow: StateFlow<DiscoverUiState> get() = _discoverUiStateFlow
    private val eventChannel = Channel<DiscoverUiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The subtype of this value, offset or page, decides which kind of nextPagination
     * setPaginationData builds.
     */
    private var currentPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0, null)
    private var nextPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0, null)
    private var currentPage: Int = 0
    /**
     * When currentPage equals nextRequestPage there are no more pages to load; both start at 0, so
     * scrolling does nothing until the first fetch succeeds.
     */
    private var nextRequestPage: Int = 0
    private var paginationETag: String? = null
    private var loadedProfileCount: Int = 0
    private var userChangeJob: Job? = null
    private var isLoadingPagination: Boolean = false
    private var isViewResumed = false
    /**
     * Set on every user emission and cleared when a refetch starts; it gates fetchProfilesIfNeeded
     * together with isViewResumed.
     */
    internal var shouldFetchProfiles = false

    fun onViewCreate(discoverFeature: DiscoverFeature, paginationData: DiscoverPaginationData) {
        currentPagination = paginationData
        subscribeToUserChange(discoverFeature)
        fetchProfiles(discoverFeature)
    }

    fun onResumeView(discoverFeature: DiscoverFeature) {
        trackEvent(discoverFeature.tracking)
        isViewResumed = true
        fetchProfilesIfNeeded(discoverFeature)
    }

    /**
     * Always requests currentPagination, which is the first page, so a successful load restarts
     * paging at page 0.
     */
    private fun fetchProfiles(discoverFeature: DiscoverFeature) {
        viewModelScope.launch {
            _discoverUiStateFlow.value = DiscoverUiState.Loading
            val result = discoverFacade.getProfileList(currentPagination)
            result.onFailure {
                // A failure that is not an HttpException gives a null code and ends up in the
                // generic error state.
                when ((it as? HttpException)?.code()) {
                    LOCATION_REQUIRED_ERROR_CODE -> {
                        _discoverUiStateFlow.value = DiscoverUiState.DisplayLocationRequired
                    }
                    else -> {
                        _discoverUiStateFlow.value = DiscoverUiState.DisplayError
                    }
                }
                return@launch
            }
            // This cannot throw, because a failure has already returned above.
            val profilesData = result.getOrThrow()
            val profiles = profilesData.newProfiles
            if (profiles.isEmpty()) {
                setEmptyState()
                return@launch
            }

            val isProfileBlurred =
                discoverFacade.isProfilesBlurred(discoverFeature.knownPremiumFeatures)
            val discoverState = if (!isProfileBlurred) {
                DiscoverUiState.Profiles.DisplayNew(
                    profileList = profiles,
                    showOverlay = false
                )
            } else {
                DiscoverUiState.Profiles.DisplayNewBlurred(
                    profileList = profiles,
                    showOverlay = true,
                    blurStrategyFactory = discoverFacade.getBlurStrategyFactory()
                )
            }

            _discoverUiStateFlow.value = discoverState
            // Page 0 has to be set before setPaginationData so that loadedProfileCount restarts
            // from this list's size instead of adding to the old count.
            setLoadedCurrentPage(0)
            setPaginationData(profiles, profilesData.responseETag)
        }
    }

    private fun setPaginationData(list: List<NewProfile>, eTag: String?) {
        paginationETag = eTag
        // Example: a first page of 20 gives a count of 20 and OffsetData(20); after a second page
        // of 15, the count is 35 and the next request is OffsetData(35).
        loadedProfileCount = if (currentPage == 0) list.size else loadedProfileCount + list.size
        // In page mode, setLoadedCurrentPage has already set nextRequestPage to currentPage + 1,
        // so after page 0 the next request is PageData(1, eTag).
        nextPagination = when (currentPagination) {
            is DiscoverPaginationData.OffsetData -> DiscoverPaginationData.OffsetData(loadedProfileCount)
            is DiscoverPaginationData.PageData -> DiscoverPaginationData.PageData(
                nextRequestPage,
                eTag
            )
        }
    }

    private fun subscribeToUserChange(discoverFeature: DiscoverFeature) {
        // Cancelling the earlier collector keeps repeated onViewCreate calls from stacking up
        // collectors.
        userChangeJob?.cancel()
        userChangeJob = viewModelScope.launch {
            userLiveState.userFlow.collect { user ->
                shouldFetchProfiles = true
                fetchProfilesIfNeeded(discoverFeature)
            }
        }
    }

    internal fun fetchProfilesIfNeeded(discoverFeature: DiscoverFeature) {
        // Both flags are cleared after the fetch starts. A user change while paused waits for the
        // next resume, and a resume with no user change fetches nothing.
        if (isViewResumed && shouldFetchProfiles) {
            fetchProfiles(discoverFeature)
            isViewResumed = false
            shouldFetchProfiles = false
        }
    }

    fun onLocationPermissionChanged(isGranted: Boolean, discoverFeature: DiscoverFeature) {
        // Reruns the whole creation path with the pagination mode already held; a denied
        // permission does nothing.
        if (isGranted) onViewCreate(discoverFeature, currentPagination)
    }

    fun onRefresh(discoverFeature: DiscoverFeature) {
        if (_discoverUiStateFlow.value == DiscoverUiState.Loading) return
        fetchProfiles(discoverFeature)
    }

    fun onChangeLocationRequested() {
        viewModelScope.launch {
            if (discoverFacade.canChangeLocation()) {
                eventChannel.send(DiscoverUiEvent.OpenChangeLocation)
            } else {
                eventChannel.send(DiscoverUiEvent.OpenPremiumScreen)
            }
        }
    }

    private fun setEmptyState() {
        _discoverUiStateFlow.value = DiscoverUiState.DisplayEmptyState()
    }

    fun onScrollReachBottom() {
        viewModelScope.launch {
            // Equal page counters mean an empty page ended pagination, or that nothing has loaded
            // yet.
            if (currentPage == nextRequestPage) return@launch

            // A null ETag in the last response stops pagination in both offset and page mode.
            paginationETag ?: return@launch
            if (!discoverFacade.isPaginationEnabled()) return@launch

            if (isLoadingPagination) return@launch
            isLoadingPagination = true

            nextRequestPage = currentPage + 1

            val result = discoverFacade.getProfileList(nextPagination)
            result.onSuccess { data ->
                _discoverUiStateFlow.value = DiscoverUiState.Profiles.AddMore(data.newProfiles)
                if (data.newProfiles.isNotEmpty()) {
                    setLoadedCurrentPage(nextRequestPage)
                    setPaginationData(data.newProfiles, data.responseETag)
                } else {
                    setEndOfPagination(currentPage)
                }
                isLoadingPagination = false
            }.onFailure {
                // Only the flag is cleared, so the same nextPagination is requested again the next
                // time the bottom is reached.
                isLoadingPagination = false
            }
        }
    }

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.sendEvent(event)
    }

    /**
     * One-time navigation commands. The channel is a rendezvous channel, so a send suspends until
     * a collector receives it.
     */
    sealed class DiscoverUiEvent {
        object OpenChangeLocation : DiscoverUiEvent()
        object OpenPremiumScreen : DiscoverUiEvent()
        object OpenMeetScreen : DiscoverUiEvent()
    }

    fun onGoToMeetClick() {
        viewModelScope.launch {
            eventChannel.send(DiscoverUiEvent.OpenMeetScreen)
        }
    }

    /**
     * Sends the same OpenMeetScreen event as onGoToMeetClick.
     */
    fun onViewMoreProfilesClick() {
        viewModelScope.launch {
            eventChannel.send(DiscoverUiEvent.OpenMeetScreen)
        }
    }

    fun onPauseView() {
        // While this is false, user changes only set shouldFetchProfiles and the refetch waits for
        // onResumeView.
        isViewResumed = false
    }

    private fun setEndOfPagination(page: Int) {
        currentPage = page
        nextRequestPage = page
    }

    private fun setLoadedCurrentPage(page: Int) {
        currentPage = page
        nextRequestPage = page + 1
    }

    private companion object {
        // HTTP status the server returns when a location is needed to list profiles
        const val LOCATION_REQUIRED_ERROR_CODE = 435
    }
}
