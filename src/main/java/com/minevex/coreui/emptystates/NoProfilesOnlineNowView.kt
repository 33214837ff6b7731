/*
 * Supplies a fixed title, description and button text from string resources to the base empty
 * state, with no icon. Each getter resolves its string through context on every access.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.minevex.coreui.R

class NoProfilesOnlineNowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    override val title: String get() = context.getString(R.string.meet_more_queers)

    override val description: String get() = context.getString(R.string.to_see_more_matches_check_out_meet)

    override val buttonText: String get() = context.getString(R.string.view_more_profiles)

    override val icon: Drawable? get() = null
}
