/*
 * Shows the comments passed in the fragment arguments and hands them to EventCommentViewModel,
 * which owns the list from then on. The fragment draws the view model's state into a RecyclerView
 * adapter and reacts to its one-off events by opening bottom sheets, navigating or showing a
 * toast. Adapter rows pass only a position back to the view model, which resolves it against its
 * own list. Sending is triggered from outside through onSendNewCommentClick. When the view model
 * reports a sent comment, the list scrolls to the top and the activity-scoped EventDetailViewModel
 * is told.
 */
package com.minevex.feature_events.comments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmetec.feature_events.R
import com.calmetec.feature_events.databinding.FragmentEventCommentsBinding
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.safeSmoothScrollToPosition
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.showToast
import com.minevex.coreui.modal.ActionMenuBottomSheet
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_events.detail.EventDetailViewModel
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventCommentFragment : Hilt_EventCommentFragment() {

    @Inject
    lateinit var navigator: Navigator

    private var _binding: FragmentEventCommentsBinding? = null

    private var eventCommentsAdapter: EventCommentsAdapter? = null

    /**
     * Read once, on first access. A missing argument or a value that is not a List gives an empty
     * list instead of failing.
     */
    private val eventComment by lazy {
        @Suppress("UNCHECKED_CAST")
        arguments?.getSerializable(ARG_COMMENTS) as? List<EventComment> ?: emptyList()
    }

    private val viewModel: EventCommentViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so onCommentSent reaches the same instance the event detail
     * screen uses.
     */
    private val activityViewModel by activityViewModels<EventDetailViewModel>()

    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws,
     * because of the non-null assertion.
     */
    private val binding: FragmentEventCommentsBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        collectUiState()
        collectUiEvents()
        setupAdapter()
        // Seeds the view model with the argument list. This runs on every view creation, including
        // when the view is rebuilt from the back stack.
        viewModel.createComments(eventComment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEventCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep a destroyed view hierarchy alive.
        _binding = null
    }

    private fun collectUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect { uiState ->
                eventCommentsAdapter?.submitList(uiState.eventComments)
                // The loading dialog belongs to the activity, so it is toggled there rather than
                // in this fragment's layout.
                activity?.setLoadingDialogVisible(uiState.isLoadingDialogVisible)
            }
        }
    }

    private fun collectUiEvents() {
        launchRepeatOnLifecycle {
            // Each event is handled once, and each branch hands off to one helper below. Every
            // navigation helper does nothing while the fragment has no activity.
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is EventCommentUiEvent.ShowDeleteMyOwnComment -> showDeleteMyOwnComment(event.position)
                    is EventCommentUiEvent.ShowReportComment -> showReportComment(event.position)
                    EventCommentUiEvent.ShowGenericError -> activity?.showToast(R.string.generic_error_message_2)
                    is EventCommentUiEvent.NavigateToUserProfile -> navigateToUserProfile(event.userId)
                    EventCommentUiEvent.NavigateToMyOwnProfile -> navigateToMyOwnProfile()
                    EventCommentUiEvent.OnCommentSent -> onCommentSent()
                    is EventCommentUiEvent.NavigateToImageGallery -> navigateToImageGallery(event.image)
                }
            }
        }
    }

    private fun navigateToImageGallery(image: String) {
        // The gallery route takes a list, so the single image is wrapped in a one-item list.
        activity?.let { navigator.navigate(it, NavigatorRoutes.GalleryScreen(listOf(image))) }
    }

    private fun navigateToMyOwnProfile() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.SelfProfileActivity())
        }
    }

    private fun navigateToUserProfile(userId: Long) {
        activity?.let {
            // Builds the route's profile from NewProfile.EMPTY with only the id replaced.
            navigator.navigate(it, NavigatorRoutes.ProfileScreen(profile = NewProfile.EMPTY.copy(id = userId)))
        }
    }

    private fun showReportComment(position: Int) {
        val optionsToReport = resources.getStringArray(R.array.reported).toList()
        val dialog: DialogFragment =
            ActionMenuBottomSheet.newInstance(getString(R.string.report_comment), optionsToReport).apply {
                onOptionClickListener {
                    // The clicked index maps back into the same options list. An index outside
                    // that list sends an empty reason string.
                    viewModel.onConfirmReportComment(position, optionsToReport.getOrNull(it) ?: "")
                }
            }
        activity?.showSafeDialog(dialog)
    }

    /**
     * Deletion is a two-step flow: a sheet with a single delete option opens a yes/no confirmation
     * sheet. The row position is captured in both closures.
     */
    private fun showDeleteMyOwnComment(position: Int) {
        val dialog: DialogFragment =
            ActionMenuBottomSheet.newInstance(options = listOf(getString(R.string.delete_comment))).apply {
                onOptionClickListener {
                    // Inside apply, this is the bottom sheet, so the fragment's getString and
                    // activity are named explicitly.
                    val deleteDialog = ActionMenuBottomSheet.newInstance(
                        this@EventCommentFragment.getString(R.string.delete_comment_confirmation),
                        listOf(
                            this@EventCommentFragment.getString(R.string.yes),
                            this@EventCommentFragment.getString(R.string.no)
                        )
                    ).apply {
                        onOptionClickListener {
                            // The first option ("yes") confirms the deletion
                            if (it == 0) {
                                viewModel.onConfirmDeleteMyOwnComment(position)
                            }
                        }
                    }
                    this@EventCommentFragment.activity?.showSafeDialog(deleteDialog)
                }
            }
        activity?.showSafeDialog(dialog)
    }

    private fun setupAdapter() {
        // The callbacks are positional, in this order: image, action menu, user profile, like.
        // Swapping them would send clicks to the wrong view model method.
        EventCommentsAdapter(
            { position ->
                viewModel.onCommentImageClick(position)
            },
            { position ->
                viewModel.onActionMenuClick(position)
            },
            { position ->
                viewModel.onUserProfileClick(position)
            },
            { position ->
                viewModel.onLikeCommentClick(position)
            }
        ).let {
            binding.recyclerView.adapter = it
            // Kept in a field so collectUiState can submit new lists to it.
            eventCommentsAdapter = it
        }
    }

    /**
     * Public entry point for sending a comment. A null photoUri chooses the text-only path, and
     * any other value sends the comment with that image.
     */
    fun onSendNewCommentClick(comment: String, photoUri: Uri? = null, eventId: Int) {
        if (photoUri == null) {
            viewModel.onSendNewCommentClick(comment, eventId)
        } else {
            viewModel.onSendNewCommentWithImageClick(comment, eventId, photoUri)
        }
    }

    private fun onCommentSent() {
        // Scrolls to row 0 after a successful send.
        binding.recyclerView.safeSmoothScrollToPosition(0)
        activityViewModel.onCommentSent()
    }

    companion object {
        private const val ARG_COMMENTS = "ARG_COMMENTS"
        fun newInstance(eventComment: List<EventComment>): EventCommentFragment {
            return EventCommentFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putSerializable needs a Serializable, and a
                    // plain List type does not guarantee that.
                    putSerializable(ARG_COMMENTS, ArrayList(eventComment))
                }
            }
        }
    }
}
