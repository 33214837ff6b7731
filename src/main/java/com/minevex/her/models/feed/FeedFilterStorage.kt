package com.minevex.her.models.feed

interface FeedFilterStorage {
    fun resetAll()
    fun isAnyFilterApplied(): Boolean
    fun getFiltersMap(): Map<String, String>
    /**
     * Distance is the only numeric filter, and the rest are on/off flags.
     */
    var distance: Int // Distance Filter.
    var profilesYouLiked: Boolean // Filter
    var profilesLikedMe: Boolean // Filter
    var nearMe: Boolean // Filter
    var myMatches: Boolean // Filter
}
