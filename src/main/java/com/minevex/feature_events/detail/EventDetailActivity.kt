/*
 * Shows the detail screen for one event, identified by an integer extra, and passes most user
 * actions to EventDetailViewModel together with that id. onCreate inflates the binding, starts
 * collecting one-off UI events and the UI state, wires the listeners and builds the attendee
 * adapter, and only then asks the view model to load the event. Each state emission redraws the
 * whole screen. UI events open dialogs, navigate, share, add a calendar entry, or add and remove
 * the comment fragment. A picked image comes back through onActivityResult into the comment input
 * preview, and the send listener hands that preview to the comment fragment.
 */
package com.minevex.feature_events.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calmetec.feature_events.R
import com.calmetec.feature_events.databinding.ActivityEventDetailBinding
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.addEventToCalendar
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.hideKeyboard
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.removeFragment
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.shareViaChooser
import com.minevex.coreui.extensions.shortenWithEllipsis
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.showToast
import com.minevex.coreui.extensions.toHtml
import com.minevex.coreui.extensions.upperCaseFirst
import com.minevex.coreui.modal.ActionMenuBottomSheet
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.coreui.modal.IncognitoDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.feature_events.comments.EventCommentFragment
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity() {

    private val viewModel: EventDetailViewModel by viewModels()
    /**
     * Set only by addEventChatSection. While it is null, comment sends from the input view reach
     * no fragment.
     */
    private var eventCommentFragment: EventCommentFragment? = null

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEventDetailBinding

    /**
     * Used only for the host avatar, with a circle crop. imageLoaderBig serves the cover image and
     * the attendee adapter.
     */
    @Inject
    lateinit var imageLoaderSmall: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderBig: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolved on first use, which is the load call in onCreate. It throws
     * IllegalArgumentException with the given message if the extra is missing or is not an Int.
     * getIntent stores an Int, so the cast succeeds for intents built there.
     */
    private val eventId: Int by lazy {
        requireNotNull(
            intent.extras?.get(EXTRA_EVENT_ID) as? Int,
            lazyMessage = { "eventId extra is required" }
        )
    }

    /**
     * Created in setupAdapter. The null-safe submit in the state collector skips any emission
     * handled before it exists.
     */
    private var peopleGoingAdapter: PeopleGoingAdapter? = null

    /**
     * Kept so that dismissIncognitoModeDialog hides the same dialog that showIncognitoModeDialog
     * opened. Each show replaces it.
     */
    private var incognitoDialog: IncognitoDialog? = null

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK image result without a data Uri falls through to the error toast. A cancelled
        // pick or another request code is ignored.
        if (resultCode == RESULT_OK && requestCode == RequestCode.IMAGE_RESULT_CODE.id) {
            data?.data?.let {
                binding.commentInputView.setImagePreview(it)
                return
            }

            showToast(R.string.generic_error_message_2)
        }
    }

    /**
     * The load request comes last, after the collectors, listeners and adapter are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        collectUiEvent()
        collectUiState()
        setupListeners()
        setupAdapter()
        viewModel.getEventById(eventId)
    }

    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            // Each UI event maps to exactly one handler below.
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    EventDetailUiEvent.ShowActionMenuBottomSheet -> showActionMenuBottomSheet()
                    is EventDetailUiEvent.AddToCalendar -> navigateToCalendar(uiEvent)
                    is EventDetailUiEvent.ShareEvent -> shareEvent(uiEvent)
                    EventDetailUiEvent.ShowIncognitoModeDialog -> showIncognitoModeDialog()
                    EventDetailUiEvent.DismissIncognitoModeDialog -> dismissIncognitoModeDialog()
                    EventDetailUiEvent.ShowReportOptionsBottomSheet -> showReportOptionsBottomSheet()
                    is EventDetailUiEvent.ShowSuccessMessage -> showToast(uiEvent.message)
                    EventDetailUiEvent.ShowGenericError -> showToast(R.string.generic_error_message_2)
                    EventDetailUiEvent.NavigateToSeeAll -> navigateToSeeAll()
                    is EventDetailUiEvent.AddEventChatSection -> addEventChatSection(uiEvent)
                    EventDetailUiEvent.RemoveEventChatSection -> removeEventChatSection()
                    is EventDetailUiEvent.NavigateToUserProfile -> navigateToUserProfile(uiEvent.userId)
                    EventDetailUiEvent.NavigateToMyOwnProfile -> navigateToMyOwnProfile()
                    is EventDetailUiEvent.NavigateToTickets -> navigateToTickets(uiEvent.ticketUri)
                    EventDetailUiEvent.OnCommentSent -> onCommentSent()
                }
            }
        }
    }

    private fun collectUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect { state ->
                // Refresh and progress indicators
                binding.swipeRefresh.isRefreshing = false
                binding.progressBar.isVisible = state.isLoading

                // Components visibility
                binding.errorState.isVisible = state.isError
                // Content is visible only when the state is neither loading nor an error. For
                // example, isLoading true with isError false shows the progress bar and hides the
                // content.
                binding.constraintLayoutUiContent.isVisible = state.isError.not() && state.isLoading.not()
                // These three views all follow whether peopleGoing is empty. An empty list hides
                // the label, the See all link and the list.
                binding.textViewGoing.isVisible = state.eventDetail.peopleGoing.isNotEmpty()
                binding.textViewSeeAll.isVisible = state.eventDetail.peopleGoing.isNotEmpty()
                binding.recyclerViewGoing.isGone = state.eventDetail.peopleGoing.isEmpty()

                setLoadingDialogVisible(state.isLoadingDialogVisible)

                // Info displaying
                imageLoaderBig
                    .loadLarge(state.eventDetail.image)
                    .build()
                    .into(binding.imageViewCover)

                binding.textViewTitle.text = state.eventDetail.title
                binding.textViewWhen.text = state.eventDetail.scheduleFor
                binding.textViewAddress.text = state.eventDetail.address.toHtml()

                imageLoaderSmall
                    .loadSmall(state.eventDetail.hostedByImage)
                    .circleCrop()
                    .build()
                    .into(binding.imageViewHost)

                binding.textViewHost.text = state.eventDetail.hostedByName
                // The label is the going string followed by peopleGoingLabel in parentheses, with
                // its first letter upper-cased.
                binding.textViewGoing.text =
                    "${getString(R.string.going)} (${state.eventDetail.peopleGoingLabel})".upperCaseFirst()
                peopleGoingAdapter?.submitList(state.eventDetail.peopleGoing)

                // The line limit is set before the text, so the check below compares against the
                // current limit.
                binding.textViewDescription.maxLines = state.descriptionMaxLines
                binding.textViewDescription.text = state.eventDetail.description.toHtml()
                // The check is posted so it runs after layout, when lineCount reflects the new
                // text. For example, 6 lines against a limit of 4 shows Read more, and 3 lines
                // hides it.
                binding.textViewDescription.post {
                    val isTextLarge = binding.textViewDescription.lineCount > binding.textViewDescription.maxLines
                    binding.textViewReadMore.isVisible = isTextLarge
                }


                // Attendance buttons
                binding.attendanceButtons.setAttendingStatus(state.eventDetail.isAttending)
                binding.attendanceButtons.setTicketsButton(state.eventDetail.ticketUri)
            }
        }
    }

    /**
     * Every listener that calls the view model passes the same eventId read from the intent.
     */
    private fun setupListeners() {
        with(binding) {
            swipeRefresh.setOnRefreshListener { viewModel.onSwipeToRefresh(eventId) }
            errorState.setOnEmptyStateCtaClick { viewModel.onTryAgainClick(eventId) }
            textViewSeeAll.setOnClickListener { viewModel.onSeeAllClick(eventId) }
            textViewReadMore.setOnClickListener { viewModel.onReadMoreClick() }
            attendanceButtons.setAttendButtonListener { viewModel.onAttendanceButtonClick(eventId) }
            attendanceButtons.setTicketButtonListener { viewModel.onTicketButtonClick(eventId) }
            homeToolbar.setOnBackArrowClickListener { onBackPressed() }
            // The text and any picked image Uri go to the comment fragment. If no chat section has
            // been added, the send is dropped.
            commentInputView.setOnSendCommentListener {
                eventCommentFragment?.onSendNewCommentClick(it, commentInputView.getImagePreviewUri(), eventId)
            }
            commentInputView.setOnAddPhotoClickListener {
                startCamera()
            }
            homeToolbar.setHomeToolbarListeners(
                onPrimaryIconClicked = { viewModel.onShareEventClick(eventId) },
                onSecondaryIconClicked = { viewModel.onActionMenuClick() }
            )
        }
    }

    /**
     * The source chooser opens the add-item screen with IMAGE_RESULT_CODE. onActivityResult checks
     * that same code, so the picked image lands in the comment preview.
     */
    private fun startCamera() {
        val imageSourceDialog = ChoosePhotoFromBottomSheet.newInstance {
            navigator.navigate(
                activity = this,
                navigatorRoute = NavigatorRoutes.AddItemScreen(
                    imageSource = it,
                    photoPickerType = PhotoPickerType.SINGLE_MEDIA,
                    forceCropping = false,
                    resultCode = RequestCode.IMAGE_RESULT_CODE.id
                )
            )
        }
        showSafeDialog(imageSourceDialog)
    }



    private fun setupAdapter() {
        // Attendee rows load images with the large builder. Both the See all and profile clicks go
        // back to the view model with this event's id.
        peopleGoingAdapter = PeopleGoingAdapter(
            imageLoader = imageLoaderBig,
            onSeeAllClick = { viewModel.onSeeAllClick(eventId) },
            onProfileClick = {
                viewModel.onProfileClick(it, eventId)
            }
        )

        binding.recyclerViewGoing.adapter = peopleGoingAdapter
    }

    private fun showActionMenuBottomSheet() {
        val options = listOf(
            getString(R.string.report_event),
            getString(R.string.calendar_add_to)
        )
        val actionMenuBottomSheet = ActionMenuBottomSheet.newInstance(options = options)
        actionMenuBottomSheet.onOptionClickListener {
            // The indices follow the order of options above: 0 reports the event and 1 adds it to
            // the calendar. Reordering the list means updating this mapping.
            when (it) {
                0 -> viewModel.onReportEventClick()
                1 -> viewModel.onAddToCalendarClick(eventId)
            }
        }
        showSafeDialog(actionMenuBottomSheet)
    }

    private fun navigateToCalendar(uiEvent: EventDetailUiEvent.AddToCalendar) {
        addEventToCalendar(
            title = uiEvent.title,
            description = uiEvent.description,
            location = uiEvent.location,
            startMillis = uiEvent.startMillis,
            endMillis = uiEvent.endMillis,
        )
    }

    private fun shareEvent(uiEvent: EventDetailUiEvent.ShareEvent) {
        // The link is the url from the event plus "shared-event/" and the id, with no separator
        // inserted. For id 42 it becomes url + "shared-event/42", so the url must already end with
        // a slash.
        val message = getString(
            R.string.event_share_text,
            uiEvent.title,
            "${uiEvent.url}shared-event/$eventId"
        )

        // A copy of the message shortened to 50 characters with an ellipsis is passed alongside
        // the full message.
        shareViaChooser(message.shortenWithEllipsis(50), message)
    }

    private fun navigateToTickets(ticketUri: String) {
        // Uri.parse does not validate. If no installed app can view the Uri, the generic error
        // toast is shown.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketUri))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.generic_error_message_2)
        }
    }

    private fun showIncognitoModeDialog() {
        // A new dialog is built on each show. Confirming calls the view model, which may then emit
        // the dismiss event.
        incognitoDialog = IncognitoDialog(this) {
            viewModel.onConfirmDisableIncognitoClick()
        }.also {
            it.show()
        }
    }

    private fun dismissIncognitoModeDialog() {
        // The dialog is hidden rather than dismissed. The toast shows even when no dialog was ever
        // opened.
        incognitoDialog?.hide()
        Toast.makeText(this, R.string.incognito_disabled, Toast.LENGTH_SHORT).show()
    }

    private fun showReportOptionsBottomSheet() {
        val title = getString(R.string.report_event)
        val options = listOf(getString(R.string.yes), getString(R.string.no))
        val actionMenuBottomSheet = ActionMenuBottomSheet.newInstance(title, options)
        actionMenuBottomSheet.onOptionClickListener {
            // Only option 0, the yes entry, reports the event. Choosing no makes no view model
            // call.
            when (it) {
                0 -> viewModel.onConfirmReportEvent(eventId)
            }
        }
        showSafeDialog(actionMenuBottomSheet)
    }

    private fun navigateToSeeAll() {
        navigator.navigate(this, NavigatorRoutes.SocialEventAttendeeList(eventId))
    }

    private fun removeEventChatSection() {
        // Nothing happens if no chat section was ever added.
        eventCommentFragment?.let {
            removeFragment(it)
        }
    }

    private fun addEventChatSection(uiEvent: EventDetailUiEvent.AddEventChatSection) {
        val fragment = EventCommentFragment.newInstance(uiEvent.eventComment)
        addFragment(R.id.fragmentContainerView, fragment)
        // The fragment is stored so the send listener can route new comments to it.
        eventCommentFragment = fragment
    }

    private fun navigateToMyOwnProfile() {
        navigator.navigate(this, NavigatorRoutes.SelfProfileActivity())
    }

    private fun navigateToUserProfile(userId: Long) {
        // Only the id is filled in. Every other profile field keeps its EMPTY value.
        navigator.navigate(
            activity = this,
            navigatorRoute = NavigatorRoutes.ProfileScreen(
                profile = NewProfile.EMPTY.copy(id = userId),
                origin = "socialevents"
            )
        )
    }

    /**
     * After a send, the keyboard is hidden, the view scrolls so the divider above the comments
     * sits at the top, and the input and its image preview are reset.
     */
    private fun onCommentSent() {
        hideKeyboard()
        binding.nestedScroll.smoothScrollTo(0, binding.viewDivider2.top)
        binding.commentInputView.invalidateAllElements()
    }

    companion object {
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        /**
         * The event id is stored as an Int under EXTRA_EVENT_ID, which matches the Int cast in the
         * eventId lazy property.
         */
        fun getIntent(context: Context, eventId: Int): Intent = Intent(context, EventDetailActivity::class.java)
            .apply { putExtra(EXTRA_EVENT_ID, eventId) }
    }
}
