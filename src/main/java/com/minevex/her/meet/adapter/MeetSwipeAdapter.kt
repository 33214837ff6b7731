/*
 * Backs a swipeable card stack in which profile cards are mixed with AppLovin and AdMob ad cards.
 * meetItems is the list that every view type, binding and lookup reads. Each mutator replaces that
 * list and then reports the change to the RecyclerView, either by a targeted notify call or
 * through a DiffUtil pass. onBindViewHolder records the last bound position, and insertItem uses
 * it as its default insertion point. A failed AdMob load removes its own card through the adapter.
 */
package com.minevex.her.meet.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.meet.MeetAdMobView
import com.minevex.her.meet.MeetAppLovinViewHolder
import com.minevex.her.models.updated
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.meet.CardStackItem
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.profile.MeetItemsDiffCallBack
import com.minevex.her.profile.NewProfileView
import com.minevex.her.util.HerApplication

class MeetSwipeAdapter(
    private val actionListener: NewProfileView.ActionListener?,
    val userProfile: NewProfile
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var meetItems: List<CardStackItem> = listOf()

    /**
     * Holds the position most recently passed to onBindViewHolder, and 0 before any bind.
     */
    private var lastIndexBound: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is an ordinal from getItemViewType, so every branch here must match a
        // MeetItemType returned there.
        return if (viewType == MeetItemType.PROFILE.ordinal) {
            val view = NewProfileView(parent.context)
            ProfileViewHolder(view)
        } else if (viewType == MeetItemType.APPLOVIN_AD.ordinal) {
            val view = HerApplication.instance.herAppLovin.getMeetAdView()
            MeetAppLovinViewHolder(view)
        } else if (viewType == MeetItemType.ADMOB_AD.ordinal) {
            val view = MeetAdMobView(parent.context)
            AdMobViewHolder(view)
        } else {
            throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recording the position here lets insertItem place a new card next to the card the user
        // last saw.
        lastIndexBound = position
        when (val item = meetItems[position]) {
            is CardStackItem.MeetProfileItem -> {
                val vh = holder as ProfileViewHolder
                vh.bind(item.profile, item.enableRewind, item.showWildflowerTooltip)
            }
            is CardStackItem.MeetAppLovinItem -> {
                val vh = holder as MeetAppLovinViewHolder
                vh.bind(item.ad)
            }
            is CardStackItem.MeetAdMobItem -> {
                val vh = holder as AdMobViewHolder
                vh.bind(item.ad)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a new CardStackItem subtype will not compile
        // until it is mapped to a view type.
        return when (meetItems[position]) {
            is CardStackItem.MeetProfileItem -> MeetItemType.PROFILE.ordinal
            is CardStackItem.MeetAppLovinItem -> MeetItemType.APPLOVIN_AD.ordinal
            is CardStackItem.MeetAdMobItem -> MeetItemType.ADMOB_AD.ordinal
        }
    }

    override fun getItemCount(): Int {
        return meetItems.size
    }

    fun updateProfiles(profiles: List<CardStackItem>) {
        updateList(meetItems, profiles)
    }

    fun appendProfiles(append: List<CardStackItem>) {
        // The old size is taken before appending because that is the first new index. For example,
        // with 4 items and 2 appended, the range inserted is 4 to 5.
        val start = meetItems.size
        meetItems += append
        notifyItemRangeInserted(start, append.size)
    }

    /**
     * If position is past the end, add throws and the item is appended instead. For example, with
     * 3 items and position 5, the item lands at index 3 and that index is notified.
     */
    fun insertItem(item: CardStackItem, position: Int = lastIndexBound) {
        try {
            meetItems = meetItems.toMutableList().apply { add(position, item) }
            notifyItemInserted(position)
        } catch (e: IndexOutOfBoundsException) {
            meetItems = meetItems.toMutableList().apply { add(item) }
            notifyItemInserted(lastItemIndex())
        }
    }

    fun clearAds() {
        // Only AppLovin items are removed; AdMob items stay. ifEmpty turns an empty result into
        // null, so nothing is notified when there are no such ads.
        val ads = meetItems.filterIsInstance<CardStackItem.MeetAppLovinItem>().ifEmpty { null }
        ads?.let {
            meetItems -= it
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null for an out-of-range position or for a card that is not a profile.
     */
    fun getProfileItem(position: Int): NewProfile? =
        (meetItems.getOrNull(position) as? CardStackItem.MeetProfileItem)?.profile

    fun getAdMobItem(position: Int): MeetAd? =
        (meetItems.getOrNull(position) as? CardStackItem.MeetAdMobItem)?.ad

    fun getStackItem(position: Int): CardStackItem = meetItems[position]

    /**
     * Throws on an empty list, because lastItemIndex is -1 there.
     */
    fun getLastItem(): CardStackItem = meetItems[lastItemIndex()]

    fun remove(profile: NewProfile) {
        // Ends silently when no profile card matches.
        val pos =
            meetItems.indexOfFirst { it is CardStackItem.MeetProfileItem && it.profile == profile }
                .takeUnless { it == -1 } ?: return
        meetItems -= meetItems[pos]
        notifyItemRemoved(pos)
    }

    fun remove(ad: MeetAd) {
        val pos =
            meetItems.indexOfFirst { it is CardStackItem.MeetAdMobItem && it.ad == ad }
                .takeUnless { it == -1 } ?: return
        meetItems -= meetItems[pos]
        notifyItemRemoved(pos)
    }

    fun removeUpToProfileId(profileId: Long) {
        // Removes the matching profile card and every card before it. For example, ids [A, B, C,
        // D] with C leave only [D]. Nothing changes if the id is absent.
        val idx = meetItems.indexOfFirst { it is CardStackItem.MeetProfileItem && it.profile.id == profileId }.takeUnless { it == -1 } ?: return
        val list = meetItems.drop(idx + 1)
        updateList(meetItems, list)
    }

    fun removeByProfileId(profileId: Long) {
        val pos =
            meetItems.indexOfFirst { it is CardStackItem.MeetProfileItem && it.profile.id == profileId }
                .takeUnless { it == -1 } ?: return
        meetItems -= meetItems[pos]
        notifyItemRemoved(pos)
    }

    fun enableRewindOnPosition(enable: Boolean, position: Int) {
        (meetItems.getOrNull(position) as? CardStackItem.MeetProfileItem)?.let {
            meetItems = meetItems.updated(position, it.copy(enableRewind = enable))
            notifyItemChanged(position)
        }
    }

    fun lastItemIndex(): Int {
        return meetItems.lastIndex
    }

    private fun updateList(oldList: List<CardStackItem>, newList: List<CardStackItem>) {
        // Computes the changes between the old and new lists and dispatches them as item-level
        // notifications, not as a full refresh.
        val diff = MeetItemsDiffCallBack(oldList, newList)
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
        meetItems = newList
    }

    inner class ProfileViewHolder(val profileView: NewProfileView) :
        RecyclerView.ViewHolder(profileView) {
        fun bind(
            profile: NewProfile,
            enableRewind: Boolean,
            showWildflowerTooltip: Boolean,
        ) {
            profileView.enableRewindButton(enableRewind)
            profileView.initWithProfile(profile, false)
            profileView.enableFloatingActionButtons(
                true,
                true,
                showWildflowerTooltip,
            )
            profileView.setActionListener(actionListener)
            profileView.enableSwipingOverlays()
        }
    }

    inner class AdMobViewHolder(val view: MeetAdMobView) : RecyclerView.ViewHolder(view) {
        fun bind(meetAd: MeetAd) {
            // The holder is kept out of the recycle pool, so this ad view is never rebound to
            // another card.
            this.setIsRecyclable(false)
            // Nothing is loaded when unitId is null. A load that reports failure removes this ad's
            // card from the stack.
            meetAd.unitId?.let { view.loadAd(meetAd, userProfile) { loaded -> if (!loaded) { remove(meetAd) } } }
        }
    }

    enum class MeetItemType {
        PROFILE,
        ADMOB_AD,
        APPLOVIN_AD
    }
}
