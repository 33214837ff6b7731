/*
 * Declares the community operations as RxJava Observables: listing all, subscribed or unsubscribed
 * communities, fetching one by id, joining or leaving one, and reading its feed by page number and
 * etag.
 */
package com.minevex.her.models.communities

import com.minevex.her.models.feed.PagedFeedResponse
import rx.Observable

interface CommunitiesService {
    fun all(): Observable<List<Community>>

    fun getById(communityId: Int): Observable<Community>

    fun subscribed(): Observable<List<Community>>

    fun unsubscribed(): Observable<List<Community>>

    fun join(community: Community): Observable<Community>

    fun leave(community: Community): Observable<Community>

    fun feed(community: Community, page: Int, etag: String): Observable<PagedFeedResponse>
}
