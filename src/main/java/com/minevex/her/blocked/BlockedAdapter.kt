/*
 * Shows blocked profiles in a RecyclerView, where a null entry in the list stands for a loading
 * row. The view type comes from whether the entry at a position is null, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on that rule. updateList, setLoading and
 * setLoaded each swap in a new list and redraw every row. The caller adds a loading row before a
 * page request, and the adapter drops it when data arrives. Tapping unblock asks for confirmation,
 * calls the unblock service, and on success removes that profile from the list.
 */
package com.minevex.her.blocked

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.databinding.LoadingItemBinding
import com.minevex.her.R
import com.minevex.her.models.OkResponse
import com.minevex.her.databinding.ItemBlockedBinding
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import retrofit2.Call
import retrofit2.Response

class BlockedAdapter(private var blockedList: List<NewProfile?> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            LoadingViewHolder(
                LoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BlockedViewHolder(
                ItemBlockedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BlockedViewHolder -> {
                // Binds by adapterPosition rather than the position argument; getOrNull means an
                // out-of-range position binds nothing and leaves the row as it was.
                blockedList.getOrNull(holder.adapterPosition)?.let { profile ->
                    Glide.with(holder.itemView.context)
                        .loadSmall(profile.profileImage.url)
                        .apply(RequestOptions().placeholder(R.drawable.image_placeholder).circleCrop())
                        .into(holder.profileImage)

                    holder.profileName.text = profile.name

                    // The listener captures this row's profile, so a confirmed unblock sends that
                    // profile's id; a later rebind replaces the listener.
                    holder.btnUnblock.setOnClickListener {
                        MaterialAlertDialogBuilder(holder.itemView.context)
                            .setTitle(R.string.unblock)
                            .setMessage(R.string.unblock_user_confirmation)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                unblockProfile(profile.id)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    }
                }
            }
            is LoadingViewHolder -> {
                // A loading row only needs its spinner set to indeterminate.
                holder.progressBar.isIndeterminate = true
            }
        }
    }

    override fun getItemCount() = blockedList.size


    override fun getItemViewType(position: Int): Int {
        // A null entry, or a position past the end, maps to the loading type. For example, [A, B,
        // null] gives types 0, 0, 1.
        return if (blockedList.getOrNull(position) != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    /**
     * Returns the item count without the loader. Used when scroll is set to load more
     */
    fun getItemCountWithoutLoader() = blockedList.filterNotNull().size

    /**
     * With replace false, any loading rows are removed before the page is appended, so [A, B,
     * null] plus [C] becomes [A, B, C]. With replace true, the given profiles become the whole
     * list.
     */
    fun updateList(profiles: List<NewProfile>, replace: Boolean) {
        synchronized(blockedList) {

            blockedList = when {
                !replace -> blockedList.filterNotNull() + profiles
                replace -> profiles
                else -> throw NoWhenBranchMatchedException()
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Appends a null entry that is shown as the loading row.
     */
    fun setLoading() {
        synchronized(blockedList) {
            // Each call appends one null, so two calls add two loading rows; setLoaded or
            // updateList removes all of them.
            blockedList = blockedList + null
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the loading row.
     */
    fun setLoaded() {
        synchronized(blockedList) {
            blockedList = blockedList.filterNotNull()
            notifyDataSetChanged()
        }
    }

    /**
     * Drops every entry with this id. Loading rows stay, since null?.id is null and never equals a
     * Long.
     */
    private fun removeBlockedProfileById(blockedProfileId: Long) {
        synchronized(blockedList) {
            blockedList =
                blockedList.filter { blockedProfile -> blockedProfile?.id != blockedProfileId }
            notifyDataSetChanged()
        }
    }

    /**
     * The list only changes after a successful response; otherwise the row stays in place.
     */
    private fun unblockProfile(profileId: Long) {
        HerApplication.instance.retroCalls
            .userService
            .unblock(profileId)
            .enqueue(object : RestCallback<OkResponse>(null) {
                override fun onResponse(call: Call<OkResponse>, response: Response<OkResponse>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        removeBlockedProfileById(profileId)
                        HerApplication.instance.afterBlocking()
                    }
                }
            })
    }

    class BlockedViewHolder(private val binding: ItemBlockedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val profileImage: ImageView = binding.profileImage
        internal val profileName: TextView = binding.profileName
        internal val btnUnblock: TextView = binding.btnUnblock
    }

    class LoadingViewHolder(private val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up by id in the inflated loading layout.
         */
        internal val progressBar: ProgressBar = itemView.findViewById(R.id.loading_progress)
    }

    /**
     * Any type other than VIEW_TYPE_LOADING creates a BlockedViewHolder in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
