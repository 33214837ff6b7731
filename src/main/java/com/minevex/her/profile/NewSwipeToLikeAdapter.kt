/*
 * Backs a swipeable card stack in a RecyclerView that mixes profile items and ad items. Each
 * MeetStackItem in meetItems maps to a view type by enum ordinal, and that type decides whether a
 * NewProfileView or a MeetAdMobView is built and then bound. Callers replace, append or trim the
 * stack through the public methods. Each method reassigns meetItems and notifies the adapter with
 * item-range events, a full data-set change or a DiffUtil pass.
 */
package com.minevex.her.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.meet.MeetAdMobView
import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.meet.MeetStackItem
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication

class NewSwipeToLikeAdapter(
    private val listener: NewProfileView.ExpandCollapseListener,
    context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals of these constants are the view-type ints, so getItemViewType and
     * onCreateViewHolder agree on them through the enum alone.
     */
    enum class MeetItemType {
        PROFILE, AD
    }

    /**
     * This list is replaced as a whole on each change, and adapter positions index into it
     * directly.
     */
    var meetItems: List<MeetStackItem> = emptyList()
    var ad: MeetAd? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MeetItemType.AD.ordinal) {
            val meetAdView = MeetAdMobView(parent.context)
            AdMobViewHolder(meetAdView)
        } else if (viewType == MeetItemType.PROFILE.ordinal) {
            val meetProfileView = NewProfileView(parent.context)
            ProfileViewHolder(meetProfileView)
        } else {
            // Reached only for a view type that matches neither ordinal, which getItemViewType
            // never returns.
            throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType having picked the matching holder type for this
        // same position.
        when (val item = meetItems[position]) {
            is MeetStackItem.MeetProfileItem -> (holder as ProfileViewHolder).bind(item.profile)
            is MeetStackItem.MeetAdMobItem -> (holder as AdMobViewHolder).bind(item.ad)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (meetItems[position]) {
            is MeetStackItem.MeetProfileItem -> MeetItemType.PROFILE.ordinal
            is MeetStackItem.MeetAdMobItem -> MeetItemType.AD.ordinal
        }
    }

    override fun getItemCount(): Int {
        return meetItems.size
    }

    fun updateProfiles(profiles: List<MeetStackItem>) {
        updateList(meetItems, profiles)
    }

    fun appendProfiles(append: List<MeetStackItem>) {
        // The old size is captured before concatenation so the insert event starts at the old end.
        // For example, 5 items plus 3 appended notifies positions 5 to 7.
        val currentSize = meetItems.size
        meetItems = meetItems + append
        notifyItemRangeInserted(currentSize, append.size)
    }

    fun clearAds() {
        // ifEmpty turns an empty match into null, so when the stack holds no ads the list is left
        // alone and no refresh is sent.
        val adsToRemove = meetItems.filterIsInstance<MeetStackItem.MeetAdMobItem>().ifEmpty { null }
        if (adsToRemove != null) {
            meetItems = meetItems - adsToRemove
            notifyDataSetChanged()
        }
    }

    inner class ProfileViewHolder(val profileView: NewProfileView) :
        RecyclerView.ViewHolder(profileView) {
        fun bind(profile: NewProfile) {
            profileView.initWithProfile(profile, false)
            profileView.setListener(listener)
        }
    }

    inner class AdMobViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(ad: MeetAd) {
            // An ad without a unit id gets no load call, and its view stays as created.
            if (ad.unitId != null) {
                // A failed ad load removes the ad from the stack
                (view as MeetAdMobView).loadAd(ad, HerApplication.instance.retrieveUser().profile) {
                    if (!it) {
                        remove(ad)
                    }
                }
            }
        }
    }

    /**
     * Returns null both for an out-of-range position and for a position that holds an ad.
     */
    fun getItem(position: Int): NewProfile? {
        return meetItems.getOrNull(position)?.let {
            (it as? MeetStackItem.MeetProfileItem)?.profile
        }
    }

    fun remove(profile: NewProfile) {
        // Matches the profile by equality. The -1 from indexOfFirst becomes null, so a profile
        // that is not in the stack changes nothing.
        val index = meetItems.indexOfFirst { it is MeetStackItem.MeetProfileItem && it.profile == profile }.takeIf { it != -1 }
        if (index != null) {
            meetItems = meetItems - meetItems[index]
            notifyItemRemoved(index)
        }
    }

    fun remove(ad: MeetAd) {
        val index = meetItems.indexOfFirst { it is MeetStackItem.MeetAdMobItem && it.ad == ad }.takeIf { it != -1 }
        if (index != null) {
            meetItems = meetItems - meetItems[index]
            notifyItemRemoved(index)
        }
    }

    /**
     * Drops the matching profile and everything before it, ads included. For example, with [A, ad,
     * B, C] and B's id the index is 2 and only [C] remains. An unknown id leaves the list
     * unchanged.
     */
    fun removeUpToProfileId(profileId: Long) {
        val index = meetItems.indexOfFirst { (it as? MeetStackItem.MeetProfileItem)?.profile?.id == profileId }.takeIf { it != -1 }
        if (index != null) {
            updateList(meetItems, meetItems.drop(index + 1))
        }
    }

    fun removeByProfileId(profileId: Long) {
        // Same removal as remove(profile), but matched by profile id, so ad items never match.
        val index = meetItems.indexOfFirst { (it as? MeetStackItem.MeetProfileItem)?.profile?.id == profileId }.takeIf { it != -1 }
        if (index != null) {
            meetItems = meetItems - meetItems[index]
            notifyItemRemoved(index)
        }
    }

    fun lastItemIndex(): Int {
        // Returns -1 when the stack is empty.
        return meetItems.lastIndex
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ProfileViewHolder) {
            // Resets the profile view before its holder is reused for another position.
            holder.profileView.clear()
        }
        super.onViewRecycled(holder)
    }

    private fun updateList(oldList: List<MeetStackItem>, newList: List<MeetStackItem>) {
        // The diff is computed between the current and replacement lists, and the resulting
        // fine-grained updates are dispatched to this adapter.
        val diffCallback = MeetItemsDiffCallBack(oldList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        meetItems = newList
    }
}
