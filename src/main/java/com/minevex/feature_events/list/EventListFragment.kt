/*
 * Shows a list of social events and sends the user's actions to EventListViewModel. Two collectors
 * run while the view exists: one maps each ui state onto the progress, error, empty and list views
 * and gives the events to the adapter, and the other turns one-off ui events into navigation.
 * Clicks, retry, swipe-to-refresh and toolbar actions go to the view model, which answers through
 * these two flows. Each time the view is created, it records an open and starts a load.
 */
package com.minevex.feature_events.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calmetec.feature_events.databinding.FragmentEventListBinding
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_events.detail.EventDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventListFragment : Hilt_EventListFragment() {

    private val viewModel: EventListViewModel by viewModels()

    private var _binding: FragmentEventListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so binding access must stay
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var imageLoaderBig: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderSmall: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Null until setupRecyclerView runs, so the state collector uses a safe call and skips the
     * list update until then.
     */
    var socialEventsAdapter: SocialEventsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        collectUiState()
        collectUiEvents()
        setupListeners()
        setupRecyclerView()
        // Runs each time the view is created, so a view that is rebuilt records another open and
        // loads again.
        viewModel.trackOpenedEvents()
        viewModel.getSocialEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    private fun collectUiEvents() {
        launchRepeatOnLifecycle() {
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    is EventListUiEvent.NavigateToAttendeeList -> {
                        navigateToAttendeeList(uiEvent.socialEventId)
                    }
                    is EventListUiEvent.NavigateToEventComposer -> {
                        navigateToEventComposer()
                    }
                    is EventListUiEvent.NavigateToEventDetail -> {
                        navigateToEventDetail(uiEvent.eventId)
                    }
                }
            }
        }
    }

    private fun collectUiState() {
        launchRepeatOnLifecycle() {
            viewModel.uiState.collect { uiState ->
                binding.swipeRefresh.isRefreshing = false
                binding.progressBar.isVisible = uiState.isLoading
                binding.errorState.isVisible = uiState.isError
                binding.emptyState.isVisible = uiState.isEmpty
                // The list shows only when the other three flags are all false; with isLoading
                // true, only the progress bar may show.
                binding.recyclerView.isVisible = !uiState.isLoading && !uiState.isError && !uiState.isEmpty
                // The toolbar's primary icon shows only when the state is neither empty nor
                // loading, so it still shows in the error state.
                binding.homeToolbar.isPrimaryIconVisible = !uiState.isEmpty && !uiState.isLoading
                socialEventsAdapter?.submitList(uiState.socialEvents)
            }
        }
    }

    private fun setupRecyclerView() {
        // Item clicks pass the adapter position to the view model, which replies with a navigation
        // event on uiEvent.
        socialEventsAdapter = SocialEventsAdapter(
            imageLoaderBig,
            imageLoaderSmall,
            { position -> viewModel.onSocialEventClick(position) },
            { position -> viewModel.onGoingPillClick(position) }
        )
        binding.recyclerView.adapter = socialEventsAdapter
    }

    private fun setupListeners() {
        binding.errorState.setOnEmptyStateCtaClick {
            viewModel.tryAgain()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.swipeToRefresh()
        }
        binding.emptyState.setOnEmptyStateCtaClick {
            viewModel.onSubmitAnEventClick()
        }
        binding.homeToolbar.setHomeToolbarListeners(
            { viewModel.onSubmitAnEventClick() }
        )
    }

    fun navigateToEventDetail(eventId: Int) {
        // activity is null while the fragment is detached, and then the navigation does nothing.
        activity?.let { nonNullActivity ->
            startActivity(EventDetailActivity.getIntent(nonNullActivity, eventId))
        }
    }

    fun navigateToAttendeeList(eventId: Int) {
        activity?.let { nonNullActivity ->
            navigator.navigate(
                nonNullActivity,
                NavigatorRoutes.SocialEventAttendeeList(
                    eventId
                )
            )
        }
    }

    // Opens the external event submission form in a browser
    fun navigateToEventComposer() {
        // Only a null check; the lambda ignores the activity and uses the fragment's
        // startActivity.
        activity?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://events-form.example/to/form-id")
            }
            startActivity(intent)

        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun getInstance() = EventListFragment()
    }
}
