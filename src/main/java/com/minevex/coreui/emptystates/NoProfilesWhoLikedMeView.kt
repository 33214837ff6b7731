/*
 * Supplies a fixed title, description, button text and heart icon from resources to the base empty
 * state. The icon is loaded through the getDrawableCompat extension, and every getter repeats its
 * lookup on each access.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.minevex.coreui.R
import com.minevex.coreui.extensions.getDrawableCompat

class NoProfilesWhoLikedMeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    override val title: String get() = context.getString(R.string.no_new_likes)

    override val description: String get() = context.getString(R.string.head_back_to_meet_to_see_even_more_profiles)

    override val buttonText: String get() = context.getString(R.string.go_to_meet)

    override val icon: Drawable? get() = context.getDrawableCompat(R.drawable.ic_liked_heart_circle_wrapper)
}
