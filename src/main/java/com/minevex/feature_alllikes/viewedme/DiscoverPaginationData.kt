/*
 * Holds a paging position: either an offset with an optional limit, or a page number with an
 * optional eTag.
 */
package com.minevex.feature_alllikes.viewedme

sealed class DiscoverPaginationData {
    class OffsetData(
        val offset: Int,
        val limit: Int? = null
    ) : DiscoverPaginationData()

    class PageData(
        val page: Int,
        val eTag: String? = null
    ) : DiscoverPaginationData()
}
