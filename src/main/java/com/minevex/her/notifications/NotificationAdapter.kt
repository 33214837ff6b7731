/*
 * Turns a list of Notification models into RecyclerView rows, binding the text, avatar, relative
 * time, unread tint and tap handling for each one. The owner replaces the list with updateList or
 * extends it with appendList. Binding the final position emits that row's id on
 * lastItemLoadedRelay so the owner can fetch the next page. Tapping an action whose target
 * contains "chat_init_with_like" emits the parsed id on likeBackClicksRelay and swaps the icon for
 * a spinner. Other taps open the profile screen or an ACTION_VIEW intent for the target URI.
 */
package com.minevex.her.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.visible
import com.minevex.her.models.analytics.EventNotificationActionClicked
import com.minevex.her.models.analytics.EventNotificationProfileClicked
import com.minevex.her.models.analytics.EventNotificationTextClicked
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationType
import com.minevex.her.profile.NewProfileActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil

class NotificationAdapter(val lastItemLoadedRelay: BehaviorRelay<Long>) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    private var notifications: List<Notification> = listOf()
    /**
     * Set by updateList; only whether it is null matters in this class.
     */
    var visibleLimit: Int? = null
    /**
     * Maps actionImage keys to drawables; null or unmapped keys bind a transparent image instead.
     */
    private val icons = HashMap<String, Int>()

    /**
     * Carries ids parsed from like-back targets; the subscriber must perform the actual request.
     */
    val likeBackClicksRelay: PublishRelay<Long> = PublishRelay.create()

    init {
        icons["FriendConfirmation"] = R.drawable.ic_friend_request
        icons["LikeTouch"] = R.drawable.ic_like_back
        icons["MessageBack"] = R.drawable.ic_message_back
    }

    /**
     * Counts the non-null entries in the current list, for use as a paging offset.
     */
    fun getOffset() = notifications.filterNotNull().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)

        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

        // Any non-null limit keeps the holder from being recycled; nothing here marks it
        // recyclable again.
        visibleLimit?.let { holder.setIsRecyclable(false) }

        bindNotificationToViewHolder(notifications[position], holder)

        // Reaching the last item signals that the next page can be loaded
        if (position == notifications.size - 1) {
            // This fires on every bind of the last position, so the same id can be emitted again,
            // for example after notifyDataSetChanged rebinds the row.
            lastItemLoadedRelay.call(notifications[position].id)
        }
    }

    private fun bindNotificationToViewHolder(notification: Notification, holder: NotificationViewHolder) {

        // The icon and spinner are reset on each bind, because a recycled holder may still show
        // the spinner from an earlier like-back tap.
        getNotificationsIcons(notification.actionImage)?.let {
            holder.actionImage.setImageResource(it)
        } ?: holder.actionImage.setImageResource(android.R.color.transparent)
        holder.actionImage.visible()
        holder.progressBar.invisible()

        val colorRes = if (notification.unread) R.color.colorPrimaryLight else R.color.transparent
        holder.constraintLayoutContainer.setBackgroundColor(holder.itemView.getColor(colorRes))

        holder.actionImage.setOnClickListener {
            HerApplication.instance.androidAnalytics.sendEvent(EventNotificationActionClicked(notificationId = notification.id))
            if (notification.actionTarget.contains("chat_init_with_like")) {
                // A target ending in "/42" emits 42; a non-numeric last segment emits nothing and
                // leaves the icon showing.
                Uri.parse(notification.actionTarget)?.lastPathSegment?.toLongOrNull()?.let {
                    likeBackClicksRelay.call(it)
                    holder.actionImage.invisible()
                    holder.progressBar.visible()
                }
            } else {
                startActivityForTarget(holder.itemView.context, notification.actionTarget, notification.profile)
            }
        }

        holder.notificationText.setOnClickListener {
            HerApplication.instance.androidAnalytics.sendEvent(EventNotificationTextClicked(notificationId = notification.id))
            // Profile links open the in-app profile screen instead of going through an intent.
            if (notification.mainTarget.contains("her://user")) {
                openProfile(notification, holder)
            } else {
                startActivityForTarget(holder.itemView.context, notification.mainTarget, notification.profile)
            }
        }

        holder.profileImage.setOnClickListener {
            HerApplication.instance.androidAnalytics.sendEvent(EventNotificationProfileClicked(notificationId = notification.id))
            openProfile(notification, holder)
        }

        // Every occurrence of the name is wrapped in bold tags, and the whole text is then parsed
        // as HTML.
        val text = notification.mainText.replace(notification.profile.name, "<b>${notification.profile.name}</b>")
        holder.notificationText.text = Html.fromHtml(text)
        holder.notificationReceived.text = HerUtil.formatRelativeDateTime(notification.receivedAt, holder.itemView.context)

        Glide.with(HerApplication.instance)
                .loadLarge(notification.profile.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.profileImage)

    }

    private fun openProfile(notification: Notification, holder: NotificationViewHolder) {
        NewProfileActivity.startWithId(holder.itemView.context, notification.profile.id, notification.profile.name,
                if (notification.type == NotificationType.LIKED_YOU) "likes_notifications_inspect_profile" else null)
    }

    /**
     * A null or blank target does nothing.
     */
    private fun startActivityForTarget(context: Context, target: String?, profile: ProfileStub?) {
        target?.let { t ->
            if (t.isNotBlank()) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(t)
                    if (profile != null && t.contains("chat_init_with_like")) {
                        // The extra is added only when a profile is present and the target is a
                        // like-back chat link.
                        putExtra("also_match", true)
                    }
                }.also {
                    context.startActivity(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    fun updateList(updateList: List<Notification>, visibleLimit: Int?) {
        this.visibleLimit = visibleLimit
        notifications = updateList
        // The whole list is rebound because the old and new contents are not compared.
        this.notifyDataSetChanged()
    }

    fun appendList(newNotifications: List<Notification>) {
        val size = notifications.size
        // Plus-assign builds a new list, so 20 existing items plus 10 new ones are reported as an
        // insert at positions 20 to 29.
        notifications += newNotifications
        this.notifyItemRangeInserted(size, newNotifications.size)
    }

    private fun getNotificationsIcons(key: String?): Int? = key?.let { icons[it] }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val profileImage: ImageView = itemView.findViewById(R.id.notificationItemProfileImage)
        internal val notificationText: TextView = itemView.findViewById(R.id.notificationItemText)
        internal val notificationReceived: TextView = itemView.findViewById(R.id.notificationItemHoursAgo)
        internal val actionImage: ImageView = itemView.findViewById(R.id.notificationItemActionImage)
        internal val progressBar: ProgressBar = itemView.findViewById(R.id.notificationItemActionProgressBar)
        internal val constraintLayoutContainer: ConstraintLayout = itemView.findViewById(R.id.contraintLayoutContainer)
    }
}
