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

    override fun getTitle(): String = context.getString(R.string.meet_more_queers)

    override fun getDescription(): String = context.getString(R.string.to_see_more_matches_check_out_meet)

    override fun getButtonText(): String = context.getString(R.string.view_more_profiles)

    override fun getIcon(): Drawable? = null
}
