/*
 * Two ways to ask for the next discover page: an offset with an optional limit, or a page number
 * with an optional eTag.
 */
package com.minevex.corecontracts.discover

sealed class DiscoverPaginationData {
    class OffsetData(val offset: Int, val limit: Int? = null) : DiscoverPaginationData()

    class PageData(val page: Int, val eTag: String? = null) : DiscoverPaginationData()
}
