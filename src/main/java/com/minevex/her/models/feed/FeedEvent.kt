/*
 * Holds one feed event with its place, times, attendees, comments and counts. Times are kept in
 * seconds and also exposed in milliseconds.
 */
package com.minevex.her.models.feed

data class FeedEvent(
    val address: String,
    val attend: Boolean,
    val attending: List<ProfileStub>,
    val attendingCount: Int,
    val body: String,
    val city: String,
    val commentCount: Int,
    val comments: List<PostComment>,
    val endsAtSeconds: Long,
    val id: Int,
    val image: String,
    val profile: ProfileStub,
    val shareCount: Int,
    val startsAtSeconds: Long,
    val ticketUri: String,
    val title: String,
    val administrativeArea: String
) {

    /**
     * Converts to milliseconds, so 1500 seconds becomes 1500000.
     */
    val startsAtMillis: Long
        get() = startsAtSeconds * 1000

    val endsAtMillis: Long
        get() = endsAtSeconds * 1000

    companion object {
        /**
         * A placeholder event with every number zero, every list empty, the profile from
         * ProfileStub.none() and every text field blank.
         */
        val EMPTY = FeedEvent(
            address = "",
            attend = false,
            attending = emptyList(),
            attendingCount = 0,
            body = "",
            city = "",
            commentCount = 0,
            comments = emptyList(),
            endsAtSeconds = 0,
            id = 0,
            image = "",
            profile = ProfileStub.none(),
            shareCount = 0,
            startsAtSeconds = 0,
            ticketUri = "",
            title = "",
            administrativeArea = ""
        )
    }
}
