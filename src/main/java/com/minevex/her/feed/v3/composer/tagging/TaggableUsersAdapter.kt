/*
 * Lists profile stubs in a RecyclerView and forwards each row click into a shared relay as the
 * tapped user. Every view holder records its click subscription in one CompositeSubscription owned
 * by the adapter. detach can therefore end all row subscriptions at once when the list is no
 * longer used.
 */
package com.minevex.her.feed.v3.composer.tagging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.util.inflate
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class TaggableUsersAdapter  constructor(
    private val profileStubs: List<ProfileStub>,
    private val userSelectedRelay: PublishRelay<ProfileStub>
) : RecyclerView.Adapter<TaggableUsersAdapter.TaggableUserViewHolder>() {

    /**
     * Shared with every holder. After detach it stays unsubscribed, and RxJava's
     * CompositeSubscription unsubscribes anything added later right away.
     */
    private val usersSelectedSubscriptions = CompositeSubscription()

    fun detach() {
        usersSelectedSubscriptions.unsubscribe()
    }

    class TaggableUserViewHolder constructor(
        val view: TaggableUserItemView,
        private val usersSelectedSubscriptions: CompositeSubscription,
        private val userSelectedRelay: PublishRelay<ProfileStub>
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Holds this holder's current click subscription so a rebind can drop it from the shared
         * set.
         */
        private var userSelectedSubscription: Subscription? = null

        fun bind(user: ProfileStub) {
            view.bind(user)
            // Removing from a CompositeSubscription also unsubscribes it. This stops the old
            // user's click stream before the new one is added, and keeps rebinds from piling up
            // subscriptions in the shared set.
            userSelectedSubscription?.let { usersSelectedSubscriptions.remove(it) }
            val observable = view.userSelected(user)
            val subscription = observable.subscribe {
                userSelectedRelay.call(it)
            }
            userSelectedSubscription = subscription
            usersSelectedSubscriptions.add(subscription)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TaggableUserViewHolder {
        // The cast requires the root of taggable_users_item to be a TaggableUserItemView.
        val view =
            parent.inflate(R.layout.taggable_users_item) as TaggableUserItemView
        return TaggableUserViewHolder(view, usersSelectedSubscriptions, userSelectedRelay)
    }

    override fun getItemCount(): Int {
        return profileStubs.size
    }

    override fun onBindViewHolder(holder: TaggableUserViewHolder, position: Int) {
        holder.bind(profileStubs[position])
    }

}
