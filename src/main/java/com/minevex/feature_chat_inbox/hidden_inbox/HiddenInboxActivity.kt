/*
 * Shows the hidden inbox as a list and a pageable state screen, driven entirely by
 * HiddenInboxViewModel. Each uiState emission sets the visibility of the loading, error, empty,
 * disclaimer, list and load-more views. One-off uiEvent values turn into toasts or navigator
 * calls. Swipe-to-refresh, try-again, load-more and item taps are passed back to the view model.
 * When a chat opened from this screen returns with RESULT_OK, the returned conversation updates
 * its row.
 */
package com.minevex.feature_chat_inbox.hidden_inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.feature_chat_inbox.R
import com.minevex.feature_chat_inbox.common.InboxAdapter
import com.minevex.feature_chat_inbox.databinding.ActivityHiddenInboxBinding
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.Conversation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class HiddenInboxActivity : Hilt_HiddenInboxActivity() {

    /**
     * Scoped to this activity, so the state survives configuration changes while the collectors
     * below are re-created with the activity.
     */
    private val viewModel by viewModels<HiddenInboxViewModel>()
    private lateinit var binding: ActivityHiddenInboxBinding

    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Lazy because it reads the injected imageLoaderBuilder, which is only set during
     * super.onCreate. matchExpiryDays is read once, at first access. The last callback is a no-op.
     */
    private val adapter by lazy {
        InboxAdapter(
            imageLoaderBuilder,
            viewModel.matchExpiryDays(),
            { position, textView, imageView -> viewModel.onReMatchClick(position, textView, imageView) },
            { position, textView, imageView -> viewModel.onInboxItemClick(position, textView, imageView) },
            {}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the collectors are launched, because every state and
        // event handler touches its views.
        binding = ActivityHiddenInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        observeUiState()
        observeUiEvent()
        setupRecyclerView()
        setupToolbar()
        setupListeners()
        // Runs after both collectors are set up, so the first state it triggers is rendered.
        viewModel.onCreate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar up arrow, enabled in setupToolbar, takes the same path as the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the chat request code counts. A missing extra, or one that
        // isn't a Conversation, leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == RequestCode.CHAT_ACTIVITY.id) {
            val conversation = data?.extras?.get("extra_conversation") as? Conversation
            conversation?.let {
                viewModel.updateInboxItem(
                    conversation.id,
                    conversation.message
                )
            }
        }
    }

    private fun observeUiState() {
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect { state ->
                setLoadingDialogVisible(state.isLoadingRematch)
                // Cleared on every emission, so any finished load stops the pull-to-refresh
                // spinner, whether it succeeded, failed or came back empty.
                binding.swipeToRefresh.isRefreshing = false
                binding.includeErrorState.root.isVisible = state.isError
                binding.includeEmptyState.root.isVisible = state.isEmpty
                binding.progress.isVisible = state.isLoading
                // Shown with the list or the empty state. For example, daysUntilHidden = 7 is
                // formatted into the disclaimer string.
                binding.textViewDisclaimer.isVisible = state.isContentVisible || state.isEmpty
                binding.textViewDisclaimer.text = getString(
                    R.string.hidden_conversation_disclaimer,
                    state.daysUntilHidden,
                )
                binding.recyclerView.isVisible = state.isContentVisible
                // Hidden once the view model reports the end of pagination, or whenever the list
                // itself is hidden.
                binding.loadingButtonLoadMore.isVisible =
                    state.isContentVisible && !state.isEndOfPagination
                binding.loadingButtonLoadMore.setLoading(state.isPaging)
                // The list is only resubmitted while content is visible, so the error and empty
                // states leave the adapter's last list in place.
                if (state.isContentVisible) {
                    adapter.submitList(state.items)
                }
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            viewModel.uiEvent.collectLatest { event ->
                when (event) {
                    // A general failure and a paging failure show the same toast.
                    HiddenInboxEvent.DisplayGenericError -> toast(R.string.generic_error_message_2)
                    is HiddenInboxEvent.NavigateToChat -> navigateToChat(event)
                    HiddenInboxEvent.NavigateToUnavailableChat -> navigateToUnavailableScreen()
                    is HiddenInboxEvent.NavigateToPaywall -> navigateToPaywall(event)
                    HiddenInboxEvent.PagingError -> toast(R.string.generic_error_message_2)
                }
            }
        }
    }

    /**
     * The purchase screen gets RE_MATCH_FROM_INBOX as its post-purchase action, along with the
     * origin and known features carried by the event.
     */
    private fun navigateToPaywall(uiEvent: HiddenInboxEvent.NavigateToPaywall) {
        navigator.navigate(
            this,
            NavigatorRoutes.PremiumPurchaseScreen(
                uiEvent.origin,
                uiEvent.knownPremiumFeatures,
                PostPurchaseActionType.RE_MATCH_FROM_INBOX
            )
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.includeErrorState.buttonTryAgain.setOnClickListener {
            viewModel.retry()
        }
        binding.loadingButtonLoadMore.setOnClickListener {
            viewModel.fetchNextPage()
        }
    }

    private fun navigateToUnavailableScreen() {
        navigator.navigate(this, NavigatorRoutes.UnavailableChatScreen)
    }

    /**
     * The clicked row's text and image views are passed to the chat route together with the
     * rematch flag.
     */
    private fun navigateToChat(uiEvent: HiddenInboxEvent.NavigateToChat) {
        navigator.navigate(
            this,
            NavigatorRoutes.ChatScreen(
                uiEvent.conversation,
                uiEvent.textView,
                uiEvent.imageView,
                uiEvent.isRematch
            )
        )
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the activity loads everything through
         * viewModel.onCreate.
         */
        fun getIntent(context: Context) =
            Intent(context, HiddenInboxActivity::class.java)
    }
}
