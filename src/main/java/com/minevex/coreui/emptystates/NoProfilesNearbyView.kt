/*
 * Supplies a fixed title, description, button text and drawable from resources as the content
 * declared by the base empty-state view. Each getter looks up its resource again on every read
 * rather than caching it.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.minevex.coreui.R

class NoProfilesNearbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    override val title: String get() = resources.getString(R.string.no_profiles_nearby)

    override val description: String get() = resources.getString(R.string.head_back_to_meet_to_see_even_more_profiles)

    override val buttonText: String get() = resources.getString(R.string.go_to_meet)

    override val icon: Drawable? get() = ContextCompat.getDrawable(context, R.drawable.nearby_empty)
}
