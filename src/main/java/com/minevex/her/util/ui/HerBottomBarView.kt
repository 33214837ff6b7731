/*
 * Hosts two inflated bottom navigation bars and sends tab events to and from a presenter. The
 * enableSimplifiedNav flag picks which bar the bottomNavigationView getter returns, so every later
 * call acts on that bar. Item selections become BottomNavTabs values on tabRelay, exposed to the
 * presenter through requestsTab. selectTab calls the listener, unchecks all items and pushes the
 * tab onto tabTitleRelay, and setTabTitle renames and checks one item. The presenter is driven by
 * the view's inflate, attach and detach callbacks, and badges and the profile photo icon are drawn
 * on whichever bar is current.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.getColor
import com.minevex.coreui.extensions.pulse
import com.minevex.coreui.extensions.setBadgeCount
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.uncheckAllItems
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.HerBottomBarViewPresenter
import com.minevex.her.HerBottomBarViewPresenter.BottomNavTabs
import com.minevex.her.HerTooltip
import com.minevex.her.R
import com.minevex.her.databinding.BottomBarViewBinding
import com.minevex.her.extensions.loadSmall
import com.minevex.her.util.HerApplication
import rx.Observable

class HerBottomBarView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    HerBottomBarViewPresenter.View {

    // Receives each tab passed to selectTab together with its optional uri.
    interface TabSelectedListener {
        fun onTabSelected(selectedTab: BottomNavTabs, uri: String?)
    }

    // Inflated with this view as parent and attached at construction, so both bars exist before
    // any lifecycle callback runs.
    private val binding = BottomBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = LinearLayout.VERTICAL
    }

    // Set only by enableSimplifiedNav(); until then the getter returns the standard bar.
    private var enableSimplifiedNav = false

    private var tabSelectedListener: TabSelectedListener? = null
    // Re-evaluated on every access, so changing the flag redirects all later calls to the other
    // bar.
    internal val bottomNavigationView: BottomNavigationView
        get() = when {
            enableSimplifiedNav -> binding.bottomNavigationSimplified
            else -> binding.bottomNavigationView
        }
    // Emits a tab for each item selection and for reselection of the meet item; a PublishRelay
    // keeps no value, so subscribers see only taps made after they subscribe.
    private val tabRelay = PublishRelay.create<BottomNavTabs>()
    private val tabTitleRelay = PublishRelay.create<BottomNavTabs>()
    // Derived from the bar's selected item id; an id that getTabFromResource does not know yields
    // MEET.
    val currentTab: BottomNavTabs
        get() = getTabFromResource(bottomNavigationView.selectedItemId)

    // Built from the application singleton's services on first use, which is the first of the
    // three lifecycle callbacks below to run.
    private val presenter by lazy {
        HerBottomBarViewPresenter(
            HerApplication.instance.userLocalRepository,
            HerApplication.instance,
            HerApplication.instance.abTestsService,
            HerApplication.instance.syncPreferences,
            HerApplication.instance.threadSpec
        )
    }

    // Any id not listed falls back to MEET, the same tab as action_meet.
    private fun getTabFromResource(tabId: Int): BottomNavTabs = when (tabId) {
        R.id.action_chat -> BottomNavTabs.CONVERSATIONS
        R.id.action_profile -> BottomNavTabs.PROFILE
        R.id.action_wlm -> BottomNavTabs.LIKED_ME
        R.id.action_notifications -> BottomNavTabs.NOTIFICATIONS
        R.id.action_meet -> BottomNavTabs.MEET
        else -> BottomNavTabs.MEET
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        presenter.onViewFinishInflate(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    override fun requestsTab(): Observable<BottomNavTabs> = tabRelay

    // Reads currentTab when this method is called, emits that single value and completes; later
    // selections are not included.
    override fun selectedTab(): Observable<BottomNavTabs> = Observable.just(currentTab)

    override fun tabTitleRelay(): Observable<BottomNavTabs> = tabTitleRelay

    override fun requestDisplayTab(tab: BottomNavTabs) {
        // The tab's position is a menu index, so position 4 picks the fifth item's id. Setting
        // selectedItemId runs the item-selected listener installed by setListeners, so the tab
        // also goes out on tabRelay.
        bottomNavigationView.selectedItemId = bottomNavigationView.menu.getItem(tab.position).itemId
    }

    // Order is listener first, then all items unchecked, then the tab pushed to tabTitleRelay.
    override fun selectTab(tab: BottomNavTabs, uri: String?) {
        tabSelectedListener?.onTabSelected(tab, uri)
        bottomNavigationView.uncheckAllItems()
        tabTitleRelay.call(tab)
    }

    override fun setTabTitle(tab: BottomNavTabs) {
        val item = bottomNavigationView.menu.getItem(tab.position)
        if (item != null) {
            item.title = tab.getTabTitle()
            item.isChecked = true
        }
    }

    // Either flag switches to the simplified bar. For example, enableSeeWhoLikedYou true and
    // enableHeronEventsScreen false shows the simplified bar with the notifications item hidden.
    // The standard bar is reached through binding directly so it can be hidden whichever bar is
    // current.
    override fun enableSimplifiedNav(enableSeeWhoLikedYou: Boolean, enableHeronEventsScreen: Boolean, pulse: Boolean) {
        val enable = enableSeeWhoLikedYou || enableHeronEventsScreen
        enableSimplifiedNav = enable

        // Runs after the flag is stored, so it shows the bar just chosen.
        bottomNavigationView.setVisible()

        binding.bottomNavigationView.isGone = enable
        // Installed after the switch so the listeners land on the bar now in use.
        setListeners()
        if (!enable) {
            bottomNavigationView.menu.findItem(R.id.action_notifications).isVisible = true
        } else {
            bottomNavigationView.menu.findItem(R.id.action_notifications).isVisible = enableHeronEventsScreen
        }

        if (pulse) {
            bottomNavigationView.findViewById<View>(R.id.action_wlm).pulse()
        }
    }

    // A count of zero removes the badge instead of showing zero; conversations below follow the
    // same rule.
    fun displayNotificationBadgeWithValue(count: Int) {
        if (count == 0) {
            clearNotificationsBadge()
        } else {
            setBadge(R.id.action_notifications, count)
        }
    }

    fun clearNotificationsBadge() {
        bottomNavigationView.removeBadge(R.id.action_notifications)
    }

    fun displayConversationsBadgeWithValue(count: Int) {
        if (count == 0) {
            clearConversationsBadge()
        } else {
            setBadge(R.id.action_chat, count)
        }
    }

    fun clearConversationsBadge() {
        bottomNavigationView.removeBadge(R.id.action_chat)
    }

    // Unlike the two methods above, zero is passed to setBadge rather than removing the badge.
    fun displayLikesBadgeWithValue(count: Int) {
        setBadge(R.id.action_wlm, count)
    }

    fun clearLikesBadge() {
        bottomNavigationView.removeBadge(R.id.action_wlm)
    }

    override fun updateProfilePicture(url: String) {
        setProfilePhoto(url)
    }

    override fun showProfileTooltip() {
        // The tooltip is anchored to the profile item's view, found through the tab's position.
        HerTooltip(context).showMembersHubTooltip(getTabView(BottomNavTabs.PROFILE.position))
    }

    fun setTabSelectedListener(tabSelectedListener: TabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener
    }

    // Indices 0 to 4 follow the order meet, liked me, chat, notifications, profile; any other
    // index returns the meet item.
    fun getTabView(index: Int): View = when (index) {
        0 -> bottomNavigationView.findViewById(R.id.action_meet)
        1 -> bottomNavigationView.findViewById(R.id.action_wlm)
        2 -> bottomNavigationView.findViewById(R.id.action_chat)
        3 -> bottomNavigationView.findViewById(R.id.action_notifications)
        4 -> bottomNavigationView.findViewById(R.id.action_profile)
        else -> bottomNavigationView.findViewById(R.id.action_meet)
    }

    private fun setBadge(item: Int, count: Int) {
        // Reuses the item's existing badge if there is one, otherwise creates it.
        bottomNavigationView.getOrCreateBadge(item)!!.setBadgeCount(context, count)
    }

    private fun notifyTab(tabId: Int): Boolean {
        tabRelay.call(getTabFromResource(tabId))
        // Returning true lets the bar show the tapped item as selected.
        return true
    }

    // The when covers every BottomNavTabs value, so a new tab value must get a title here to
    // compile.
    private fun BottomNavTabs.getTabTitle(): String {
        val resource = when (this) {
            BottomNavTabs.MEET -> R.string.meet
            BottomNavTabs.LIKED_ME -> R.string.all_likes
            BottomNavTabs.CONVERSATIONS -> R.string.conversations
            BottomNavTabs.NOTIFICATIONS -> R.string.likes
            BottomNavTabs.PROFILE -> R.string.profile
        }
        return context?.getString(resource) ?: ""
    }

    private fun setProfilePhoto(url: String) {
        // Loads a circle-cropped bitmap, with the placeholder shown while loading and on error.
        withGlide {
            asBitmap().loadSmall(url)
                .placeholder(R.drawable.image_placeholder)
                .apply(RequestOptions().error(R.drawable.image_placeholder).circleCrop())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        // Clearing the tint keeps the photo's own colors; a tint list would
                        // recolor the bitmap.
                        bottomNavigationView.itemIconTintList = null
                        val selectedDrawable = BitmapDrawable(context.resources, bitmap)
                        val profilePic =
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.white_circle
                            )
                        // The ring is tinted primary if the profile tab is current when the load
                        // finishes, and gray otherwise.
                        profilePic?.setTint(
                            getColor(
                                if (currentTab == BottomNavTabs.PROFILE) {
                                    R.color.colorPrimary
                                } else {
                                    R.color.colorTextGray
                                }
                            )
                        )
                        // LayerDrawable draws later layers on top, so the tinted circle is drawn
                        // over the photo.
                        bottomNavigationView.menu.findItem(R.id.action_profile).icon =
                            LayerDrawable(arrayOf(selectedDrawable, profilePic))
                    }

                    // The icon drops the loaded bitmap and shows the placeholder when the request
                    // is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        bottomNavigationView.menu.findItem(R.id.action_profile).icon = placeholder
                    }
                })
        }
    }

    private fun setListeners() {

        // Every selection of an item is reported through notifyTab.
        bottomNavigationView.setOnItemSelectedListener {
            notifyTab(it.itemId)
        }

        // Reselecting the meet item sends it again; reselecting any other item does nothing.
        bottomNavigationView.setOnItemReselectedListener {
            if (it.itemId == R.id.action_meet) { notifyTab(it.itemId) }
        }
    }
}
