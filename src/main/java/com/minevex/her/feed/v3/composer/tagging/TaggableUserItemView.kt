/*
 * Renders one taggable user row with name, round avatar and relationship label. It also turns
 * clicks anywhere on the row into a stream that emits the user the row was bound to.
 */
package com.minevex.her.feed.v3.composer.tagging

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.her.R
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.ui.RoundAvatarImageView
import rx.Observable

class TaggableUserItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
        get() = findViewById(R.id.titleTextView)

    private val avatarImageView: RoundAvatarImageView
        get() = findViewById(R.id.avatarImageView)

    private val relationshipView: TaggableUserItemRelationshipView
        get() = findViewById(R.id.relationshipView)

    /**
     * The user is captured when this is called, so a caller must subscribe again after binding the
     * row to a different user. Otherwise clicks keep emitting the earlier user.
     */
    fun userSelected(user: ProfileStub): Observable<ProfileStub> =
        RxView
            .clicks(this)
            .map(VoidToUnit)
            .map { user }

    /**
     * Sets all three parts on every call, because rows are reused and any part left unset would
     * still show the previous user.
     */
    fun bind(user: ProfileStub) {
        titleTextView.text = user.name
        avatarImageView.displayAvatar(user.imageUrl)
        relationshipView.bind(user.relationship)
    }
}
