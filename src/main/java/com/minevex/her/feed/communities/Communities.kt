/*
 * Implements CommunitiesService on top of a Retrofit service and turns raw responses into
 * Community and FeedPost models. Each list call maps entries with toCommunity and drops those with
 * id 0 before any further filtering or ordering. The feed call sends the stored filters with the
 * etag and page. It then converts each entry by its known type and wraps the list with paging
 * values read from the response headers. The session manager is only used when loading the
 * subscribed list fails with HTTP 401.
 */
package com.minevex.her.feed.communities

import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.her.feed.RetrofitCommunitiesService
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.FeedFilterStorage
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.KnownFeedEntryTypes
import com.minevex.her.models.feed.PagedFeedResponse
import com.minevex.her.models.feed.toKnownType
import retrofit2.HttpException
import rx.Observable

class Communities(
    private val retrofitCommunitiesService: RetrofitCommunitiesService,
    private val sessionManager: SessionManager,
    private val feedFilterStorage: FeedFilterStorage? = null,
    private val isAdMobEnabled: Boolean = false
) : CommunitiesService {
    // Joined communities first, then the rest
    override fun all() = retrofitCommunitiesService.all()
        .map { it.map { it.toCommunity() }.filterNot { it.id == 0 }.sortedBy { it.member } }
        .map { it.filter { it.member } + it.filterNot { it.member } }

    override fun subscribed() = retrofitCommunitiesService.subscribed()
        .onErrorResumeNext {
            // An unauthorized response means the session is no longer valid
            if (it is HttpException && it.code() == 401) sessionManager.logout()
            // Every error, not just 401, ends here: the stream completes without emitting a list,
            // so subscribers get neither an error nor data.
            Observable.empty()
        }
        .map { it.map { it.toCommunity() }.filterNot { it.id == 0 } }

    /**
     * Entries flagged as member are also removed here, on top of the id-0 filter.
     */
    override fun unsubscribed() = retrofitCommunitiesService.unsubscribed()
        .map { it.map { it.toCommunity() }.filterNot { it.id == 0 }.filter { !it.member } }

    override fun join(community: Community) = retrofitCommunitiesService.join(community.id).map { it.toCommunity() };
    /**
     * The server response is ignored; the caller gets a local copy of the community with member
     * set to false.
     */
    override fun leave(community: Community) =
        retrofitCommunitiesService.leave(community.id).map { community.copy(member = false) };

    /**
     * With no filter storage, or a null filter map, an empty map is sent.
     */
    override fun feed(community: Community, page: Int, etag: String) =
        retrofitCommunitiesService.feedFor(etag, community.id, feedFilterStorage?.getFiltersMap().orEmpty(), page)
            .map {
                val pageHeader = it.headers()["x-page"]
                val etagHeader = it.headers()["x-feed-etag"]
                val feed = it.body()?.map {
                    // Unrecognised entry types become UnknownType, and the filter below removes
                    // them.
                    val type = it.type.toKnownType() ?: return@map FeedPost.UnknownType
                    when (type) {
                        KnownFeedEntryTypes.USER_POST,
                        KnownFeedEntryTypes.BRAND_POST,
                        KnownFeedEntryTypes.LONG_FORM_POST,
                        KnownFeedEntryTypes.AD_POST -> {
                            // A known post type with a null post is also dropped as UnknownType.
                            it.post?.toFeedPost(type) ?: FeedPost.UnknownType
                        }

                        KnownFeedEntryTypes.APPLOVIN_AD_POST -> {
                            // When isAdMobEnabled is set, APPLOVIN_AD_POST entries are built as
                            // AdMob posts instead.
                            if (isAdMobEnabled) {
                                it.toFeedAdMobPost()
                            } else {
                                it.toFeedApplovinAdPost()
                            }
                        }
                    }

                }?.filterNot { it is FeedPost.UnknownType } ?: listOf()

                // A header of "3" gives 3, while a missing or non-numeric x-page header falls back
                // to the requested page. A missing etag header gives "", and a null body gives an
                // empty list.
                PagedFeedResponse(page, pageHeader?.toIntOrNull() ?: page, etag, etagHeader ?: "", feed)
            }

    override fun getById(communityId: Int): Observable<Community> =
        retrofitCommunitiesService.getById(communityId).map { it.toCommunity() }

}
