/*
 * Holds the fields one event row shows: display strings, its image, attendee avatar URLs and an
 * id.
 */
package com.minevex.feature_events.list

data class SocialEvent(
    val id: Int,
    val title: String,
    val eventImage: String,
    val scheduledFor: String,
    val peopleGoing: List<String>,
    val peopleGoingSize: String,
    val administrativeArea: String,
)
