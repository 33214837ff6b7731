/*
 * Shows a list of ProfileStub entries as circular profile images in a RecyclerView and reports the
 * tapped profile's id through onProfileImageClick. The attendees list is the only data source:
 * getItemCount reads its size, onBindViewHolder reads it by position, and updateList replaces or
 * extends it and then redraws every row.
 */
package com.minevex.her.feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.minevex.her.R
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.HerApplication

class AttendeeAdapter(
    private var attendees: List<ProfileStub> = emptyList(),
    private val onProfileImageClick: (Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Picks the layout inflated in onCreateViewHolder; since it is a constant true, every row uses
     * item_circular_profile_small.
     */
    private val smallLayout = true

    class AttendeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val profileImage: ImageView = itemView.findViewById(R.id.profile_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (smallLayout) {
                R.layout.item_circular_profile_small
            } else {
                R.layout.item_circular_profile
            }, parent, false
        )
        return AttendeeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttendeeViewHolder) {
            // A position past the end of the list leaves the row unbound instead of throwing.
            val profile = attendees.getOrNull(position) ?: return
            // Loading with the application context ties the request to the app's lifecycle rather
            // than a screen's; the same placeholder shows while loading and after a failure.
            Glide.with(HerApplication.instance)
                .loadSmall(profile.imageUrl)
                .apply(
                    RequestOptions()
                        .error(R.drawable.image_placeholder)
                        .placeholder(R.drawable.image_placeholder)
                        .circleCrop()
                )
                .into(holder.profileImage)
            // Set again on every bind so that a recycled holder reports the id of the profile it
            // now shows, not the one it showed before.
            holder.profileImage.setOnClickListener {
                onProfileImageClick(profile.id)
            }
        }
    }

    override fun getItemCount(): Int = attendees.size

    fun updateList(attendeeList: List<ProfileStub>, replace: Boolean) {
        // With replace false the new items are appended, so 3 existing plus 2 new gives 5 rows;
        // with replace true only the 2 remain.
        attendees = if (!replace)
            attendees + attendeeList
        else
            attendeeList
        notifyDataSetChanged()
    }
}
