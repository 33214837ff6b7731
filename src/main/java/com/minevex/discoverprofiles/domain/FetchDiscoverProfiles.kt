/*
 * Fetches a page of discover profiles by picking a repository call from the pagination data and
 * turning its NetworkResult into a Kotlin Result. Offset data calls getProfilesOffset with offset
 * and limit. Page data calls getProfilesPage with the page and its eTag. Both results pass through
 * the same toResult mapping.
 */
package com.minevex.discoverprofiles.domain

import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import javax.inject.Inject
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

class FetchDiscoverProfiles @Inject constructor(
    private val discoverRepository: DiscoverRepository
) : DiscoverUseCases.FetchProfilesStrategy {
    override suspend operator fun invoke(data: DiscoverPaginationData) : Result<DiscoverProfilesData> {
        return when (data) {
            is DiscoverPaginationData.OffsetData -> {
                discoverRepository.getProfilesOffset(data.offset, data.limit)
            }
            is DiscoverPaginationData.PageData -> {
                discoverRepository.getProfilesPage(data.page, data.eTag)
            }
        }.toResult()
    }

    /**
     * An empty result is an empty page. A missing location comes back as the HTTP 435 failure the
     * discover screen checks for; every other error is a plain failure.
     */
    private fun NetworkResult<DiscoverProfilesData, DomainError>.toResult(): Result<DiscoverProfilesData> =
        when (this) {
            is NetworkResult.Success -> Result.success(data)
            is NetworkResult.Empty -> Result.success(DiscoverProfilesData(emptyList(), null))
            is NetworkResult.Error -> Result.failure(
                if (error == DomainError.LocationPermissionRequired) {
                    // The HttpException carries status 435 and an empty body, so a caller can
                    // recognise this case by the status code alone.
                    HttpException(Response.error<DiscoverProfilesData>(LOCATION_REQUIRED_ERROR_CODE, "".toResponseBody()))
                } else {
                    // Any other domain error becomes an IllegalStateException whose message is the
                    // error's toString.
                    IllegalStateException(error.toString())
                }
            )
        }

    private companion object {
        const val LOCATION_REQUIRED_ERROR_CODE = 435
    }
}
