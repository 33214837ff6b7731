/*
 * Supplies a fixed title, description, button text and drawable from resources to the base empty
 * state. The icon is fetched through ContextCompat.getDrawable, and every getter repeats its
 * lookup on each access.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.minevex.coreui.R

class NoProfilesWhoViewedMeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    override val title: String get() = context.getString(R.string.no_new_views)

    override val description: String get() = context.getString(R.string.head_back_to_meet_to_see_even_more_profiles)

    override val buttonText: String get() = context.getString(R.string.go_to_meet)

    override val icon: Drawable? get() = ContextCompat.getDrawable(context, R.drawable.who_viewed_me_empty)
}
