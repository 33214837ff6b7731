/*
 * Carries one attendee card's data and reports view type 1, which the adapter inflates as a going
 * card.
 */
package com.minevex.feature_events.detail

internal const val VIEW_TYPE_PEOPLE_GOING: Int = 1

data class PeopleGoing(
        val id: Long,
        val name: String,
        val isVerified: Boolean,
        val photo: String,
        val isOnline: Boolean,
) : AttendingData {
    override val type: Int
        get() = VIEW_TYPE_PEOPLE_GOING
}
