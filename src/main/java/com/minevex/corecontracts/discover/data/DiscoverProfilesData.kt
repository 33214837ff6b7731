/*
 * Holds one fetched batch of profiles together with the response ETag, which may be null.
 */
package com.minevex.corecontracts.discover.data

import com.minevex.her.models.profiles.NewProfile

data class DiscoverProfilesData(
    val newProfiles: List<NewProfile>,
    val responseETag: String?
)
