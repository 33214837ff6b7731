/*
 * Empty state for a chat inbox that has no conversations yet. It supplies the title, description,
 * button text and icon that the base empty-state view applies during construction.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.minevex.coreui.R

class ChatInboxPremiumEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    /**
     * Each getter reads resources or context on every access. The base constructor calls these
     * getters before this subclass finishes initialising, so they must not read fields of this
     * class.
     */
    override val title: String
        get() = resources.getString(R.string.no_convos_yet)
    override val description: String
        get() = resources.getString(R.string.head_to_meet_to_like_profiles_once_they_turn_into_matches_you_can_chat_here)
    override val buttonText: String
        get() = resources.getString(R.string.go_to_meet)
    override val icon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.chat_inbox_premium_empty_state_bubbles)
}
