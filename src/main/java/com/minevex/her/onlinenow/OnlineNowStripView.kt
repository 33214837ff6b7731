/*
 * Shows a horizontal strip of profiles that are online now, and gives its presenter a way to ask
 * for refreshes. The presenter is built at construction from a ProfileDomainService and the app's
 * thread settings. It is connected on attach and disconnected on detach. The presenter reads
 * refreshes(), which triggerRefresh feeds. It then calls displayOnlineProfiles or hide. Each row
 * is inflated from item_profile_online, and its view holder casts the row's root to
 * OnlineNowStripViewProfileItem, so that layout's root must be that view.
 */
package com.minevex.her.onlinenow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class OnlineNowStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnlineNowStripPresenter.View {

    /**
     * A PublishRelay does not replay, so a triggerRefresh made while no presenter is subscribed is
     * lost.
     */
    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()

    private var presenter = OnlineNowStripPresenter(
        ProfileDomainService(
            HerApplication.instance.retroCalls.profilesService,
            HerApplication.instance
        ),
        HerApplication.instance.threadSpec
    )

    override fun refreshes(): Observable<Unit> =
        refreshRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
            // The horizontal layout manager is set on each attach, so a strip that is detached and
            // attached again gets a fresh one.
            setupRecyclerView()
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before the framework detach runs.
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }


    override fun displayOnlineProfiles(profiles: List<NewProfile>) {
        // Each call builds a new adapter over the given list instead of updating the old one; an
        // empty list still makes the strip visible, with no items.
        val adapter = OnlineNowAdapter(profiles)
        onlineNowRecyclerView.adapter = adapter
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    fun triggerRefresh() {
        refreshRelay.call(Unit)
    }

    private fun setupRecyclerView() {
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        onlineNowRecyclerView.setHasFixedSize(true)
        onlineNowRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private class OnlineNowAdapter(private var profiles: List<NewProfile>) :
        RecyclerView.Adapter<OnlineNowViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineNowViewHolder {
            return OnlineNowViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_profile_online,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: OnlineNowViewHolder, position: Int) {
            holder.updateProfile(profiles[position])
        }

        override fun getItemCount(): Int {
            return profiles.size
        }
    }

    private class OnlineNowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This cast fails if the inflated item root is any other view type.
         */
        internal fun updateProfile(profile: NewProfile) {
            (itemView as OnlineNowStripViewProfileItem).setProfile(profile)
        }
    }

    /**
     * The view is looked up by id on each access rather than cached.
     */
    private val onlineNowRecyclerView: RecyclerView
        get() = findViewById(R.id.onlineNowRecyclerView)
}
