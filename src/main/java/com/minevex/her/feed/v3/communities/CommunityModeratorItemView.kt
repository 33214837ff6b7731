/*
 * Shows a moderator's avatar and name, and turns clicks on the whole view into a stream of that
 * moderator.
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.her.R
import com.minevex.her.models.communities.CommunityModerator
import com.minevex.her.util.ui.RoundAvatarImageView
import rx.Observable

class CommunityModeratorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both children are looked up with findViewById on every access rather than cached.
     */
    private val moderatorAvatarImageView: RoundAvatarImageView
        get() = findViewById(R.id.moderatorAvatarImageView)

    private val moderatorNameTextView: TextView
        get() = findViewById(R.id.moderatorNameTextView)

    /**
     * Each call builds a new stream emitting the given moderator; RxView.clicks holds the view's
     * click listener while subscribed, so callers must unsubscribe.
     */
    fun moderatorSelected(moderator: CommunityModerator): Observable<CommunityModerator> =
        RxView.clicks(this).map(VoidToUnit).map { moderator }

    fun bind(moderator: CommunityModerator) {
        moderatorAvatarImageView.displayAvatar(avatarUrl = moderator.imageUrl)
        moderatorNameTextView.text = moderator.name
    }
}
