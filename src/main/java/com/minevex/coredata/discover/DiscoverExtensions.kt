/*
 * Converts a Retrofit profile-list response into DiscoverProfilesData, reading the ETag from a
 * header the caller chooses.
 */
package com.minevex.coredata.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.HttpException
import retrofit2.Response

fun Response<List<GsonNewProfile>>.toDiscoverData(eTagHeaderKey: String): DiscoverProfilesData {
    val discoverETag = headers()[eTagHeaderKey]
    // A non-2xx response throws HttpException, so a failed request never yields empty profile
    // data.
    if (!isSuccessful) throw HttpException(this)

    return DiscoverProfilesData(
        newProfiles = body()?.map { it.toNewProfile() } ?: emptyList(),
        responseETag = discoverETag
    )
}
