/*
 * Shows the chat inbox as a fragment that only renders state and forwards user actions to
 * InboxViewModel. The view model publishes two streams: uiState, which drives the visibility of
 * every panel and the list contents, and event, which triggers one-off navigation, dialogs and
 * toasts. The view binding exists only between onCreateView and onDestroyView, and every UI call
 * goes through it. Navigation uses the injected Navigator and the host activity, and is skipped
 * when the fragment is not attached.
 */
package com.minevex.feature_chat_inbox.inbox

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.core_android.inappreview.InAppReviewHandler
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_chat_inbox.R
import com.minevex.feature_chat_inbox.common.InboxAdapter
import com.minevex.feature_chat_inbox.databinding.FragmentInboxBinding
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.subscription.KnownPremiumFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {

    /**
     * Factory with no arguments; the fragment reads no arguments bundle.
     */
    companion object {
        fun getInstance(): InboxFragment = InboxFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old view
     * hierarchy after its view is destroyed.
     */
    private var _binding: FragmentInboxBinding? = null

    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var inAppReviewHandler: InAppReviewHandler

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: InboxViewModel by viewModels()

    /**
     * Created on first access and then kept for the life of the fragment instance, so
     * matchExpiryDays is read only once. The three callbacks pass the clicked index and views to
     * the view model, which answers through the event stream.
     */
    internal val inboxAdapter by lazy {
        InboxAdapter(
            imageLoaderBuilder,
            viewModel.matchExpiryDays(),
            { index, textView, imageView -> viewModel.onReMatchClick(index, textView, imageView) },
            { index, textView, imageView -> viewModel.onInboxItemClick(index, textView, imageView) },
            { index -> viewModel.onInboxLongClick(index) },
        )
    }

    /**
     * Throws if used before onCreateView or after onDestroyView, so callers must only reach it
     * while the view exists.
     */
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        observeUiState()
        observeUiEvent()
        setUpRecyclerView()
        setupListeners()
        // Runs after both collectors are started, so the state and events this call produces are
        // collected.
        viewModel.onCreateView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not attached to the container here, because the fragment framework adds
        // the returned root view itself.
        _binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Lets the view model react when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each emission redraws the whole screen from one state object, so the view holds no
     * visibility state of its own.
     */
    private fun observeUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect { uiState ->
                activity?.setLoadingDialogVisible(uiState.isLoadingRematch)
                // Every new state ends the swipe-to-refresh spinner, whether or not the refresh
                // changed anything.
                binding.swipeToRefresh.isRefreshing = false
                binding.inboxEmptyStateBoosts.visibility =
                    if (uiState.isPaywallEmptyVisible) View.VISIBLE else View.GONE
                binding.unlockAllYourLikes.visibility =
                    if (uiState.isUnlockAllYourLikesVisible) View.VISIBLE else View.GONE
                binding.AllYourLikes.visibility =
                    if (uiState.isAllYourLikesVisible) View.VISIBLE else View.GONE
                binding.inboxRecyclerView.visibility =
                    if (uiState.isInboxRecyclerViewVisible) View.VISIBLE else View.GONE
                binding.inboxArchiveConversationButton.visibility =
                    if (uiState.isInboxArchiveButtonVisible) View.VISIBLE else View.GONE
                binding.inboxArchiveConversationButton.setArchiveDays(uiState.daysUntilHidden)
                binding.progressBarLoading.visibility =
                    if (uiState.isLoadingVisible) View.VISIBLE else View.GONE
                binding.includeErrorState.root.visibility =
                    if (uiState.isError) View.VISIBLE else View.GONE
                binding.loadingButtonLoadMore.visibility =
                    if (uiState.isLoadMoreVisible) View.VISIBLE else View.GONE
                binding.chatInboxPremiumEmptyState.visibility =
                    if (uiState.isPremiumEmptyStateVisible) View.VISIBLE else View.GONE
                // The load-more button shows its spinner only while the screen state is PAGING.
                binding.loadingButtonLoadMore.setLoading(uiState.screenState == InboxScreenState.PAGING)
                setSeeAllYourLikesView(uiState.likesCount, uiState.profiles)
                // When content is hidden, the adapter keeps its last list instead of being
                // cleared.
                if (uiState.isContentVisible) {
                    inboxAdapter.submitList(uiState.items)
                }
            }
        }
    }

    /**
     * The count goes only to the unlock view, while both likes views receive the same profile
     * list.
     */
    internal fun setSeeAllYourLikesView(likesCount: Int, profiles: List<String>) {
        binding.unlockAllYourLikes.setLikes(likesCount)
        binding.unlockAllYourLikes.setProfiles(profiles)
        binding.AllYourLikes.setProfiles(profiles)
    }

    private fun observeUiEvent() {
        launchRepeatOnLifecycle {
            // collectLatest cancels a handler that is still running when a newer event arrives.
            viewModel.event.collectLatest { uiEvent ->
                when (uiEvent) {
                    is InboxEvent.NavigateToChat -> navigateToChat(uiEvent)
                    is InboxEvent.NavigateToPaywall -> navigateToPaywall(uiEvent)
                    is InboxEvent.NavigateToUnavailableChat -> navigateToUnavailableScreen()
                    is InboxEvent.NavigateToBoosts -> navigateToBoosts()
                    is InboxEvent.NavigateToHiddenInbox -> navigateToHiddenInbox()
                    // Uses the activity's context, so no toast is shown while the fragment is
                    // detached.
                    InboxEvent.DisplayGenericError -> activity?.toast(R.string.generic_error_message_2)
                    is InboxEvent.DisplayDeleteDialog -> showDeleteDialog(uiEvent.position)
                    InboxEvent.NavigateToConsolidatedLikes -> navigateToConsolidatedLikes()
                    InboxEvent.NavigateToNewLikesPreset -> navigateToNewLikesPreset()
                    InboxEvent.ShowReviewAppFlow -> showReviewAppFlow()
                }
            }
        }
    }

    /**
     * Opens a deep link route instead of a typed screen route.
     */
    internal fun navigateToConsolidatedLikes() {
        activity?.let {
            val navigatorRoute = NavigatorRoutes.DeepLinkTo("her://meet/likes/")

            navigator.navigate(it, navigatorRoute)
        }
    }

    internal fun navigateToNewLikesPreset() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.DeepLinkTo("her://meet/preset/8"))
        }
    }

    /**
     * Passes the clicked title and image views along with the conversation, taken from the event
     * that came from the adapter callbacks.
     */
    internal fun navigateToChat(uiEvent: InboxEvent.NavigateToChat) {
        this.activity?.let {
            navigator.navigate(
                it,
                NavigatorRoutes.ChatScreen(
                    uiEvent.conversation,
                    uiEvent.textView,
                    uiEvent.imageView,
                    uiEvent.isReMatch
                )
            )
        }
    }

    /**
     * Whatever the origin, the purchase screen is told to perform RE_MATCH_FROM_INBOX after a
     * purchase.
     */
    internal fun navigateToPaywall(uiEvent: InboxEvent.NavigateToPaywall) {
        this.activity?.let {
            navigator.navigate(
                it,
                NavigatorRoutes.PremiumPurchaseScreen(
                    uiEvent.origin,
                    uiEvent.knownPremiumFeatures,
                    PostPurchaseActionType.RE_MATCH_FROM_INBOX
                )
            )
        }
    }

    internal fun navigateToUnavailableScreen() {
        this.activity?.let {
            navigator.navigate(it, NavigatorRoutes.UnavailableChatScreen)
        }
    }

    internal fun navigateToHiddenInbox() {
        this.activity?.let {
            navigator.navigate(it, NavigatorRoutes.HiddenInboxScreen)
        }
    }

    /**
     * Used only by the premium empty state, whose call to action skips the view model.
     */
    private fun navigateToMeet() {
        this.activity?.let {
            navigator.navigate(it, NavigatorRoutes.MeetScreen)
        }
    }

    /**
     * The string passed to the bottom sheet marks that it was opened from the empty chat state.
     */
    internal fun navigateToBoosts() {
        this.activity?.let {
            navigator.navigate(it, NavigatorRoutes.BoostBottomSheet("chat_empty"))
        }
    }

    /**
     * The adapter instance outlives the view, so a recreated RecyclerView is attached to the same
     * adapter and its current list.
     */
    private fun setUpRecyclerView() {
        binding.inboxRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = inboxAdapter
        }
    }

    /**
     * Except for the premium empty state, each call to action goes to the view model, which
     * decides the outcome and reports it through uiState or event.
     */
    private fun setupListeners() {
        binding.loadingButtonLoadMore.setOnClickListener {
            viewModel.fetchNextPage()
        }

        binding.includeErrorState.buttonTryAgain.setOnClickListener {
            viewModel.tryAgain()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }

        binding.inboxEmptyStateBoosts.setOnEmptyStateCtaClick {
            viewModel.onBoostMyProfileClick()
        }

        // The origin string and feature are passed on, and may lead to the NavigateToPaywall
        // event.
        binding.unlockAllYourLikes.onClick {
            viewModel.onCtaClick(
                "chats-liked-me",
                KnownPremiumFeatures.WHO_LIKED_YOU
            )
        }

        binding.chatInboxPremiumEmptyState.setOnEmptyStateCtaClick { navigateToMeet() }

        binding.inboxArchiveConversationButton.setOnClickListener {
            viewModel.onArchiveButtonClick()
        }

        binding.AllYourLikes.onClick {
            viewModel.onSeeAllYourLikesClick()
        }
    }

    /**
     * The position is captured when the dialog is built, so OK deletes the item at that index even
     * if the list has changed since. Cancel only dismisses the dialog.
     */
    internal fun showDeleteDialog(position: Int) {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_conversation_confirmation)
                .setPositiveButton(R.string.ok) { _, _ -> viewModel.deleteConversation(position) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * Public entry point for code outside this fragment to update one inbox row's last message
     * through the view model.
     */
    fun updateConversation(id: Int, lastMessage: String) {
        viewModel.updateInboxItem(id, lastMessage)
    }

    // Asks whether the user enjoys the app; a positive answer starts the store review flow,
    // a negative one offers to open the support request page.
    internal fun showReviewAppFlow() {
        // Launched from the activity's scope, with the body wrapped in the fragment's
        // launchRepeatOnLifecycle helper, so the body runs under that helper's lifecycle rules.
        activity?.lifecycleScope?.launch {
            this@InboxFragment.launchRepeatOnLifecycle {
                // No dialog is shown unless the handler agrees, which is checked with the argument
                // true.
                if (inAppReviewHandler.shouldAskForAppReview(true)) {
                    activity?.apply {
                        showSafeDialog(
                            inAppReviewHandler.getAreYourEnjoyingHerDialog(
                                { inAppReviewHandler.requestReviewFlow(this) },
                                {
                                    // The second dialog opens only from the negative answer, and
                                    // its action starts an ACTION_VIEW intent for the URI, which
                                    // the system resolves to an app that can open it.
                                    showSafeDialog(inAppReviewHandler.getSorryToHearThatDialog {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://support.example/hc/en-us/requests/new")
                                            )
                                        )
                                    })
                                },
                            )
                        )
                    }
                }
            }
        }
    }
}
