/*
 * Supplies the empty-state content for a nearby-profiles list by overriding BaseEmptyStateView's
 * title, description, button text and icon. Each getter looks up its string or drawable resource
 * again on every access, so nothing is cached here.
 */
package com.minevex.coreui.views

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

    override val title
        get() = resources.getString(R.string.no_profiles_nearby)

    override val description
        get() = resources.getString(R.string.head_back_to_meet_to_see_even_more_profiles)

    override val buttonText
        get() = resources.getString(R.string.go_to_meet)

    override val icon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.nearby_empty)
}
