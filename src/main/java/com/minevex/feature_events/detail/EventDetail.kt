/*
 * Holds an event's detail fields as one immutable value; every field defaults to an empty string
 * or list, zero or false, so EventDetail() builds a blank instance.
 */
package com.minevex.feature_events.detail

data class EventDetail(
    val image: String = "",
    val title: String = "",
    val scheduleFor: String = "",
    val address: String = "",
    val peopleGoing: List<AttendingData> = emptyList(),
    val peopleGoingLabel: Int = 0,
    val description: String = "",
    val hostedByName: String = "",
    val hostedByImage: String = "",
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val comments: List<String> = emptyList(),
    val ticketUri: String = "",
    val isAttending: Boolean = false
)
