/*
 * Base adapter that holds the streams its row holders feed: a selection relay, a join relay and
 * one composite of all row subscriptions. The relays are exposed as observables, and detach
 * releases all row subscriptions together.
 */
package com.minevex.her.feed.v3.communities

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.models.communities.Community
import rx.Observable
import rx.subscriptions.CompositeSubscription

abstract class RxSubscriptionsHolderAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    protected val communitySelectedRelay: PublishRelay<Community> by lazy { PublishRelay.create<Community>() }
    protected val joinCommunityRelay: PublishRelay<Community> by lazy { PublishRelay.create<Community>() }
    protected val communitiesSubscriptions = CompositeSubscription()

    fun detach() {
        // After this the composite stays unsubscribed, so any later add is unsubscribed at once.
        communitiesSubscriptions.unsubscribe()
    }

    fun communitySelected(): Observable<Community> {
        return communitySelectedRelay
    }

    fun joinCommunity(): Observable<Community> {
        return joinCommunityRelay
    }
}
