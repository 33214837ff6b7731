package com.minevex.her.models.feed

interface FeedFilterStorage {
    fun resetAll()
    fun isAnyFilterApplied(): Boolean
    fun getFiltersMap(): Map<String, String>
    /**
     * Distance is the only numeric filter, and the rest are on/off flags with paired getters and
     * setters.
     */
    fun getDistance(): Int // Distance Filter.
    fun setDistance(distance: Int)
    fun getProfilesYouLiked(): Boolean // Filter
    fun setProfilesYouLiked(value: Boolean)
    fun getProfilesLikedMe(): Boolean // Filter
    fun setProfilesLikedMe(value: Boolean)
    fun getNearMe(): Boolean // Filter
    fun setNearMe(value: Boolean)
    fun getMyMatches(): Boolean // Filter
    fun setMyMatches(value: Boolean)
}
