/*
 * Shows a community's description and moderator list as the view driven by
 * CommunityDetailsAboutPresenter. The host pushes a Community through initWith into a relay that
 * the presenter reads via initsWith once it is attached, and the presenter then calls the display
 * and hide methods. Moderator taps travel from the adapter into moderatorSelectedRelay, which is
 * exposed as moderatorSelected. Attaching sets up the list before binding the presenter, and
 * detaching releases the adapter before unbinding it.
 */
package com.minevex.her.feed.v3.communities.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.feed.communities.CommunityDetailsAboutPresenter
import com.minevex.her.feed.v3.communities.CommunityModeratorsAdapter
import com.minevex.her.models.communities.Community
import com.minevex.her.models.communities.CommunityModerator
import com.minevex.her.util.HerApplication
import com.minevex.her.util.ActivityUtils
import com.minevex.her.util.notInEditMode
import rx.Observable

class CommunityDetailsViewAboutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), CommunityDetailsAboutPresenter.View {

    /**
     * A PublishRelay keeps no value, so a Community passed to initWith before the presenter
     * subscribes is not delivered to it.
     */
    private val initsWithRelay: PublishRelay<Community> = PublishRelay.create()
    private val moderatorSelectedRelay: PublishRelay<CommunityModerator> = PublishRelay.create()

    /**
     * Built on first attach and reused across later attach and detach cycles of the same view.
     */
    private val presenter by lazy {
        CommunityDetailsAboutPresenter(
            HerApplication.instance.threadSpec
        )
    }

    /**
     * These getters call findViewById on every access instead of caching the child views.
     */
    private val moderatorsRecyclerView: RecyclerView get() = findViewById(R.id.moderatorsRecyclerView)
    private val communityAboutTextView: TextView get() = findViewById(R.id.communityAboutTextView)
    private val moderatorsListWrapper: LinearLayout get() = findViewById(R.id.moderatorsListWrapper)

    fun initWith(community: Community) {
        initsWithRelay.call(community)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            setupRecyclerView()
            presenter.onViewAttached(this)
        }
    }

    /**
     * The adapter is detached first, while the presenter is still bound, and the presenter is
     * unbound before the superclass call.
     */
    override fun onDetachedFromWindow() {
        (moderatorsRecyclerView.adapter as? CommunityModeratorsAdapter)?.detach()
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<Community> = initsWithRelay

    override fun moderatorSelected(): Observable<CommunityModerator> = moderatorSelectedRelay

    override fun displayCommunityDescription(description: String) {
        communityAboutTextView.text = description
    }

    override fun displayCommunityModerators(moderators: List<CommunityModerator>) {
        moderatorsListWrapper.visibility = View.VISIBLE
        // Every call installs a new adapter, but all of them share moderatorSelectedRelay, so taps
        // reach one stream.
        moderatorsRecyclerView.adapter = CommunityModeratorsAdapter(moderators, moderatorSelectedRelay)
    }

    override fun hideCommunityModerators() {
        moderatorsListWrapper.visibility = View.GONE
    }

    override fun displayCommunityModerator(userId: Long) {
        // If no activity can be found from the context, no profile screen is opened.
        context?.let { ctx ->
            ActivityUtils.findActivity(ctx)?.let {activity ->
                activity.startActivity(ProfileActivity.newIntent(activity, userId))
            }
        }
    }

    private fun setupRecyclerView() {
        moderatorsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Adapter changes are declared not to change the RecyclerView's own size.
            setHasFixedSize(true)
        }
    }
}
