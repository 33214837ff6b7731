/*
 * Shows the list of profiles that liked the user and acts as the presenter's view: user actions
 * are exposed as Rx observables, and the presenter calls back to switch between list, error, empty
 * and loading states. Attaching to the window starts analytics, binds the presenter and wires the
 * recycler. Detaching undoes each of these. Paging is driven by offsets sent through
 * refreshProfilesRelay. An offset of 0 replaces the list and any other offset appends to it. A
 * null entry in the adapter stands for the loading row at the bottom.
 */
package com.minevex.her.wholikedme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.HerTooltip
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.WhoLikedMeViewBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.util.HerApplication
import com.minevex.her.WhoLikedMe
import com.minevex.her.notifications.NotificationsCounter
import rx.Observable

class WhoLikedMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WhoLikedMePresenter.View {
    
    /**
     * Passing true for attach adds the inflated layout directly as children of this FrameLayout.
     */
    private val binding: WhoLikedMeViewBinding = WhoLikedMeViewBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * A BehaviorRelay replays its latest offset to each new subscriber, so a presenter re-bound
     * after re-attach receives the last requested offset again.
     */
    internal val refreshProfilesRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.WHO_LIKED_ME)
    /**
     * Built on first access, which happens in onAttachedToWindow. The same presenter instance is
     * then reused across every later attach and detach.
     */
    private val presenter by lazy {
        val instance = HerApplication.instance
        return@lazy WhoLikedMePresenter(
            WhoLikedMe(instance.retroCalls.profilesService),
            instance.subscriptionsDomainService,
            instance,
            instance.abTestsService,
            NotificationsCounter,
            instance.threadSpec
        )
    }
    internal val profileAdapter by lazy {
        return@lazy ProfilesAdapter()
    }
    
    /**
     * Emits 0 from refreshProfiles, or the adapter's current offset from the scroll listener in
     * setupRecyclerView.
     */
    override fun requestProfiles(): Observable<Int> = refreshProfilesRelay
    
    override fun refresh(): Observable<Unit> = binding.whoLikeMeSwipeRefreshLayout.refreshes()
    
    override fun viewAllLikesClicks(): Observable<Unit> = binding.whoLikedMeViewButton.clicks()
    
    override fun blurredProfilesClicks(): Observable<Unit> = binding.whoLikedMeListOverlay.clicks()
    
    private val analyticsService: AnalyticsService
        get() = HerApplication.instance.androidAnalytics
    
    /**
     * setupRecyclerView adds a new scroll listener on every attach. onDetachedFromWindow clears
     * them all, so listeners never pile up.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        analyticsHelper.screenOpen(analyticsService)
        presenter.onViewAttached(this)
        setupRecyclerView()
    }
    
    fun refreshProfiles() {
        // Emits offset 0, so the list is replaced from the start.
        refreshProfilesRelay.call(0)
    }

    override fun onDetachedFromWindow() {
        analyticsHelper.screenExit(analyticsService)
        presenter.onViewDetached(this)
        // Removes the listener added in setupRecyclerView, so a later re-attach cannot stack a
        // second one that would emit each offset twice.
        binding.whoLikedMeRecyclerView.clearOnScrollListeners()
        super.onDetachedFromWindow()
    }

    override fun displayProfiles() {
        binding.whoLikedMeRecyclerView.visibility = View.VISIBLE
    }

    override fun displayErrorLoadingProfiles() {
        binding.whoLikedMeErrorView.root.visible()
        binding.whoLikedMeRecyclerView.gone()
    }

    override fun displayEmptyState() {
        hideSeeAllLikesButton()
        binding.whoLikedMeEmptyView.visible()
        binding.whoLikedMeEmptyView.setOnEmptyStateCtaClick({
            val meetIntent = Intent(Intent.ACTION_VIEW, Uri.parse("her://meet"))
            context.startActivity(meetIntent)
        })
    }

    override fun hideErrorLoadingProfiles() {
        binding.whoLikedMeErrorView.root.visibility = View.GONE
    }

    override fun hideEmptyProfilesList() {
        binding.whoLikedMeEmptyView.visibility = View.GONE
    }

    override fun hideProfiles() {
        binding.whoLikedMeRecyclerView.visibility = View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
      binding.whoLikeMeSwipeRefreshLayout.isRefreshing = isRefreshing
    }
    
    /**
     * The presenter passes back the offset it requested. For example, a refresh at offset 0
     * replaces the list and replays the layout animation. A page requested at offset 20 is added
     * after the current items instead.
     */
    override fun updateList(profiles: List<WhoLikedMeProfile>, offset: Int) {
        if (offset == 0) {
            profileAdapter.setProfileList(profiles)
            binding.whoLikedMeRecyclerView.scheduleLayoutAnimation()
        } else {
            profileAdapter.appendList(profiles)
        }
    }
    
    override fun removeLoadingItem() {
        profileAdapter.removeLoadingItem()
    }
    
    /**
     * The post defers the scroll until the inserted row exists in the layout. itemCount - 1 is
     * then the loading row just appended.
     */
    override fun appendLoadingItem() {
        profileAdapter.appendLoadingItem()
        
        Handler(Looper.getMainLooper()).post {
            binding.whoLikedMeRecyclerView.smoothScrollToPosition(profileAdapter.itemCount - 1)
        }
    }

    override fun showSeeAllLikesButton() {
        binding.whoLikedMeViewButton.visible()
    }

    override fun hideSeeAllLikesButton() {
        binding.whoLikedMeViewButton.gone()
    }

    /**
     * Turns pull-to-refresh back on and makes the overlay non-clickable.
     */
    override fun enableListClicks() {
        binding.whoLikeMeSwipeRefreshLayout.isEnabled = true
        binding.whoLikedMeListOverlay.isClickable = false
    }

    /**
     * The reverse of enableListClicks: refreshing is blocked and the overlay becomes clickable,
     * which feeds blurredProfilesClicks.
     */
    override fun disableListClicks() {
        binding.whoLikeMeSwipeRefreshLayout.isEnabled = false
        binding.whoLikedMeListOverlay.isClickable = true
    }
    
    override fun showPremiumScreen() {
        PremiumScreenLauncher.Builder()
            .withOrigin("button-likedme-banner")
            .withInitialFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
            .build(context)
            .show()
    }
    
    override fun tryShowSeeAllYourLikesToolTip() {
        HerTooltip(context).showWhoLikedMeTooltip(binding.whoLikedMeViewButton)
    }
    
    // region Adapter
    internal class ProfilesAdapter(
        private var profiles: List<WhoLikedMeProfile?> = emptyList()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        
        /**
         * The ordinals double as RecyclerView view-type ints. Reordering these constants changes
         * the values, but both sides stay consistent because every place compares ordinals.
         */
        enum class ItemType {
            VIEW_TYPE_ITEM,
            VIEW_TYPE_LOADING
        }
        
        /**
         * A null entry is the loading placeholder, and every non-null entry is a real profile.
         */
        override fun getItemViewType(position: Int): Int {
            return if (profiles[position] == null) {
                ItemType.VIEW_TYPE_LOADING.ordinal
            } else {
                ItemType.VIEW_TYPE_ITEM.ordinal
            }
        }
        
        /**
         * The same viewType test picks both the layout and the holder class, so each loading
         * layout is wrapped in a LoadingViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == ItemType.VIEW_TYPE_LOADING.ordinal) {
                LayoutInflater.from(parent.context).inflate(R.layout.loading_item, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_who_liked_me, parent, false)
            }
            return if (viewType == ItemType.VIEW_TYPE_LOADING.ordinal) {
                LoadingViewHolder(view)
            } else {
                ProfileViewHolder(view)
            }
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ProfileViewHolder) {
                // Loading rows only need their spinner set to indeterminate. They carry no data.
                profiles[position]?.let { holder.updateProfile(it) }
            } else if (holder is LoadingViewHolder) {
                holder.progressBar.isIndeterminate = true
            }
        }
        
        override fun getItemCount(): Int = profiles.size
        
        /**
         * True while a placeholder is present. appendLoadingItem and the scroll listener use it to
         * prevent a second placeholder or overlapping page requests.
         */
        fun isLoading(): Boolean = profiles.contains(null)
        
        /**
         * Counts only real profiles, so the placeholder does not shift the next page. For example,
         * 20 profiles plus a loading row give an offset of 20.
         */
        fun getOffset(): Int {
            return profiles.filterNotNull().size
        }
        
        /**
         * Replaces everything, including any placeholder, then redraws the whole list.
         */
        fun setProfileList(profileList: List<WhoLikedMeProfile>) {
            profiles = profileList
            notifyDataSetChanged()
        }
        
        /**
         * Items are appended after the current size, placeholder included. For example, with a
         * placeholder at 20 and 10 new profiles, the new rows fill 21 to 30 and the placeholder
         * stays at 20 until removeLoadingItem runs.
         */
        fun appendList(profileList: List<WhoLikedMeProfile>) {
            val previousSize = profiles.size
            profiles += profileList
            
            notifyItemRangeInserted(previousSize, profileList.size)
        }
        
        /**
         * Drops every null, so each placeholder is removed at once. A full notifyDataSetChanged
         * follows because positions may shift.
         */
        fun removeLoadingItem() {
            profiles = profiles.filterNotNull()
            notifyDataSetChanged()
        }
        
        /**
         * Adds at most one placeholder, always at the end of the list.
         */
        fun appendLoadingItem() {
            if (!isLoading()) {
                profiles += null
                notifyItemInserted(profiles.size - 1)
            }
        }
    }
    
    // endregion
    
    // region ViewHolder
    private class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast assumes item_profile_who_liked_me's root is a WhoLikedMeViewProfileItem; any
         * other root would throw here. Holders for blurred profiles are kept out of reuse.
         */
        fun updateProfile(profile: WhoLikedMeProfile) {
            // disable view recycling for blurred views
            if (profile.isBlurred) { setIsRecyclable(false) }
            (itemView as WhoLikedMeViewProfileItem).setProfile(profile)
        }
    }
    
    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once, when the holder is created, from loading_item.
         */
        internal val progressBar: ProgressBar = itemView.findViewById(R.id.loading_progress)
    }
    // endregion
    
    // region setup
    private fun setupRecyclerView() {
        // The adapter and layout manager are assigned before the scroll listener, so the casts
        // inside it find a LinearLayoutManager.
        with(binding.whoLikedMeRecyclerView) {
            adapter = profileAdapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    
                    // Despite its name, this holds the last completely visible position, or -1
                    // when no row is fully visible.
                    val firstVisibleItem =
                        (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    val amountOfItems = (layoutManager as LinearLayoutManager).itemCount
                    
                    // For example, with 20 items and position 18 fully visible while scrolling
                    // down, 20 <= 20 holds and offset 20 is requested. Nothing is sent while a
                    // placeholder shows.
                    if (!profileAdapter.isLoading()) {
                        // + 2 in order to start loading earlier
                        if (amountOfItems <= (firstVisibleItem + 2) && dy > 0) {
                            // The emission is deferred until after this scroll callback. Any
                            // adapter change it triggers downstream, such as appending the loading
                            // row, then runs outside the callback.
                            post {
                                refreshProfilesRelay.call(profileAdapter.getOffset())
                            }
                        }
                    }
                }
            })
        }
    }

    // endregion
}
