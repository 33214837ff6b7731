/*
 * Shows a paged list of profiles and switches the screen between loading, profile list, blurred
 * list, error, empty and location-required layouts as a view model emits states. Subclasses supply
 * the view model, the first page, the adapter factory, the feature and the premium-screen origin
 * string. Two coroutines on the view lifecycle collect UI states and one-off navigation events.
 * State handlers toggle the binding's views and either build a fresh adapter or append to the
 * current one. Pull to refresh, overlay and retry taps, scrolling to the bottom and the location
 * permission answer are sent back to the view model, which replies with new states.
 */
package com.minevex.feature_alllikes.viewedme

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.adapters.DiscoverAdapter
import com.minevex.coreui.emptystates.BaseEmptyStateView
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.views.LocationRequiredView
import com.minevex.feature_alllikes.databinding.FragmentDiscoverBinding
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
abstract class DiscoverFragment : Hilt_DiscoverFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding get() = _binding!!
    private var _binding: FragmentDiscoverBinding? = null


    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Supplied by each subclass; every call into the view model passes discoverFeature so one base
     * view model can serve several screens.
     */
    abstract val viewModel: BaseDiscoverViewModel
    abstract val startPagination: DiscoverPaginationData
    /**
     * The click lambda is the last parameter, so callers pass it as a trailing lambda; both call
     * sites route clicks to navigateToProfile.
     */
    abstract fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        isBlurEnabled: Boolean,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter

    abstract val discoverFeature: DiscoverFeature
    abstract val pppOrigin: String

    private lateinit var adapter: DiscoverAdapter
    /**
     * Guards the bottom-of-list check in the scroll listener and is reset to false after a
     * non-empty page is appended.
     */
    private var hasReachedBottom = false
    /**
     * Kept so a later DisplayNew state can detach the previous listener before attaching a new
     * one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null


    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered in onCreate because the Activity Result API needs launchers registered before
        // the fragment is started; the callback passes the grant result and the feature to the
        // view model.
        locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                viewModel.onLocationPermissionChanged(isGranted, discoverFeature)
            }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collectors are launched before the view model is told the view exists, so the states and
        // events it sends in response are handled.
        initObservables()
        binding.root.applySystemBarInsets()
        // Starts loading from the subclass's first page with the current feature.
        viewModel.onViewCreate(discoverFeature, startPagination)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh(discoverFeature)
        }

        binding.discoverOverlay.setOnClickListener {
            navigateToPPP()
        }

        binding.somethingWentWrongTextView.setOnClickListener {
            // Retrying repeats the initial load from startPagination rather than from the page
            // that failed.
            viewModel.onViewCreate(discoverFeature, startPagination)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeView(discoverFeature)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPauseView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

    private fun initObservables() {
        // Collection uses the view's lifecycle scope and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.discoverUiStateFlow
                .collect { state ->
                    when (state) {
                        // Hides everything, including the error text, so only the spinner remains;
                        // the empty-state container is not touched here.
                        DiscoverUiState.Loading -> {
                            hideAllContent()
                            binding.loadingProgressBar.setVisible()
                        }
                        is DiscoverUiState.Profiles.DisplayNew -> {
                            dismissRefreshingIcon()
                            showProfilesContent()
                            // Each DisplayNew replaces the adapter, so earlier appended pages are
                            // discarded.
                            initAdapterWithoutBlurStrategy(state)
                            // With showOverlay true the overlay covers the list and no pagination
                            // listener is attached; with false the overlay is gone and scrolling
                            // to the bottom can request more.
                            initDiscoverListeners(state.showOverlay)
                        }
                        is DiscoverUiState.Profiles.DisplayNewBlurred -> {
                            dismissRefreshingIcon()
                            // The blurred path builds its own adapter and does not assign the
                            // adapter field used by AddMore.
                            showBlurredContent()
                            displayBlurredProfiles(state)
                        }

                        is DiscoverUiState.Profiles.AddMore -> {
                            dismissRefreshingIcon()
                            // An empty page leaves the adapter alone and leaves hasReachedBottom
                            // as it was.
                            if (state.profileList.isNotEmpty()) {
                                adapter.addNewProfiles(state.profileList)
                                hasReachedBottom = false
                            }
                        }

                        DiscoverUiState.DisplayError -> {
                            dismissRefreshingIcon()
                            hideAllContent()
                            binding.somethingWentWrongTextView.setVisible()
                        }

                        is DiscoverUiState.DisplayEmptyState -> {
                            dismissRefreshingIcon()
                            hideAllContent()
                            // Clears the container before the subclass adds its empty view, so a
                            // location-required view shown earlier does not stay stacked under it.
                            removeLocationRequiredIfNeed()
                            showEmptyState()
                        }
                        is DiscoverUiState.DisplayLocationRequired -> {
                            dismissRefreshingIcon()
                            // Unlike other states, hideAllContent is called inside
                            // showLocationRequired rather than here.
                            showLocationRequired()
                        }
                    }
                }
        }

        // Events are collected in a separate coroutine so navigation does not wait on state
        // handling.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.eventFlow
                .collect { event ->
                    when (event) {
                        BaseDiscoverViewModel.DiscoverUiEvent.OpenPremiumScreen -> navigateToPPP()
                        BaseDiscoverViewModel.DiscoverUiEvent.OpenChangeLocation -> navigateToChangeLocation()
                        BaseDiscoverViewModel.DiscoverUiEvent.OpenMeetScreen -> navigateToMeet()
                    }
                }
        }
    }

    /**
     * Subclasses decide which empty view to show, normally through addEmptyStateView.
     */
    abstract fun showEmptyState()

    /**
     * Clears the empty state container when a location required view was added to it
     */
    private fun removeLocationRequiredIfNeed() {
        // The field is set on the first location-required display and is not cleared afterwards,
        // so from then on every call empties the whole container, including any empty-state views.
        if (locationRequiredView != null) {
            binding.discoverEmptyStateFragmentContainer.removeAllViews()
        }
    }

    /**
     * Display blurred profiles with premium redirection
     * New adapter is being created
     */
    private fun displayBlurredProfiles(profiles: DiscoverUiState.Profiles.DisplayNewBlurred) {
        // The adapter is set from the main dispatcher because it touches views; clicks still open
        // the profile screen.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    binding.discoverEmptyStateFragmentContainer.setGone()
                    binding.discoverRecyclerView.adapter =
                        getDiscoverAdapter(
                            profiles.profileList.toMutableList(),
                            imageLoaderBuilder,
                            isBlurEnabled = true
                        ) {
                            navigateToProfile(it)
                        }
                }
            }
        }
    }

    /**
     * Displays the CTA overlay when requested
     * or activates the scroll listener otherwise
     */
    private fun initDiscoverListeners(showOverlay: Boolean) {
        // Visibility is set either way, so a later state without overlay hides one shown before.
        binding.discoverOverlay.visibility = if (showOverlay) View.VISIBLE else View.GONE
        if (!showOverlay) {
            initRecyclerViewScrollListener()
        }
    }

    /**
     * Display profile selected call
     */
    protected fun navigateToProfile(profile: NewProfile) {
        // Does nothing when the fragment is detached and has no activity.
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.ProfileScreen(profile))
        }
    }

    /**
     * Adding specified empty view to the empty state container instead of profile list
     * Each fragment is supposed to handle it's own empty states
     */
    protected fun addEmptyStateView(view: BaseEmptyStateView) {
        // Match-parent LinearLayout params make the empty view fill the container; the view is
        // added, not swapped, so callers rely on the container being cleared first.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.discoverEmptyStateFragmentContainer.addView(view)
        binding.discoverEmptyStateFragmentContainer.invalidate()
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    /**
     * Holds the last location-required view so removeLocationRequiredIfNeed knows the container
     * may hold it.
     */
    private var locationRequiredView: LocationRequiredView? = null

    private fun showLocationRequired() {
        hideAllContent()
        removeLocationRequiredIfNeed()
        // A new view is built on each display, after the previous one was cleared out of the
        // container.
        locationRequiredView = LocationRequiredView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
        binding.discoverEmptyStateFragmentContainer.addView(locationRequiredView)
        binding.discoverEmptyStateFragmentContainer.invalidate()
        binding.discoverEmptyStateFragmentContainer.setVisible()
        // Two paths out: ask for the fine location permission, or let the view model handle
        // choosing a location manually.
        locationRequiredView?.setOnClickListener(object :
            LocationRequiredView.LocationPermissionListener {
            override fun onLocationRequested() {
                // The answer arrives in the callback registered in onCreate.
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            override fun onManualLocationRequested() {
                viewModel.onChangeLocationRequested()
            }
        })
    }

    /**
     * Leaves the empty-state container as it is; the state handlers clear or hide it themselves.
     */
    private fun hideAllContent() {
        binding.swipeRefresh.setGone()
        binding.discoverRecyclerView.setGone()
        binding.discoverCtaButton.setGone()
        binding.discoverOverlay.setGone()
        binding.loadingProgressBar.setGone()
        binding.somethingWentWrongTextView.setGone()
    }

    /**
     * The overlay is hidden here and then set again by initDiscoverListeners from the state's
     * showOverlay flag.
     */
    private fun showProfilesContent() {
        binding.discoverOverlay.setGone()
        binding.discoverRecyclerView.setVisible()
        binding.swipeRefresh.setVisible()
        binding.discoverCtaButton.setGone()
        binding.loadingProgressBar.setGone()
        binding.somethingWentWrongTextView.setGone()
        binding.discoverEmptyStateFragmentContainer.setGone()
    }

    /**
     * Overlay and CTA button are shown over the list; tapping the overlay opens the premium
     * screen.
     */
    private fun showBlurredContent() {
        binding.discoverOverlay.setVisible()
        binding.discoverRecyclerView.setVisible()
        binding.swipeRefresh.setVisible()
        binding.discoverCtaButton.setVisible()
        binding.loadingProgressBar.setGone()
        binding.somethingWentWrongTextView.setGone()
        binding.discoverEmptyStateFragmentContainer.setGone()
    }

    /**
     * Display PPP screen
     */
    private fun navigateToPPP() {
        activity?.let {
            // The route carries the subclass's origin string and the feature's known premium
            // features.
            navigator.navigate(
                it,
                NavigatorRoutes.PremiumPurchaseScreen(
                    pppOrigin,
                    discoverFeature.knownPremiumFeatures
                )
            )
        }
    }

    /**
     * Initialize scroll listener.
     * If we have reached the end of the page, we ask the VM for more data
     */
    private fun initRecyclerViewScrollListener() {
        // Without removing the old listener, each DisplayNew would add another one and one bottom
        // reach would ask for several pages.
        scrollListener?.let { binding.discoverRecyclerView.removeOnScrollListener(it) }
        binding.discoverRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false when the list cannot move further down, so
                    // the view model is asked for the next page whenever the scroll state changes
                    // there and no request is flagged as pending.
                    if (!recyclerView.canScrollVertically(1) && !hasReachedBottom) {
                        viewModel.onScrollReachBottom()
                    }
                }
            }.also { scrollListener = it }
        )
    }

    /**
     *  Display a list of profiles with a totally clear instance of RecyclerView.Adapter
     */
    private fun initAdapterWithoutBlurStrategy(state: DiscoverUiState.Profiles.DisplayNew) {
        // Kept in the field so AddMore states can append pages to this adapter.
        adapter = getDiscoverAdapter(
            state.profileList.toMutableList(),
            imageLoaderBuilder,
            isBlurEnabled = false
        ) {
            navigateToProfile(it)
        }
        binding.discoverRecyclerView.adapter = adapter
    }

    /**
     * Display change location screen
     */
    private fun navigateToChangeLocation() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.ChangeLocationScreen())
        }
    }

    /**
     * Display meet screen
     */
    private fun navigateToMeet() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.MeetScreen)
        }
    }

    private fun dismissRefreshingIcon() {
        // Each state other than Loading stops the pull-to-refresh spinner, so a refresh ends
        // however it turns out.
        binding.swipeRefresh.isRefreshing = false
    }
}
