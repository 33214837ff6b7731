/*
 * Hosts a paged notification list that mirrors a view model. Taps on list items, pull-to-refresh
 * and the error retry button are forwarded to viewModel, and two flows come back. The uiState flow
 * decides which of the list, progress bar, swipe spinner, error block and subclass empty state are
 * visible, and it feeds items to the adapter. The uiEvent flow triggers one-off navigation,
 * toasts, snackbars and scrolling. Subclasses supply the view model and the empty-state display.
 */
package com.minevex.feature_notification_section.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.showSnackBar
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_notification_section.R
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isEmpty
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isError
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isLoading
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isPaging
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRefreshing
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isRetrying
import com.minevex.her.feed.communitynotifications.BaseTabScreenState.Companion.isSuccess
import com.minevex.feature_notification_section.databinding.FragmentBaseTabBinding
import com.minevex.her.feed.communitynotifications.BaseTabScreenState
import com.minevex.her.feed.communitynotifications.BaseTabUiEvent
import com.minevex.her.feed.communitynotifications.NotificationItemUiState
import com.minevex.her.feed.communitynotifications.NotificationTabRecyclerAdapter
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
abstract class BaseTabFragment : Hilt_BaseTabFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is cleared so the
     * fragment does not keep the old view hierarchy.
     */
    private var _binding: FragmentBaseTabBinding? = null

    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Created on first use and kept by the fragment, so a recreated view reattaches the same
     * adapter. Each callback forwards to viewModel, and onLastBoundItem asks for the next page
     * when the last item is bound.
     */
    private val adapter by lazy {
        NotificationTabRecyclerAdapter(
            imageLoaderBuilder,
            actionIconClickListener = { viewModel.onActionIconClicked(it) },
            profileImageClickListener = { viewModel.onProfileClicked(it) },
            mainTextClickListener = { viewModel.onTextClicked(it) },
            onLastBoundItem = { viewModel.onFetchNextPage() }
        )
    }

    /**
     * Throws if read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    protected val binding get() = _binding!!

    protected abstract val viewModel: BaseTabFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers start, and the view model is told last,
        // after both collectors are launched.
        initRecyclerAndSetListeners()
        observeUiState()
        observeUiEvents()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest { uiState ->
                handleViewComponentsVisibility(uiState.screenState)
                // Items are submitted only in the success state. In every other state the adapter
                // keeps the last list, so the paging state, for example, shows the previous items
                // under the progress bar.
                if (uiState.screenState.isSuccess())
                    submitItems(uiState.items)
            }
        }
    }

    private fun observeUiEvents() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiEvent.collectLatest { uiEvent ->
                when(uiEvent) {
                    is BaseTabUiEvent.NavigateToProfile -> navigateToProfile(uiEvent.profile)
                    is BaseTabUiEvent.NavigateToDeeplink -> navigateToDeeplink(uiEvent.link)
                    BaseTabUiEvent.ShowGenericError -> showGenericError()
                    BaseTabUiEvent.ScrollToTop -> scrollToTop()
                    BaseTabUiEvent.ShowRetryPagingSnackBar -> showRetryPagingSnackBar()
                }
            }
        }
    }

    private fun initRecyclerAndSetListeners() {
        binding.recyclerViewBaseNotifications.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshRequested() }
        // The full-screen retry restarts from the first page, unlike the snackbar action, which
        // retries only the next page.
        binding.includeErrorState.defaultErrorScreenRetryCta.setOnClickListener {
            viewModel.onRetryFromFirstPage()
        }
    }

    private fun submitItems(items: List<NotificationItemUiState>) {
        adapter.submitList(items)
    }

    /**
     * Each flag is derived on its own from the single state. PAGING shows both the list and the
     * progress bar. REFRESHING hides the list and shows only the swipe spinner. ERROR shows only
     * the error block and its retry button. A state that matches none of the checks leaves just
     * the list visible.
     */
    private fun handleViewComponentsVisibility(screenState: BaseTabScreenState) {
        val showLoadingState = screenState.isLoading() ||
                screenState.isPaging() ||
                screenState.isRetrying()
        val showError = screenState.isError()
        // LOADING is not excluded here, so during a first load the list stays visible under the
        // progress bar.
        val showList = !screenState.isError() && !screenState.isEmpty() && !screenState.isRetrying() &&
                !screenState.isRefreshing()
        val showEmptyState = screenState.isEmpty()
        val showSwipeToRefresh = screenState.isRefreshing()

        binding.swipeRefreshLayout.isRefreshing = showSwipeToRefresh
        binding.recyclerViewBaseNotifications.isVisible = showList
        binding.progressBarLoadingState.isVisible = showLoadingState
        binding.includeErrorState.root.isVisible = showError
        binding.includeErrorState.defaultErrorScreenRetryCta.isVisible = showError
        // One of the two subclass hooks runs on every state emission, so each is called
        // repeatedly, not only when the state changes.
        if (showEmptyState) showEmptyState() else hideEmptyState()
    }

    private fun showRetryPagingSnackBar() {
        // Skipped when the fragment has no activity. The snackbar action retries the next page,
        // not the first.
        activity?.showSnackBar(
            getString(R.string.error_default_text_title),
            actionText = getString(R.string.tap_here_to_retry),
            action = { viewModel.onFetchNextPage() }
        )
    }

    private fun navigateToDeeplink(link: String) {
        // The link opens in whatever activity handles ACTION_VIEW for the parsed URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Only the id and name are copied onto NewProfile.EMPTY, so every other field comes from that
     * empty value. Nothing happens while the fragment is detached.
     */
    private fun navigateToProfile(profile: ProfileStub) {
        activity?.let {
            navigator.navigate(
                it,
                NavigatorRoutes.ProfileScreen(NewProfile.EMPTY.copy(id = profile.id, name = profile.name))
            )
        }
    }

    private fun scrollToTop() {
        binding.recyclerViewBaseNotifications.smoothScrollToPosition(0)
    }

    /**
     * Skipped when the fragment has no activity to show the toast in.
     */
    private fun showGenericError() {
        activity?.let {
            Toast.makeText(
                it,
                R.string.generic_error_message_2,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Called from handleViewComponentsVisibility only for the EMPTY state; hideEmptyState is
     * called for every other state.
     */
    abstract fun showEmptyState()

    abstract fun hideEmptyState()
}
