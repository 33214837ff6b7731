/*
 * Base fragment that shows a paged, pull-to-refresh list of profiles and switches its views to
 * match each UI state the view model emits. Subclasses supply the feature, the starting
 * pagination, the premium-screen origin, the adapter and the empty-state view. onCreate registers
 * the location permission launcher, onCreateView inflates the binding, and onViewCreated starts
 * two collectors before asking the view model to load. The state flow drives the visibility
 * helpers and adapter creation, while the event flow drives navigation and dialogs. The scroll
 * listener requests the next page at the bottom of the list, and an AddMore state appends that
 * page and clears hasReachedBottom.
 */
package com.minevex.discoverprofiles.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.emptystates.BaseEmptyStateView
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes.ChangeLocationScreen
import com.minevex.coreui.navigator.NavigatorRoutes.MeetScreen
import com.minevex.coreui.navigator.NavigatorRoutes.PremiumPurchaseScreen
import com.minevex.coreui.navigator.NavigatorRoutes.ProfileScreen
import com.minevex.coreui.views.LocationRequiredView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.databinding.FragmentDiscoverBinding
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel.DiscoverUiEvent
import com.minevex.discoverprofiles.presentation.DiscoverUiState
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class DiscoverFragment : Hilt_DiscoverFragment() {

    /**
     * Passed to every adapter this fragment creates, both the plain and the blurred one.
     */
    @Inject lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject lateinit var navigator: Navigator

    /**
     * Assigned in onCreate and launched from the location-required view; the granted flag is
     * forwarded to the view model together with the feature.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Used as the origin of the premium purchase screen opened by navigateToPPP.
     */
    abstract val pppOrigin: String
    abstract val discoverFeature: DiscoverFeature
    abstract val startPagination: DiscoverPaginationData
    /**
     * The scroll listener calls onScrollReachBottom only while this is false, and a non-empty
     * AddMore page sets it back to false; being protected, subclasses can also change it.
     */
    protected var hasReachedBottom = false

    /**
     * ViewBinding
     */
    private var _binding: FragmentDiscoverBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    val binding get() = _binding!!

    /**
     * Views
     */
    private var locationRequiredView: LocationRequiredView? = null

    /**
     * Adapter
     */
    protected lateinit var adapter: DiscoverAdapter

    /**
     * ViewModel
     */
    abstract val viewModel: BaseDiscoverViewModel
    /**
     * Called for DisplayEmptyState after the content is hidden; implementations can use
     * addEmptyStateView to place their view in the shared container.
     */
    abstract fun showEmptyState()

    /**
     * For each feature we want to have a different adapter
     */
    abstract fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy? = null,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Activity Result API requires the launcher to be registered before the fragment is
        // created, which is why this happens in onCreate.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            viewModel.onLocationPermissionChanged(it, discoverFeature)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collectors are launched first so they are in place when onViewCreate starts loading.
        initObservables()
        viewModel.onViewCreate(discoverFeature, startPagination)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh(discoverFeature)
        }

        binding.advancedFiltersToolbar.setOnAdvancedFilterClickListener {
            viewModel.onAdvanceFilterClick(it)
        }

        binding.discoverOverlay.setOnClickListener {
            navigateToPPP()
        }

        // Tapping the error message reruns the initial load with the same starting pagination.
        binding.somethingWentWrongTextView.setOnClickListener {
            viewModel.onViewCreate(discoverFeature, startPagination)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager adds the returned root
        // itself.
        _binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeView(discoverFeature = discoverFeature)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPauseView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; any later binding
        // access throws.
        _binding = null
    }

    private fun initObservables() {
        // This runs in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a fresh collector for the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.discoverUiStateFlow.collect { state ->
                when (state) {
                    // Everything else is hidden so only the progress bar shows.
                    DiscoverUiState.Loading -> {
                        hideAllContent()
                        binding.loadingProgressBar.setVisible()
                    }
                    is DiscoverUiState.Profiles.DisplayNew -> {
                        dismissRefreshingIcon()
                        showProfilesContent()
                        // Each DisplayNew builds a new adapter rather than updating the old one,
                        // and stores it in the adapter field so AddMore can append to it.
                        initAdapterWithoutBlurStrategy(state)
                        // When the overlay is shown, no scroll listener is installed, so the list
                        // never requests further pages.
                        initDiscoverListeners(state.showOverlay)
                        binding.advancedFiltersToolbar.isVisible =
                            state.isAdvancedFilterVisible
                    }
                    is DiscoverUiState.Profiles.DisplayNewBlurred -> {
                        dismissRefreshingIcon()
                        showBlurredContent()
                        // Visibility changes right away, but the blurred adapter is attached only
                        // after its blur strategy is built in the background.
                        displayBlurredProfiles(state)
                        binding.advancedFiltersToolbar.isVisible =
                            state.isAdvancedFilterVisible
                    }
                    is DiscoverUiState.Profiles.AddMore -> {
                        dismissRefreshingIcon()
                        // An empty page leaves both the adapter and hasReachedBottom as they are.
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
                        // Clears the location-required view, if one was shown, before the subclass
                        // adds its empty state.
                        removeLocationRequiredIfNeed()
                        showEmptyState()
                        binding.advancedFiltersToolbar.isVisible =
                            state.isAdvancedFilterVisible
                    }
                    is DiscoverUiState.DisplayLocationRequired -> {
                        dismissRefreshingIcon()
                        showLocationRequired()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    // Events are one-shot actions, each mapped to a navigation call or a dialog.
                    DiscoverUiEvent.OpenPremiumScreen -> navigateToPPP()
                    DiscoverUiEvent.OpenChangeLocation -> navigateToChangeLocation()
                    DiscoverUiEvent.OpenMeetScreen -> navigateToMeet()
                    DiscoverUiEvent.ShowFakePaywallDialog -> showFakePaywallDialog()
                    DiscoverUiEvent.OpenFakePaywall -> navigateToFakePaywall()
                }
            }
        }
    }

    private fun removeLocationRequiredIfNeed() {
        // The field is never reset to null, so once a location view has been shown, every later
        // call clears the whole container, including any view added through addEmptyStateView.
        if (locationRequiredView != null) {
            binding.discoverEmptyStateFragmentContainer.removeAllViews()
        }
    }

    private fun displayBlurredProfiles(state: DiscoverUiState.Profiles.DisplayNewBlurred) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The blur strategy is built off the main thread. The context is read on the main
            // thread first and wrapped in a WeakReference so the background work does not hold
            // it strongly.
            val contextRef = WeakReference(requireContext())
            withContext(Dispatchers.IO) {
                // The factory receives the weak reference and runs on the IO dispatcher.
                val blurStrategy = state.blurStrategyFactory.create(contextRef)
                withContext(Dispatchers.Main) {
                    binding.discoverEmptyStateFragmentContainer.setGone()
                    // This adapter is only set on the RecyclerView and is not stored in the
                    // adapter field.
                    binding.discoverRecyclerView.adapter = getDiscoverAdapter(
                        profilesItems = state.profileList.toMutableList(),
                        imageLoaderBuilder = imageLoaderBuilder,
                        blurStrategy = blurStrategy,
                        onProfileClickListener = { profile -> navigateToProfile(profile) },
                    )
                }
            }
        }
    }

    private fun initDiscoverListeners(shouldNotScroll: Boolean) {
        // A true flag shows the overlay, whose click opens the premium screen, and skips
        // pagination.
        binding.discoverOverlay.isVisible = shouldNotScroll
        if (!shouldNotScroll) {
            initRecyclerViewScrollListener()
        }
    }

    protected fun navigateToProfile(profile: NewProfile) {
        activity?.let { activity ->
            navigator.navigate(activity, ProfileScreen(profile))
        }
    }

    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun initRecyclerViewScrollListener() {
        // Removes the previous listener so repeated DisplayNew states do not stack listeners that
        // would each call onScrollReachBottom.
        scrollListener?.let { binding.discoverRecyclerView.removeOnScrollListener(it) }
        binding.discoverRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false when nothing is left below, so this fires on any
                // scroll-state change at the end of the list, for example when a fling settles
                // there; it can fire more than once until hasReachedBottom changes.
                if (!recyclerView.canScrollVertically(1) && !hasReachedBottom) {
                    viewModel.onScrollReachBottom()
                }
            }
        }.also { scrollListener = it })
    }

    private fun initAdapterWithoutBlurStrategy(state: DiscoverUiState.Profiles.DisplayNew) {
        adapter = getDiscoverAdapter(
            profilesItems = state.profileList.toMutableList(),
            imageLoaderBuilder = imageLoaderBuilder,
            onProfileClickListener = { profile -> navigateToProfile(profile) },
        )
        binding.discoverRecyclerView.adapter = adapter
    }

    protected fun addEmptyStateView(view: BaseEmptyStateView) {
        // Makes the empty-state view fill the container.
        view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        binding.discoverEmptyStateFragmentContainer.addView(view)
        binding.discoverEmptyStateFragmentContainer.invalidate()
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    private fun showLocationRequired() {
        hideAllContent()
        removeLocationRequiredIfNeed()

        // A new view is created on every call, after the container was cleared above.
        locationRequiredView = LocationRequiredView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
        binding.discoverEmptyStateFragmentContainer.addView(locationRequiredView)
        binding.discoverEmptyStateFragmentContainer.invalidate()
        binding.discoverEmptyStateFragmentContainer.setVisible()
        locationRequiredView?.setOnClickListener(object :
            LocationRequiredView.LocationPermissionListener {
            override fun onLocationRequested() {
                // The permission result arrives in the launcher callback registered in onCreate.
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            override fun onManualLocationRequested() {
                viewModel.onChangeLocationRequested()
            }
        })
    }

    /**
     * The empty-state container is not hidden here; callers either fill it or hide it themselves.
     */
    private fun hideAllContent() {
        with(binding) {
            swipeRefresh.setGone()
            discoverRecyclerView.setGone()
            discoverCtaButton.setGone()
            discoverOverlay.setGone()
            loadingProgressBar.setGone()
            somethingWentWrongTextView.setGone()
        }
        binding.advancedFiltersToolbar.setGone()
    }

    /**
     * Used for DisplayNew: the list and refresh layout are shown, while the overlay,
     * call-to-action button and empty-state container are hidden.
     */
    private fun showProfilesContent() {
        with(binding) {
            discoverOverlay.setGone()
            discoverRecyclerView.setVisible()
            swipeRefresh.setVisible()
            discoverCtaButton.setGone()
            loadingProgressBar.setGone()
            somethingWentWrongTextView.setGone()
            discoverEmptyStateFragmentContainer.setGone()
        }
    }

    /**
     * Same as the plain list except that the overlay and call-to-action button are shown over the
     * blurred profiles.
     */
    private fun showBlurredContent() {
        with(binding) {
            discoverOverlay.setVisible()
            discoverRecyclerView.setVisible()
            swipeRefresh.setVisible()
            discoverCtaButton.setVisible()
            loadingProgressBar.setGone()
            somethingWentWrongTextView.setGone()
            discoverEmptyStateFragmentContainer.setGone()
        }
    }

    private fun navigateToPPP() {
        activity?.let { activity ->
            navigator.navigate(
                activity,
                PremiumPurchaseScreen(
                    origin = pppOrigin,
                    knownPremiumFeature = discoverFeature.knownPremiumFeatures
                )
            )
        }
    }

    /**
     * Uses a fixed origin and a post-purchase action, unlike navigateToPPP, which uses pppOrigin.
     */
    private fun navigateToFakePaywall() {
        activity?.let { activity ->
            navigator.navigate(
                activity,
                PremiumPurchaseScreen(
                    origin = "likeme-filter",
                    knownPremiumFeature = discoverFeature.knownPremiumFeatures,
                    postPurchaseActionType = PostPurchaseActionType.SHOW_DIALOG_FOR_FAKE_PAYWALL,
                )
            )
        }
    }

    private fun navigateToChangeLocation() {
        activity?.let { activity ->
            navigator.navigate(activity, ChangeLocationScreen())
        }
    }

    /**
     * Like the other navigation helpers, it does nothing when the fragment is not attached to an
     * activity.
     */
    private fun navigateToMeet() {
        activity?.let { activity ->
            navigator.navigate(activity, MeetScreen)
        }
    }

    private fun dismissRefreshingIcon() {
        // Every state except Loading calls this so the pull-to-refresh spinner stops once a result
        // arrives.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The primary button has an empty callback, so the dialog adds no action of its own beyond
     * what the builder provides.
     */
    private fun showFakePaywallDialog() {
        activity?.let { activity ->
            HerModalDialog.Builder()
                .setTitle(com.minevex.discoverprofiles.R.string.filter_coming_soon_title)
                .setSubtitleText(getString(com.minevex.discoverprofiles.R.string.filter_coming_soon_body))
                .setPrimaryButtonText(com.minevex.discoverprofiles.R.string.got_it)
                .setPrimaryCallback { }
                .build()
                .displayModalDialog(activity)
        }
    }
}
