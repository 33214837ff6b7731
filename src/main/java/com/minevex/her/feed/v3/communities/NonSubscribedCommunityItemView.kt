/*
 * A list row for a community that shows its name and a circle-cropped icon and, depending on
 * membership, a join button with a progress spinner. Click streams are built per community: a tap
 * anywhere on the row and a tap on the join button each emit the community they were created for.
 * The visibility of the button, the progress spinner and the retry label is set by callers through
 * the public toggles.
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.clicks
import com.minevex.her.R
import com.minevex.her.models.communities.Community
import com.minevex.her.util.getString
import com.minevex.coreui.extensions.withGlide
import rx.Observable

class NonSubscribedCommunityItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val joinCommunityButton: Button
        get() = findViewById(R.id.joinCommunityButton)
    private val joinCommunityProgress: ProgressBar
        get() = findViewById(R.id.joinCommunityProgress)
    private val communityNameTextView: TextView
        get() = findViewById(R.id.communityNameTextView)
    private val communityIconImageView: ImageView
        get() = findViewById(R.id.communityIconImageView)

    /**
     * The community is captured when the stream is built, so a rebound row needs a new
     * subscription before it emits the new community.
     */
    fun communitySelected(community: Community): Observable<Community> {
        return this.clicks().map { community }
    }

    fun joinCommunity(community: Community): Observable<Community> {
        return joinCommunityButton.clicks().map { community }
    }

    private fun showJoinCommunityButton() {
        joinCommunityButton.visibility = View.VISIBLE
    }

    fun hideJoinCommunityButton() {
        joinCommunityButton.visibility = View.GONE
    }

    fun hideJoinCommunityProgress() {
        joinCommunityProgress.visibility = View.GONE
    }

    fun displayJoinCommunityProgress() {
        joinCommunityProgress.visibility = View.VISIBLE
    }

    fun displayRetryButton() {
        // Reuses the join button with the retry label, so a further tap still emits through
        // joinCommunity().
        joinCommunityButton.apply {
            visibility = View.VISIBLE
            text = this@NonSubscribedCommunityItemView.getString(R.string.retry)
        }
    }

    fun bind(community: Community) {
        communityNameTextView.text = community.name
        // The transition name is the community name, for shared-element transitions that match on
        // it.
        transitionName = community.name
        // Members get no join button; everyone else sees it.
        if (community.member) {
            hideJoinCommunityButton()
        } else {
            showJoinCommunityButton()
        }
        withGlide {
            load(community.iconUrl)
                .apply(RequestOptions().circleCrop())
                .into(communityIconImageView)
        }
    }
}
