/*
 * Drives a discover-style profile list. Subclasses supply getProfileList and isPaginationEnabled,
 * and this base class turns the results into DiscoverUiState values on a StateFlow and one-shot
 * navigation events on a channel-backed flow. onViewCreate stores the starting pagination, starts
 * listening to user changes and loads the first page; resume and pause calls decide when user
 * changes trigger a reload. A successful first load resets the page counters and computes
 * nextPagination, which onScrollReachBottom uses to append pages as AddMore states until an empty
 * result ends pagination. Premium features on the stored user decide between a plain and a blurred
 * list, and between the change-location screen and the premium screen.
 */
package com.minevex.feature_alllikes.viewedme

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
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseDiscoverViewModel : ViewModel() {

    /**
     * These are field-injected, so they are unset until injection runs. userLocalRepository is
     * read by the fetch, user-change and change-location paths.
     */
    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    @Inject
    lateinit var postPurchaseNotifier: PostPurchaseNotifier

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var abTestRepository: AbTestRepository

    /**
     * Set on every user emission and cleared only after fetchProfilesIfNeeded starts a reload.
     * Together with isViewResumed, it defers reloads while the view is not resumed.
     */
    internal var shouldFetchProfiles = false
    private var isViewResumed = false

    private val _discoverUiState: MutableStateFlow<DiscoverUiState> =
        MutableStateFlow(DiscoverUiState.Loading)
    val discoverUiStateFlow: StateFlow<DiscoverUiState> get() = _discoverUiState

    /**
     * Created with default capacity, so send suspends inside its launched coroutine until the UI
     * receives. receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel = Channel<DiscoverUiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()


    fun onViewCreate(discoverFeature: DiscoverFeature, paginationData: DiscoverPaginationData) {
        // Must run before fetchProfiles, which requests currentPagination. This is the only place
        // currentPagination changes, so refreshes and reloads always restart from this value.
        currentPagination = paginationData

        subscribeToUserChange(discoverFeature = discoverFeature)
        fetchProfiles(discoverFeature = discoverFeature)
    }

    fun onResumeView(discoverFeature: DiscoverFeature) {
        trackEvent(discoverFeature.tracking)
        isViewResumed = true
        fetchProfilesIfNeeded(discoverFeature = discoverFeature)
    }

    /**
     * Otherwise the refresh restarts from the pagination given to onViewCreate.
     */
    fun onRefresh(discoverFeature: DiscoverFeature) {
        // do not do something if loading
        if (_discoverUiState.value == DiscoverUiState.Loading) return

        fetchProfiles(discoverFeature = discoverFeature)
    }

    /**
     * Loading is set before the request, so onRefresh ignores overlapping refreshes. A
     * location-permission error gets its own state so the UI can ask for permission; any other
     * error shows the generic error.
     */
    private fun fetchProfiles(discoverFeature: DiscoverFeature) {
        viewModelScope.launch {
            _discoverUiState.value = DiscoverUiState.Loading
            val getProfileResult = getProfileList(currentPagination)
            when (getProfileResult) {
                is NetworkResult.Success -> {
                    showProfiles(data = getProfileResult.data, discoverFeature = discoverFeature)
                }
                is NetworkResult.Empty -> {
                    setEmptyState()
                }
                is NetworkResult.Error -> {
                    if (getProfileResult.error == DomainError.LocationPermissionRequired) {
                        _discoverUiState.value = DiscoverUiState.DisplayLocationRequired
                    } else {
                        _discoverUiState.value = DiscoverUiState.DisplayError
                    }
                }
            }
        }
    }

    private fun showProfiles(data: DiscoverProfilesData, discoverFeature: DiscoverFeature) {
        // An empty list is handled like NetworkResult.Empty and shows the empty state.
        val profiles = data.newProfiles.takeUnless { it.isEmpty() }

        if (profiles == null) {
            setEmptyState()
        } else {
            val user = userLocalRepository.retrieveUser()
            // Users who have the feature's premium access see the plain list; others get the
            // blurred list with an overlay.
            val newState = if (user.has(discoverFeature.knownPremiumFeatures)) {
                DiscoverUiState.Profiles.DisplayNew(
                    profileList = profiles,
                    showOverlay = false
                )
            } else {
                DiscoverUiState.Profiles.DisplayNewBlurred(
                    profileList = profiles,
                    showOverlay = true
                )
            }
            _discoverUiState.value = newState

            // Resetting to page 0 makes nextRequestPage 1 and nextPagination the starting
            // pagination, and setPaginationData derives the second request from that. With
            // PageData this gives page 1; with OffsetData(0) and 20 profiles it gives offset 20.
            setLoadedCurrentPage(0)
            nextPagination = currentPagination
            setPaginationData(profiles, data.responseETag)
        }
    }

    private fun setPaginationData(
        nextProfiles: List<NewProfile>,
        paginationETag: String?
    ) {
        // For offsets, the next offset adds the count just received to the offset last requested,
        // so 20 profiles from offset 20 give offset 40. Page data uses the page number set in
        // setLoadedCurrentPage.
        this.paginationETag = paginationETag
        // The branch follows the type of currentPagination, so a view keeps the pagination kind it
        // was created with. A nextPagination of the other kind counts as offset 0.
        nextPagination =
            when (currentPagination) {
                is DiscoverPaginationData.OffsetData -> {
                    DiscoverPaginationData.OffsetData(
                        offset = ((nextPagination as? DiscoverPaginationData.OffsetData)?.offset ?: 0) +
                            nextProfiles.size
                    )
                }
                is DiscoverPaginationData.PageData -> {
                    DiscoverPaginationData.PageData(
                        page = nextRequestPage,
                        eTag = paginationETag
                    )
                }
            }
    }

    /**
     * Each emission from userFlow marks a reload as pending. The reload runs at once if the view
     * is resumed, otherwise at the next onResumeView. Each onViewCreate call starts another
     * collector that lives as long as viewModelScope.
     */
    private fun subscribeToUserChange(discoverFeature: DiscoverFeature) {
        viewModelScope.launch {
            userLocalRepository.userFlow.collect {
                shouldFetchProfiles = true

                fetchProfilesIfNeeded(discoverFeature = discoverFeature)
            }
        }
    }

    internal fun fetchProfilesIfNeeded(discoverFeature: DiscoverFeature) {
        // Reload only when the view is resumed and the user changed since the last fetch
        if (isViewResumed && shouldFetchProfiles) {
            fetchProfiles(discoverFeature = discoverFeature)

            // Clearing isViewResumed as well means further user changes while the view stays
            // visible wait for the next onResumeView.
            isViewResumed = false
            shouldFetchProfiles = false
        }
    }

    fun onPauseView() {
        isViewResumed = false
    }

    fun onLocationPermissionChanged(
        isGranted: Boolean,
        discoverFeature: DiscoverFeature
    ) {
        // A denial changes nothing. A grant reloads the profiles with the current pagination.
        if (isGranted) {
            fetchProfiles(discoverFeature = discoverFeature)
        }
    }

    fun onChangeLocationRequested() {
        viewModelScope.launch {
            val user = userLocalRepository.retrieveUser()
            if (user.has(KnownPremiumFeatures.CHANGE_LOCATION)) {
                eventChannel.send(DiscoverUiEvent.OpenChangeLocation)
            } else {
                eventChannel.send(DiscoverUiEvent.OpenPremiumScreen)
            }
        }
    }

    /**
     * The starting pagination, replaced by onViewCreate. nextPagination is the request
     * onScrollReachBottom will send.
     */
    private var currentPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0, null)
    private var nextPagination: DiscoverPaginationData = currentPagination

    /**
     * currentPage is the last loaded page and nextRequestPage the page to request next. When the
     * two are equal, pagination is over; this also holds before the first successful load, since
     * both start at 0.
     */
    private var currentPage: Int = 0
    private var nextRequestPage: Int = 0
    private var paginationETag: String? = null
    private fun setEmptyState() {
        _discoverUiState.value = DiscoverUiState.DisplayEmptyState
    }

    private fun setLoadedCurrentPage(newPage: Int) {
        currentPage = newPage
        nextRequestPage = newPage + 1
    }

    /**
     * Making both counters equal stops onScrollReachBottom until a fresh first load calls
     * setLoadedCurrentPage(0).
     */
    private fun setEndOfPagination(page: Int) {
        currentPage = page
        nextRequestPage = page
    }

    private var isLoadingPagination = false
    fun onScrollReachBottom() {
        viewModelScope.launch {

            // Skips when pagination has ended, the last response carried no ETag, the subclass
            // disables paging, or a page request is already running. The check and the flag set
            // happen before the first suspension, so on the main-thread viewModelScope two calls
            // cannot both pass.
            if (currentPage == nextRequestPage ||
                paginationETag == null ||
                !isPaginationEnabled ||
                isLoadingPagination
            ) return@launch

            isLoadingPagination = true
            nextRequestPage = currentPage + 1

            val getProfileResult = getProfileList(nextPagination)
            when (getProfileResult) {
                is NetworkResult.Success -> {
                    applyNextPage(getProfileResult.data)
                }
                is NetworkResult.Empty -> {
                    // An empty page ends pagination, while an error only clears the flag so the
                    // next scroll retries the same nextPagination.
                    setEndOfPagination(currentPage)
                    isLoadingPagination = false
                }
                is NetworkResult.Error -> {
                    isLoadingPagination = false
                }
            }
        }
    }

    private fun applyNextPage(data: DiscoverProfilesData) {
        val allProfiles = data.newProfiles

        // AddMore carries only the new page's profiles, and it is emitted even when the page is
        // empty.
        _discoverUiState.value = DiscoverUiState.Profiles.AddMore(
            profileList = allProfiles,
        )

        if (allProfiles.isEmpty()) {
            setEndOfPagination(currentPage)
        } else {
            // Example: after page 1 loads, currentPage becomes 1 and nextRequestPage 2, so the
            // next PageData asks for page 2 with this response's ETag.
            setLoadedCurrentPage(nextRequestPage)
            setPaginationData(nextProfiles = allProfiles, paginationETag = data.responseETag)
        }

        isLoadingPagination = false
    }

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.sendEvent(event)
    }

    //region abstract
    abstract suspend fun getProfileList(paginationData: DiscoverPaginationData): NetworkResult<DiscoverProfilesData, DomainError>
    abstract val discoverRepository: DiscoverRepository
    /**
     * When false, onScrollReachBottom never requests further pages.
     */
    abstract val isPaginationEnabled: Boolean
    //endregion
    fun onGoToMeetClick() {
        viewModelScope.launch {
            eventChannel.send(DiscoverUiEvent.OpenMeetScreen)
        }
    }

    /**
     * Sends the same event as onGoToMeetClick.
     */
    fun onViewMoreProfilesClick() {
        viewModelScope.launch {
            eventChannel.send(DiscoverUiEvent.OpenMeetScreen)
        }
    }

    /**
     * One-shot navigation requests, delivered through eventFlow rather than kept in the state
     * flow.
     */
    sealed class DiscoverUiEvent {
        object OpenPremiumScreen : DiscoverUiEvent()
        object OpenChangeLocation : DiscoverUiEvent()
        object OpenMeetScreen : DiscoverUiEvent()
    }
}
