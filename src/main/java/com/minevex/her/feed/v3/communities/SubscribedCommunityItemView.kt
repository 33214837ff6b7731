/*
 * Row view for one subscribed community. bind shows the name and a circle-cropped icon loaded
 * through Glide. communitySelected turns taps anywhere on the row into emissions of a community.
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.clicks
import com.minevex.her.R
import com.minevex.her.models.communities.Community
import com.minevex.coreui.extensions.withGlide

import rx.Observable

class SubscribedCommunityItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up with findViewById on every access and never cached.
     */
    private val communityNameTextView: TextView
        get() = findViewById(R.id.communityNameTextView)

    private val communityIconImageView: ImageView
        get() = findViewById(R.id.communityIconImageView)

    /**
     * Each call builds a new click stream that always emits the community passed here, not one
     * bound later, so a rebound row needs a fresh subscription.
     */
    fun communitySelected(community: Community): Observable<Community> =
        this.clicks().map { community }

    fun bind(community: Community) {
        communityNameTextView.text = community.name
        // The row's transition name is the community name.
        transitionName = community.name
        withGlide {
            load(community.iconUrl)
                .apply(RequestOptions().circleCrop())
                .into(communityIconImageView)
        }
    }
}
