package com.minevex.feature_events.detail

internal const val VIEW_TYPE_SEE_MORE: Int = 2

/**
 * Single entry for the see-all tile, reporting view type 2.
 */
data object SeeMore : AttendingData {
    override val type: Int
        get() = VIEW_TYPE_SEE_MORE
}
