/*
 * Wraps one page of feed posts with the page numbers and etags that were requested and returned,
 * and uses them to decide whether paging should stop.
 */
package com.minevex.her.models.feed

data class PagedFeedResponse(
    val requestedPage: Int,
    val responsePage: Int,
    val requestEtag: String,
    val responseEtag: String,
    val posts: List<FeedPost>
) {
    /**
     * Paging stops when the page and the etag both differ, or when both match and there are no
     * posts; a page mismatch under the same etag does not stop it.
     */
    fun lastPage(): Boolean {
        return cacheExpired(requestedPage, responsePage, requestEtag, responseEtag)
                || infinitePagingEmpty(requestedPage, responsePage, requestEtag, responseEtag, posts)
    }

    private fun cacheExpired(
        requestedPage: Int,
        responsePage: Int,
        requestEtag: String,
        responseEtag: String
    ): Boolean {
        return requestedPage != responsePage
                && requestEtag != responseEtag
    }

    private fun infinitePagingEmpty(
        requestedPage: Int,
        responsePage: Int,
        requestEtag: String,
        responseEtag: String,
        posts: List<FeedPost>
    ): Boolean {
        return requestedPage == responsePage
                && requestEtag == responseEtag
                && posts.isEmpty()
    }
}
