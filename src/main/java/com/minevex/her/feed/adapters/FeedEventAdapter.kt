/*
 * Shows a feed of events in a RecyclerView, where a null entry in the list stands for a loading
 * row at the end. getItemViewType maps null to the loading type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills each event row with its image, title, date range,
 * attend button and a horizontal attendee list. An attend toggle changes the list and the row
 * first and is sent to the feed service afterwards; delete and report are sent first and drop the
 * row at the bound position only on success. Paging callers read offset and isLoading and use
 * updateList, appendLoadingItem and removeLoadingItem to replace or extend the events list.
 */
package com.minevex.her.feed.adapters

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.com.core_dto.GsonId
import com.minevex.com.core_dto.GsonReportRequest
import com.minevex.coreui.imageview.AspectRatioImageView
import com.minevex.her.R
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.feed.FeedItemActivity
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.FeedItemActions
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import java.io.Serializable
import retrofit2.HttpException
import rx.Observable

/**
 * events holds the rows in display order, with null marking the loading row; onProfileImageClick
 * receives the id passed back by an attendee row's click.
 */
class FeedEventAdapter(
    private var events: List<FeedEvent?> = emptyList(),
    private val onProfileImageClick: (Long) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Returned by getItemViewType and checked in onCreateViewHolder to choose between the
         * event layout and the loading layout.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * True while any null entry is in events, which appendLoadingItem adds and removeLoadingItem
     * strips.
     */
    val isLoading: Boolean
        get() = events.contains(null)

    /**
     * Counts only non-null entries, so the loading row is not included: [e1, e2, null] gives 2.
     */
    val offset: Int
        get() = synchronized(events) {
            events.filterNotNull().size
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        return if (viewType == VIEW_TYPE_LOADING) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.loading_item, parent, false)
            LoadingViewHolder(view)
        } else {

            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_feed_event, parent, false)
            EventViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is EventViewHolder) {

            // Rows are read at the holder's own adapter position, and a null entry leaves the
            // holder unbound.
            val adapterPosition = holder.adapterPosition
            var fEvent = events[adapterPosition] ?: return

            // Falls back to 0L when the event has no profile or id; the result is compared with
            // the app's userId to choose between delete and report.
            val eventOwnerId = events[adapterPosition]?.profile?.id ?: 0L

            val isCurrentUser = eventOwnerId == HerApplication.instance.userId

            // SRC_ATOP draws the overlay colour over the image's visible pixels, tinting whatever
            // Glide loads next.
            holder.itemImage.setColorFilter(
                HerApplication.instance.resources.getColor(
                    R.color.overlay
                ), PorterDuff.Mode.SRC_ATOP
            )
            Glide.with(holder.itemView.context)
                .load(Uri.parse(events[adapterPosition]?.image))
                .into(holder.itemImage)
            // Tapping the image opens FeedItemActivity with this event's id and the fixed type
            // "event".
            holder.itemImage.setOnClickListener {
                val context = holder.itemView.context
                val detailIntent = Intent(
                    holder.itemView.context,
                    FeedItemActivity::class.java
                )
                // The cast picks the Serializable overload of putExtra, so a null id is passed as
                // a null extra.
                detailIntent.putExtra(
                    "feed_item_id",
                    events[adapterPosition]?.id as Serializable?
                )
                detailIntent.putExtra("feed_item_type", "event")
                context.startActivity(detailIntent)
            }
            holder.itemTitle.text = fEvent.title
            holder.itemDate.text = HerUtil.formatDateRange(fEvent.startsAtSeconds, fEvent.endsAtSeconds)
            setEventAttendanceLayout(holder, fEvent)

            holder.btnAttend.setOnClickListener {
                // Incognito users only get the alert; the attend state and the list stay
                // unchanged.
                if (HerApplication.instance.user?.incognito == true)
                    holder.itemView.context.showUserIsIncognitoAlert()
                else {
                    // Optimistic update: attend flips at once, every entry with the same id is
                    // swapped for the copy, and the button is redrawn before the request is sent,
                    // so a false value shows as attending right away.
                    fEvent = fEvent.copy(attend = !fEvent.attend)
                    events = events.map { e -> if (e?.id == fEvent.id) fEvent else e }
                    setEventAttendanceLayout(holder, fEvent)

                    HerApplication.instance.threadSpec.apply {
                        bg {
                            // HttpExceptions are wrapped with their status code and any other
                            // error as a plain cause, so the error handler always receives a
                            // HerApiException.
                            HerApplication.instance.retroCalls.feedService.toggleAttendEvent(GsonId(fEvent.id.toLong()))
                                .onErrorResumeNext { e ->
                                    if (e is HttpException) {
                                        Observable.error(HerApiException(e.code(), e))
                                    } else {
                                        Observable.error(HerApiException(cause = e))
                                    }
                                }
                                .map { it }
                                .subscribe(
                                    { //Success
                                    },

                                    { //Error: revert the optimistic toggle
                                        // Flips attend back so the list and the button return to
                                        // their state before the tap.
                                        fEvent = fEvent.copy(attend = !fEvent.attend)
                                        ui {
                                            events = events.map { e -> if (e?.id == fEvent.id) fEvent else e }
                                            setEventAttendanceLayout(holder, fEvent)
                                        }
                                    }
                                )
                        }
                    }
                }
            }
            // A new horizontal AttendeeAdapter is built on every bind from fEvent.attending, and
            // its clicks are forwarded to onProfileImageClick.
            holder.attendeeList.setHasFixedSize(true)

            val attendingLayoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            holder.attendeeList.layoutManager = attendingLayoutManager

            val adapter = AttendeeAdapter(fEvent.attending) { id ->
                onProfileImageClick.invoke(id)
            }
            holder.attendeeList.adapter = adapter

            holder.btnMenuMore.setOnClickListener {
                // The owner of the event gets a delete confirmation; any other user gets a list of
                // report reasons.
                if (isCurrentUser) MaterialAlertDialogBuilder(holder.itemView.context)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.delete_feed_item_confirmation)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        deleteItem(holder.itemView.context, position, fEvent.id)
                    }.setNegativeButton(R.string.cancel, null)
                    .show()
                else MaterialDialog(holder.itemView.context).show {
                    title(R.string.report)
                    // The chosen text is turned into a key by HerUtil.getReportedKey, and when
                    // that returns null no report is sent.
                    listItems(R.array.reported) { _, _, text ->
                        HerUtil.getReportedKey(view.context, text as String)?.let {
                            reportItem(holder.itemView.context, position, fEvent.id, it)
                        }
                    }
                    negativeButton(R.string.cancel)
                }

                // After the dialog, a popup with a single entry offers the same action again
                // through perFormAction.
                val feedItemActions =
                    if (isCurrentUser) FeedItemActions.Delete else FeedItemActions.Report
                val menu = PopupMenu(holder.itemView.context, holder.btnMenuMore)
                menu.menu.add(getOverflowMenuText(isCurrentUser, holder.itemView.context))
                menu.setOnMenuItemClickListener {
                    // The cast needs the row's context to be a FragmentActivity; any other context
                    // throws ClassCastException here.
                    perFormAction(
                        holder.itemView.context as FragmentActivity,
                        position,
                        fEvent.id,
                        feedItemActions
                    )
                    true
                }
                menu.show()
            }
        } else if (holder is LoadingViewHolder) {
            // The loading row only shows an indeterminate progress bar and has no data to bind.
            holder.progressBar.isIndeterminate = true
        }
    }

    /**
     * Attending shows the green icon on the rounded background; not attending shows the grey icon
     * on the inactive background.
     */
    private fun setEventAttendanceLayout(eHolder: EventViewHolder, fEvent: FeedEvent) {
        eHolder.btnAttend.setImageResource(
            if (fEvent.attend) R.drawable.ic_attend_green else R.drawable.ic_attend_grey
        )
        eHolder.btnAttend.setBackgroundResource(
            if (fEvent.attend) R.drawable.rounded_corner_background else R.drawable.rounded_corner_inactive
        )
    }

    private fun perFormAction(
        context: FragmentActivity,
        position: Int,
        itemID: Int,
        action: FeedItemActions
    ) {
        // Each action opens the same kind of dialog as the overflow click, then calls deleteItem
        // or reportItem with the given position and id.
        when (action) {
            FeedItemActions.Delete -> MaterialDialog(context)
                .title(R.string.delete)
                .message(R.string.delete_feed_item_confirmation)
                .positiveButton(R.string.delete) { deleteItem(context, position, itemID) }
                .negativeButton(R.string.cancel)
                .show()

            FeedItemActions.Report -> MaterialDialog(context).show {
                title(R.string.report)
                listItems(R.array.reported) { _, _, text ->
                    HerUtil.getReportedKey(view.context, text as String)?.let {
                        reportItem(context, position, itemID, it)
                    }
                }
                negativeButton(R.string.cancel)
            }
        }
    }

    /**
     * Sends the id as a Long together with the reason key. On success the row at position is
     * removed; on failure a generic error toast is shown.
     */
    private fun reportItem(context: Context, position: Int, itemID: Int, reason: String) {
        HerApplication.instance.threadSpec.apply {
            bg {
                HerApplication.instance.retroCalls.feedService.reportEvent(GsonReportRequest(itemID.toLong(), reason))
                    .onErrorResumeNext { e ->
                        if (e is HttpException) {
                            Observable.error(HerApiException(e.code(), e))
                        } else {
                            Observable.error(HerApiException(cause = e))
                        }
                    }
                    .map { it }
                    .subscribe(
                        { response ->
                            ui {
                                // Only the entry at position is dropped; the later rows are
                                // rebound so their stored positions shift. For example, with 5
                                // rows and position 1 removed, itemCount is 4 and rows 1 to 3 are
                                // refreshed.
                                events = events.filterIndexed { index, _ -> index != position }
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(
                                    position, itemCount - position
                                )
                                // The confirmation toast appears only when the response carries
                                // non-blank text; the row is removed either way.
                                if (!response?.response.isNullOrBlank())
                                    Toast.makeText(
                                        context, R.string.item_reported, Toast.LENGTH_SHORT
                                    ).show()
                            }
                        },

                        {
                            ui {
                                Toast.makeText(context, R.string.generic_error_message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
            }
        }
    }

    /**
     * The response body is discarded with map { Unit }, so any successful call removes the row and
     * shows the deleted toast.
     */
    private fun deleteItem(context: Context, position: Int, itemID: Int) {
        HerApplication.instance.threadSpec.apply {
            bg {
                HerApplication.instance.retroCalls.feedService.deleteEventById(itemID)
                    .onErrorResumeNext { e ->
                        if (e is HttpException) {
                            Observable.error(HerApiException(e.code(), e))
                        } else {
                            Observable.error(HerApiException(cause = e))
                        }
                    }
                    .map { Unit }
                    .subscribe(
                        { _ ->
                            ui {
                                events = events.filterIndexed { index, _ -> index != position }
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(
                                    position, itemCount - position
                                )
                                Toast.makeText(
                                    context, R.string.item_deleted, Toast.LENGTH_SHORT
                                ).show()
                            }
                        },

                        {
                            ui {
                                Toast.makeText(context, R.string.generic_error_message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
            }
        }
    }

    /**
     * Gives the popup entry's label: delete_post for the owner, report_post for anyone else.
     */
    private fun getOverflowMenuText(forCurrentUser: Boolean, context: Context): String {
        return context.getString(
            if (forCurrentUser)
                R.string.delete_post
            else R.string.report_post
        )
    }

    override fun getItemCount() = events.size

    override fun getItemViewType(position: Int): Int {
        // A null entry is the loading placeholder and gets the loading view type.
        return if (events[position] == null) VIEW_TYPE_LOADING
        else VIEW_TYPE_ITEM
    }

    /**
     * Looks up each row's views once when the holder is created, so binds reuse them.
     */
    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val itemTitle: TextView = itemView.findViewById(R.id.item_title)
        internal val itemImage: AspectRatioImageView = itemView.findViewById(R.id.item_image)
        internal val itemDate: TextView = itemView.findViewById(R.id.item_date)
        internal val btnAttend: ImageView = itemView.findViewById(R.id.btn_attend)
        internal var attendeeList: RecyclerView = itemView.findViewById(R.id.attendee_list)
        internal var btnMenuMore: ImageButton = itemView.findViewById(R.id.btn_menu_more)
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val progressBar = itemView.findViewById<ProgressBar>(R.id.loading_progress)
    }

    // Keeps the first [offset] loaded events and appends the new page after them.
    fun updateList(eventList: List<FeedEvent?>, offset: Int) {
        // An offset of 0 replaces the whole list. Otherwise the page is placed after the kept
        // events, and nulls are dropped first, so [a, b, c, null] with offset 2 and page [d, e]
        // becomes [a, b, d, e].
        synchronized(events) {
            events = if (offset == 0) {
                eventList
            } else {
                events.filterNotNull().take(offset) + eventList
            }
            notifyDataSetChanged()
        }
    }

    fun removeLoadingItem() {
        synchronized(events) {
            // Drops every null, so one full refresh removes any loading rows.
            events = events.filterNotNull()
            notifyDataSetChanged()
        }
    }

    fun appendLoadingItem() {
        // The early return keeps at most one loading row when this is called repeatedly.
        if (isLoading) return
        synchronized(events) {
            // The null goes at the end, so with 3 events it sits at index 3, which is the index
            // reported as inserted.
            events = events.filterNotNull() + null
            notifyItemInserted(events.size - 1)
        }
    }
}
