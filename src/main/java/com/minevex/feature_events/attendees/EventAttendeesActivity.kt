/*
 * Shows who is attending one event, chosen by an int extra, along with the event's image, title,
 * date and attendance and ticket buttons. onCreate builds the view, starts two lifecycle-bound
 * collectors on the view model's uiState and uiEvent, wires listeners and then asks the view model
 * to load the event. Each state emission refreshes the header, the toolbar count and the attendee
 * list. One-shot events show toasts, open a profile or an external ticket viewer, or drive the
 * incognito dialog. Swipe-refresh and the error view's retry both resend the same event id.
 */
package com.minevex.feature_events.attendees

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.calmetec.feature_events.R
import com.calmetec.feature_events.databinding.ActivityEventAttendeesBinding
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.adapters.DiscoverAdapter
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.loadSmall
import com.minevex.coreui.extensions.showToast
import com.minevex.coreui.extensions.withGlide
import com.minevex.coreui.modal.IncognitoDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class EventAttendeesActivity : Hilt_EventAttendeesActivity() {

	@Inject
	lateinit var imageLoaderBuilder: ImageLoader.Builder

	@Inject
	lateinit var navigator: Navigator

	private lateinit var binding: ActivityEventAttendeesBinding

	private val viewModel: EventAttendeesViewModel by viewModels()
	private var incognitoDialog: IncognitoDialog? = null

	/**
	 * The binding must be inflated before setUpWindow, the collectors and the listeners use it,
	 * and the view model is asked to load only after observation is set up.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityEventAttendeesBinding.inflate(layoutInflater)
		setUpWindow()
		observeUiState()
		observeUiEvents()
		setListeners()

		viewModel.onCreate(getEventId())
	}

	private fun observeUiState() {
		launchRepeatOnLifecycle {
			viewModel.uiState.collectLatest { state ->
				binding.root.isRefreshing = false
				binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
				binding.errorState.visibility = if (state.isError) View.VISIBLE else View.GONE
				// With isLoading false and isError true, the progress bar and header are hidden,
				// the error view is shown, and the recycler stays visible.
				binding.linearLayout.visibility = if (state.isLoading || state.isError) View.GONE else View.VISIBLE
				binding.attendeesRecycler.visibility = if (state.isLoading) View.GONE else View.VISIBLE
				setText(state.event)
				setTitleCount(state.event.attendingCount)
				// Attendees are blurred only while the user is not attending the event.
				setProfiles(state.event.attending, state.event.attend.not())
				setImage(state.event.image)
				// Buttons and the ticket are only updated once loading has finished, so the
				// loading-time event does not change them.
				if (state.isLoading.not()) {
					setButtonState(state.event.attend)
					setTicket(state.event.ticketUri)
				}
			}
		}
	}

	private fun observeUiEvents() {
		launchRepeatOnLifecycle {
			viewModel.uiEvent.collectLatest { event ->
				when (event) {
					EventAttendeesUiEvent.ShowGenericError -> showToast(R.string.generic_error_message_2)
					is EventAttendeesUiEvent.NavigateToProfile -> navigateToProfile(event.profile)
					is EventAttendeesUiEvent.NavigateToTicket -> try {
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.ticketUri)))
					} catch (e: ActivityNotFoundException) {
						showToast(R.string.generic_error_message_2)
					}
					EventAttendeesUiEvent.DismissIncognitoModeDialog -> dismissIncognitoModeDialog()
					EventAttendeesUiEvent.ShowIncognitoModeDialog -> showIncognitoModeDialog()
				}
			}
		}
	}

	/**
	 * Hides the current dialog, if one exists, and confirms with a toast.
	 */
	private fun dismissIncognitoModeDialog() {
		incognitoDialog?.hide()
		Toast.makeText(this, R.string.incognito_disabled, Toast.LENGTH_SHORT).show()
	}

	private fun showIncognitoModeDialog() {
		// A new dialog is built each time and replaces the stored reference. Confirming calls the
		// view model's disable-incognito handler.
		incognitoDialog = IncognitoDialog(this, viewModel::onConfirmDisableIncognitoClick)
		incognitoDialog?.show()
	}

	/**
	 * The list title is shown only when the user is not attending. The attend listener is set
	 * again on each finished emission.
	 */
	private fun setButtonState(isAttending: Boolean) {
		binding.attendeesListTitle.visibility = if (isAttending.not()) View.VISIBLE else View.GONE

		binding.attendanceButtons.apply {
			setAttendButtonListener {
				viewModel.onAttendanceButtonClick()
			}
			setAttendingStatus(isAttending)
		}
	}

	private fun setTicket(ticketUrl: String?) {
		binding.attendanceButtons.apply {
			// A null ticket URL is passed on as an empty string.
			setTicketsButton(ticketUrl.orEmpty())
		}
	}

	private fun setTitleCount(count: Int) {
		// A count of 3 appends " (3)" to the title, while 0 or a negative count appends nothing.
		val countString = if (count > 0) " ($count)" else ""
		binding.attendeesToolbar.title = getString(R.string.going).capitalize() + countString
	}

	/**
	 * A missing extra yields 0.
	 */
	private fun getEventId() = intent.getIntExtra(PARAM_EVENT_ID, 0)

	private fun setImage(image: String) {
		binding.root.withGlide {
			loadSmall(image)
				.circleCrop()
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(binding.attendeesEventImage)
		}
	}

	private fun setText(eventModel: FeedEvent) {
		val date = Date(eventModel.startsAtMillis)

		// An empty title leaves the previous subtitle in place. The start time in epoch millis is
		// formatted in the device's short date style.
		if (eventModel.title.isNotEmpty())
			binding.attendeesListSubtitle.text =
				"${eventModel.title} \u00b7 ${DateFormat.getDateInstance(DateFormat.SHORT).format(date)}"
	}

	private fun setProfiles(profiles: List<ProfileStub>, shouldBlur: Boolean) {

		// Attendee stubs are shown as minimal profiles built from the empty profile
		val profileList = profiles.map {
			// Only id, name and image come from the stub, and the image is given id 0.
			NewProfile.EMPTY.copy(
				id = it.id,
				name = it.name,
				profileImage = NewProfileImage(0, it.imageUrl),
			)
		}

		// A new adapter is built on every emission. Item clicks go to the view model's
		// onProfileClicked.
		binding.attendeesRecycler.adapter = DiscoverAdapter(
			profileList.toMutableList(),
			imageLoaderBuilder = imageLoaderBuilder,
			shouldBlur,
			AttendeesListInfoStrategy(),
		) { viewModel.onProfileClicked(it) }
	}

	private fun setUpWindow() {
		enableEdgeToEdge()
		setContentView(binding.root)
		binding.root.applySystemBarInsets()
		// Pads the root by the system bar insets and returns the insets unconsumed, so child views
		// still receive them.
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
			val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
			windowInsets
		}
	}

	private fun navigateToProfile(profile: NewProfile) =
		navigator.navigate(this, NavigatorRoutes.ProfileScreen(profile, "socialevents"))

	private fun setListeners() {
		binding.root.setOnRefreshListener { viewModel.onSwipeRefresh(getEventId()) }
		binding.errorState.setOnEmptyStateCtaClick { viewModel.onTryAgainClick(getEventId()) }
		binding.attendanceButtons.apply {
			setAttendButtonListener { viewModel.onAttendanceButtonClick() }
			setTicketButtonListener { viewModel.onTicketButtonClick() }
		}
	}

	companion object {
		private const val PARAM_EVENT_ID = "param_event_id"
		/**
		 * Builds the launch intent with the event id, so callers never need the private extra key.
		 */
		fun getIntent(context: Context, eventId: Int): Intent {
			val intent = Intent(context, EventAttendeesActivity::class.java)
			intent.putExtra(PARAM_EVENT_ID, eventId)
			return intent
		}
	}
}
