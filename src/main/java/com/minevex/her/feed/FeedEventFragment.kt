/*
 * Shows a single feed event. updateScreen stores the FeedEvent and fills the view binding with
 * images, dates, attendees and the ticket button. The click listeners set up in onViewCreated read
 * the stored event only when they fire. Attend and share are blocked for incognito users.
 * Otherwise, attend updates the screen before the server toggle and reverts on error, and share
 * sends a tracking call whose ShareEventCallback raises the share count. The binding exists only
 * between onCreateView and onDestroyView, so updateScreen and updateAttendingLayout check context
 * or isAdded before touching views.
 */
package com.minevex.her.feed

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.minevex.coreui.extensions.toast
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.BaseFragment
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.apiModels.postSpecific.EventJSON
import com.minevex.her.databinding.FragmentFeedEventBinding
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.loadSmall
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.feed.adapters.AttendeeAdapter
import com.minevex.her.models.analytics.FeedEventBuyTickets
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import java.text.MessageFormat

class FeedEventFragment : BaseFragment() {
    private var _binding: FragmentFeedEventBinding? = null
    internal val binding: FragmentFeedEventBinding
        get() = _binding ?: throw IllegalStateException("reference to binding made before onCreateView or after onDestroyView.")

    private var itemId: Int? = null
    /**
     * Starts as FeedEvent.EMPTY until updateScreen supplies an event; the shown code replaces it
     * with copy() on attend and share changes.
     */
    internal var event = FeedEvent.EMPTY

    private val userStorage get() = HerApplication.instance
    private val networkFeedService by lazy { NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()) }
    /**
     * Tapping an attendee opens that profile, and does nothing when the fragment has no activity.
     */
    private val attendeeAdapter by lazy {
        AttendeeAdapter { profileId ->
            activity?.let { startActivity(ProfileActivity.newIntent(it, profileId))}
        }
    }

    fun getItemId(): Int? {
        return itemId
    }

    fun setItemId(itemId: Int?) {
        this.itemId = itemId
    }


    /**
     * Cleanup our binding instance
     */
    override fun onDestroyView() {
        // From here on, binding throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Inflate layout that builds views then return that View
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called immediately after onCreateView has returned.  Configure layout once view hierarchy is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.attendeeList.apply {
            setHasFixedSize(true)
            // A span count of 2 with horizontal orientation lays attendees out in two rows that
            // scroll sideways.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            adapter = attendeeAdapter
        }

        // EVENT PROFILE NAVIGATION
        binding.profileImage.setOnClickListener {
            activity?.let { startActivity(ProfileActivity.newIntent(it, event.profile.id))}
        }

        // SHARE BUTTON HANDLING
        binding.btnShareLayout.setOnClickListener {
            // show the incognito alert
            // or execute the 'sharing' section of this button
            if (userStorage.userLocalRepository.retrieveUser().incognito) {
                context?.showUserIsIncognitoAlert()
            } else {
                // track the share
                val json = EventJSON("share-event")
                json.addAdditional("id", event.id.toString())
                HerApplication.instance.retroCalls.userService
                    .trackEvent(json)
                    .enqueue(ShareEventCallback(this, activity, arrayOf()))

                // The link is hostName followed by "shared-event/" and the id, so hostName needs
                // its trailing slash; id 42 gives hostName + "shared-event/42".
                val message = getString(R.string.event_share_text,
                    event.title, HerApplication.instance.retroCalls.hostName + "shared-event/" + event.id)
                // The short text is the message cut to 50 characters by shortenWithEllipsis, and
                // the full message is passed as well.
                activity?.let { HerUtil.shareItem(it, HerUtil.shortenWithEllipsis(message, 50), message) }
            }
        }

        // ATTEND BUTTON HANDLING
        binding.btnAttendLayout.setOnClickListener {
            // show the incognito alert
            // or execute the 'going' section of this button
            if (userStorage.userLocalRepository.retrieveUser().incognito) {
                context?.showUserIsIncognitoAlert()
            } else {
                // update UI first
                updateAttendingLayout(event.attend)
                // On failure, the same call runs with the already flipped flag, which flips it
                // back from true/6 to false/5; success keeps the new state.
                bg {
                    // fire off call to server
                    networkFeedService.toggleAttendance(event.id).subscribe({  }, { ui { /*revert UI*/ updateAttendingLayout(event.attend) } } ) }
                }
            }
        }

    /**
     * UI changes for the current list position
     * @param event
     */
    fun updateScreen(event: FeedEvent) {
        // Stored before the context check so that click handlers and addEventToCalendar see this
        // event even when the views cannot be filled yet.
        this.event = event
        if (context == null) {
            return
        }
        // valid context at this point
        binding.itemImage.setColorFilter(HerApplication.instance.resources.getColor(R.color.overlay), PorterDuff.Mode.SRC_ATOP)
        Glide.with(HerApplication.instance).loadLarge(event.image).into(binding.itemImage)

        // The attendee section is hidden when the count is zero or below.
        binding.whoIsAttending.visibility = if (event.attendingCount < 1) View.GONE else View.VISIBLE
        binding.itemTitle.text = event.title
        binding.itemDate.text = HerUtil.formatDateRange(event.startsAtSeconds, event.endsAtSeconds)

        Glide.with(HerApplication.instance).loadSmall(event.profile.imageUrl)
            .apply(RequestOptions().error(R.drawable.image_placeholder).placeholder(R.drawable.image_placeholder).circleCrop())
            .into(binding.profileImage)

        binding.profileName.text = MessageFormat.format("{0} {1}", HerApplication.instance.getString(R.string.posted_by), event.profile.name)
        binding.attendeeCount.text = event.attendingCount.toString()
        // Passing null renders the stored attend state without toggling it.
        updateAttendingLayout(null)
        binding.shareCount.text = event.shareCount.toString()
        binding.descriptionText.text = Html.fromHtml(event.body)
        // Address and city are joined by an HTML line break, which is why both go through
        // fromHtml.
        binding.addressText.text = Html.fromHtml(event.address + "<br>" + event.city)

        attendeeAdapter.updateList(event.attending, false)

        // TICKETS
        with(binding.purchaseTicketsButton) {
            // An empty ticketUri hides the button. The click handler uses the event passed to this
            // call, not later copies made by attend or share.
            if (event.ticketUri.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    HerApplication.instance.androidAnalytics.sendEvent(FeedEventBuyTickets(eventId = event.id.toLong()))
                    WebViewActivity.start(context, event.ticketUri, event.title)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Send information to add to calendar, the user will then be shown the dialog to make their choice
     */
    fun addEventToCalendar() {
        try {
            // The calendar extras take the millisecond fields, and the ticket link follows the
            // body after a blank line.
            context?.startActivity(
                Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI)
                    .putExtra(Events.TITLE, event.title)
                    .putExtra(Events.ALL_DAY, false)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startsAtMillis)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endsAtMillis)
                    .putExtra(Events.EVENT_LOCATION, event.address)
                    .putExtra(Events.DESCRIPTION, event.body + " \n\n" + event.ticketUri)
                    .putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE)
                    .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_FREE)
            )
        } catch (t: Throwable) {
            // Any Throwable from startActivity, such as no app handling the insert intent, ends in
            // this toast instead.
            context?.toast(R.string.calendar_no_provider_installed)
        }
    }

    /**
     * UI update to reflect the current event state
     * @param isAttending Boolean?
     */
    private fun updateAttendingLayout(isAttending: Boolean?) {
        // Returns when the fragment is detached, because binding and resources need it attached;
        // in that case the event is not toggled either.
        if (!isAdded) { return }
        // The new attend value is the inverse of the argument, and the count follows it: +1 when
        // becoming attending, -1 when leaving.
        isAttending?.let {
            // toggle prior to current update
            event = event.copy(attend = !isAttending,
                               attendingCount = if (!isAttending) event.attendingCount + 1 else event.attendingCount - 1)
        }
        binding.attendeeCount.text = event.attendingCount.toString()
        binding.attendeeCount.setTextColor(resources.getColor(if (event.attend) R.color.colorPrimary else R.color.colorTextGray))
        binding.btnAttend.setImageResource(if (event.attend) R.drawable.ic_attend_green else R.drawable.ic_attend_grey)
    }

    companion object {
        fun newInstance(): FeedEventFragment {
            return FeedEventFragment()
        }
    }
}
