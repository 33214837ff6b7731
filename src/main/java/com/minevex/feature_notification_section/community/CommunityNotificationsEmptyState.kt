/*
 * Supplies the community-specific title, description, button label and icon to the shared
 * empty-state view. Each is a getter, so the string or drawable is read from resources again on
 * every access rather than stored.
 */
package com.minevex.feature_notification_section.community

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.minevex.coreui.R
import com.minevex.coreui.emptystates.BaseEmptyStateView
import com.minevex.coreui.extensions.getDrawableCompat

internal class CommunityNotificationsEmptyState(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    override val title: String get() = context.getString(R.string.no_new_community_updates)

    override val description: String get() = context.getString(R.string.head_to_your_feed)

    override val buttonText: String get() = context.getString(R.string.go_to_feed)

    override val icon: Drawable? get() = context.getDrawableCompat(R.drawable.ic_community_empty_state)
}
