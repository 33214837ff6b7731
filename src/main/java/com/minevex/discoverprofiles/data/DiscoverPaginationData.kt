/*
 * Two ways to ask for the next batch: an offset with an optional limit, or a page with an optional
 * eTag.
 */
package com.minevex.discoverprofiles.data

sealed class DiscoverPaginationData {
    class OffsetData(val offset: Int, val limit: Int? = null) : DiscoverPaginationData()

    class PageData(val page: Int, val eTag: String? = null) : DiscoverPaginationData()
}
