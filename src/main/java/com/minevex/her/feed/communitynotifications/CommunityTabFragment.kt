/*
 * Shows a paged list of community notifications that a view model drives. When the view is
 * created, it hooks the recycler adapter, swipe-to-refresh and error retry button to view-model
 * callbacks. It then starts collecting the view model's state and one-off event streams, and only
 * after that calls the view model's onViewCreated. Each state sets which of the refresh spinner,
 * list, progress bar, error screen and empty view are shown, and only a success state replaces the
 * list contents. Events open a profile or link, offer a paging retry, scroll to the top or show an
 * error toast.
 */
package com.minevex.her.feed.communitynotifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.showSnackBar
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import com.minevex.her.databinding.FragmentBaseTabBinding
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isEmpty
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isLoading
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaging
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRefreshing
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRetrying
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isSuccess
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/** Fragment that contains community notifications */
@AndroidEntryPoint
class CommunityTabFragment : Hilt_CommunityTabFragment() {

    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: CommunityTabViewModel by viewModels()

    private var _binding: FragmentBaseTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * null pointer exception.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily on first use in initRecyclerAndSetListeners, after injection has set
     * imageLoaderBuilder. The trailing lambda is the adapter's last constructor argument and asks
     * the view model for the next page.
     */
    internal val adapter: NotificationTabRecyclerAdapter by lazy {
        NotificationTabRecyclerAdapter(
            imageLoaderBuilder,
            viewModel::onActionIconClicked,
            viewModel::onProfileClicked,
            viewModel::onTextClicked
        ) {
            viewModel.onFetchNextPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        initRecyclerAndSetListeners()
        observeUiState()
        observeUiEvents()
        // Called last, so both collectors are already launched when the view model starts its
        // work.
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on; the collectors stop
        // with viewLifecycleOwner.
        _binding = null
    }

    private fun initRecyclerAndSetListeners() {
        binding.recyclerViewBaseNotifications.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshRequested() }
        binding.includeErrorState.defaultErrorScreenRetryCta.setOnClickListener { viewModel.onRetryFromFirstPage() }
    }

    private fun observeUiState() {
        // Collection is tied to the view lifecycle, so it pauses while that lifecycle is below
        // CREATED and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest { state ->
                handleViewComponentsVisibility(state.screenState)
                // Items from other states are ignored, so during loading, paging or refresh the
                // adapter keeps the last successful list.
                if (state.screenState.isSuccess()) {
                    adapter.submitList(state.items)
                }
            }
        }
    }

    private fun observeUiEvents() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiEvent.collectLatest { event ->
                when (event) {
                    is BaseTabUiEvent.NavigateToProfile -> navigateToProfile(event.profile)
                    is BaseTabUiEvent.NavigateToDeeplink -> navigateToDeeplink(event.link)
                    BaseTabUiEvent.ShowRetryPagingSnackBar -> showRetryPagingSnackBar()
                    BaseTabUiEvent.ScrollToTop -> scrollToTop()
                    BaseTabUiEvent.ShowGenericError -> showGenericError()
                }
            }
        }
    }

    /**
     * Each flag is tested on its own. For example, a state where only isPaging is true keeps the
     * list visible and shows the progress bar beneath. A state where only isRetrying is true hides
     * the list but shows the progress bar. A state where only isError is true hides the list and
     * shows the error screen with its retry button.
     */
    internal fun handleViewComponentsVisibility(screenState: BaseTabScreenState) {
        val isLoading = screenState.isLoading()
        val isPaging = screenState.isPaging()
        val isRetrying = screenState.isRetrying()
        val isError = screenState.isError()
        val isEmpty = screenState.isEmpty()
        val isRefreshing = screenState.isRefreshing()

        binding.swipeRefreshLayout.isRefreshing = isRefreshing
        binding.recyclerViewBaseNotifications.isVisible =
            !isError && !isEmpty && !isRetrying && !isRefreshing
        binding.progressBarLoadingState.isVisible = isLoading || isPaging || isRetrying
        binding.includeErrorState.root.isVisible = isError
        binding.includeErrorState.defaultErrorScreenRetryCta.isVisible = isError

        if (isEmpty) {
            showEmptyState()
        } else {
            hideEmptyState()
        }
    }

    private fun showEmptyState() {
        // With no attached activity nothing is shown.
        activity?.let {
            val emptyState = CommunityNotificationsEmptyState(it)
            emptyState.setOnEmptyStateCtaClick { goToFeed() }
            // The empty view is rebuilt on every empty state, and clearing first stops copies from
            // stacking up.
            binding.frameLayoutEmptyState.removeAllViews()
            binding.frameLayoutEmptyState.addView(emptyState)
        }
    }

    private fun hideEmptyState() {
        binding.frameLayoutEmptyState.removeAllViews()
    }

    internal fun showRetryPagingSnackBar() {
        activity?.let {
            // The action retries the same next-page fetch that the adapter triggers.
            it.showSnackBar(
                getString(R.string.error_default_text_title),
                Snackbar.LENGTH_LONG,
                null, getString(R.string.tap_here_to_retry)
            ) { viewModel.onFetchNextPage() }
        }
    }

    internal fun navigateToDeeplink(link: String) {
        // Hands the link to whichever app handles ACTION_VIEW for that URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
    }

    internal fun navigateToProfile(profile: ProfileStub) {
        activity?.let {
            // Only id and name come from the stub; every other field keeps the value from
            // NewProfile.EMPTY.
            val newProfile = NewProfile.EMPTY.copy(id = profile.id, name = profile.name)
            navigator.navigate(it, NavigatorRoutes.ProfileScreen(newProfile))
        }
    }

    internal fun scrollToTop() {
        // Animates from the current position back to the first item.
        binding.recyclerViewBaseNotifications.smoothScrollToPosition(0)
    }

    internal fun showGenericError() {
        activity?.let {
            Toast.makeText(it, R.string.generic_error_message_2, Toast.LENGTH_SHORT).show()
        }
    }

    private fun goToFeed() {
        // Used by the empty-state button to leave this tab for the feed.
        activity?.let { navigator.navigate(it, NavigatorRoutes.FeedWrapperScreen) }
    }

    companion object {

        /** Returns a new instance of [CommunityTabFragment] */
        fun newInstance(): CommunityTabFragment {
            // Takes no arguments, so no argument bundle is set.
            return CommunityTabFragment()
        }
    }
}
