/*
 * getProfiles either replays the card stack it holds or fetches the preset filter config and then
 * a page of Meet profiles. It merges that page into the held list and maps the outcome, API errors
 * included, to a GetNewMeetProfilesResponse. findProfile, markProfileAsSeen and removeProfile read
 * and edit the same list as the user swipes. The list, loadedPresetFilterId and freeLikesState are
 * only touched while this object's monitor is held, by @Synchronized methods or by
 * synchronized(this) in the load.
 */
package com.minevex.her.meet

import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.profiles.FreeLikesState
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.profiles.ProfileSeenWrapper
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.profiles.GetNewMeetProfilesResponse
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.HerApplication
import rx.Observable

/**
 * Holds the Meet card stack in memory, so returning to Meet shows the loaded profiles again with
 * their swiped and liked marks, until a refresh or clear(). One instance per process.
 */
class NewMeetProfilesRepository private constructor() : NewProfileRepository, ProfileRepository {

    companion object {
        /**
         * Both codes are compared with HerApiException.httpCode in the error mapping of
         * getProfiles.
         */
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_LOCATION_REQUIRED = 435

        private var instance: NewMeetProfilesRepository? = null

        /**
         * Synchronized on the companion, so concurrent first calls still create only one instance.
         */
        @Synchronized
        fun initialize(): NewMeetProfilesRepository =
            instance ?: NewMeetProfilesRepository().also { instance = it }

        fun initializeIdNeeded() {
            initialize()
        }

        /**
         * Works like initialize: the instance is created on demand and does not need to exist
         * already.
         */
        fun getInstance(): NewMeetProfilesRepository = initialize()
    }

    // Built on first use, once the application's injected fields are set.
    private val profileDomainService by lazy {
        ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance)
    }

    private val filterStorage: FilterStorage by lazy {
        AndroidMeetFilterStorage(HerApplication.instance.getSharedPreferences())
    }

    /**
     * On each load, profiles whose id is already held are filtered out of the new page before it
     * is added.
     */
    private val profiles = mutableListOf<ProfileSeenWrapper>()
    private var presetFilterConfig: List<PresetFilters> = emptyList()
    private var freeLikesState: FreeLikesState? = null
    /**
     * The presetFilterId of the last successful load. Null means either no preset or nothing
     * loaded yet; a null freeLikesState marks the second case.
     */
    private var loadedPresetFilterId: Int? = null

    override fun getProfiles(
        refresh: Boolean,
        append: Boolean,
        resetSkips: Boolean,
        limit: Int?,
        presetFilterId: Int?
    ): Observable<GetNewMeetProfilesResponse> {
        // On a cache hit the held stack comes back at once, and both network calls are skipped.
        cachedResponse(refresh, append, presetFilterId)?.let { return Observable.just(it) }

        // Profiles are requested only after the preset config has been emitted, and that config is
        // passed on into the response.
        return presetFilters().flatMap { config ->
            profileDomainService
                .meetProfiles(filterStorage.getParams(resetSkips, limit, presetFilterId))
                .map<GetNewMeetProfilesResponse> { meetProfiles ->
                    val state = FreeLikesState(
                        meetProfiles.outOfLikes,
                        meetProfiles.freeActionsLeft,
                        meetProfiles.totalFreeActions
                    )
                    synchronized(this) {
                        // Without append the page replaces the held stack; with append it is added
                        // after it.
                        if (!append) profiles.clear()
                        // Example: with ids 1 and 2 held, a page with ids 2 and 3 adds only 3.
                        val received = meetProfiles.profiles
                            .filter { profile -> profiles.none { it.profile.id == profile.id } }
                            .map { ProfileSeenWrapper(it) }
                        profiles.addAll(received)
                        // Set only on success, so a failed load leaves the old stack, its preset
                        // and its like state as they were.
                        loadedPresetFilterId = presetFilterId
                        freeLikesState = state
                        // Checks the page as it was received, not what survives the filter. A page
                        // of profiles that are all held already still counts as valid, and in
                        // append mode it gives an empty list.
                        if (meetProfiles.profiles.isEmpty()) {
                            GetNewMeetProfilesResponse.GetMeetProfilesNotFound(presetFilterId == null, config)
                        } else {
                            // An append returns only the newly added profiles; a plain load
                            // returns a copy of the whole stack.
                            GetNewMeetProfilesResponse.GetMeetProfilesValidResponse(
                                profiles = if (append) received else profiles.toList(),
                                presetFilterConfig = config,
                                freeLikesState = state
                            )
                        }
                    }
                }
                .onErrorReturn { error ->
                    when ((error as? HerApiException)?.httpCode) {
                        // Only a HerApiException carries a code. Any other error, including one
                        // thrown in the map above, becomes the generic error, and the held stack
                        // stays as it was.
                        HTTP_LOCATION_REQUIRED -> GetNewMeetProfilesResponse.GetMeetProfilesLocationError
                        // A 404 gives the same answer as an empty page.
                        HTTP_NOT_FOUND -> GetNewMeetProfilesResponse.GetMeetProfilesNotFound(presetFilterId == null, config)
                        else -> GetNewMeetProfilesResponse.GetMeetProfilesError
                    }
                }
        }
    }

    /**
     * The held stack is reused only for a plain load of the same preset it was loaded for.
     */
    @Synchronized
    private fun cachedResponse(refresh: Boolean, append: Boolean, presetFilterId: Int?): GetNewMeetProfilesResponse? {
        val state = freeLikesState
        // Example: after a load for preset 3, a call with refresh and append false and preset 3
        // replays the stack. Preset null or refresh true goes to the network. resetSkips and limit
        // play no part in a replay.
        if (refresh || append || state == null || profiles.isEmpty() || loadedPresetFilterId != presetFilterId) return null
        return GetNewMeetProfilesResponse.GetMeetProfilesValidResponse(
            profiles = profiles.toList(),
            cached = true,
            presetFilterConfig = presetFilterConfig,
            freeLikesState = state
        )
    }

    /**
     * The preset config is fetched again only when the filter storage asks for it; a failed fetch
     * keeps the last config.
     */
    private fun presetFilters(): Observable<List<PresetFilters>> =
        if (presetFilterConfig.isNotEmpty() && !filterStorage.shouldReFetchPresetFilters()) {
            Observable.just(presetFilterConfig)
        } else {
            profileDomainService.getPresetFiltersConfig()
                .doOnNext {
                    // Stored before the profile request starts, so the response carries the config
                    // that was just fetched.
                    presetFilterConfig = it
                    // The flag is cleared only after a successful fetch, so after a failure the
                    // next load asks again.
                    filterStorage.setShouldReFetchPresetFilters(false)
                }
                .onErrorReturn { presetFilterConfig }
        }

    @Synchronized
    override fun findProfile(profileId: Long): ProfileSeenWrapper? =
        profiles.find { it.profile.id == profileId }

    @Synchronized
    override fun markProfileAsSeen(profileId: Long, liked: Boolean) {
        val index = profiles.indexOfFirst { it.profile.id == profileId }
        if (index >= 0) {
            // liked can only turn on: a later swipe with liked false keeps an earlier like. Ids
            // that are not held are ignored.
            profiles[index] = profiles[index].copy(swiped = true, liked = liked || profiles[index].liked)
        }
    }

    @Synchronized
    override fun removeProfile(profileId: Long) {
        // Removes every wrapper with that id, and does nothing when none match.
        profiles.removeAll { it.profile.id == profileId }
    }

    @Synchronized
    fun clear() {
        // Resets every value that cachedResponse and presetFilters test, so the next getProfiles
        // fetches both the config and the profiles again.
        profiles.clear()
        presetFilterConfig = emptyList()
        freeLikesState = null
        loadedPresetFilterId = null
    }
}
