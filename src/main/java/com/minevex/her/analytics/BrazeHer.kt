/*
 * Adapts the Braze SDK to the app's AdContentCardManager interface and wraps its user and
 * content-card calls. Each getter asks Braze again for the process-wide instance through
 * HerApplication.instance. Every card list is rebuilt from Braze's cached content cards on each
 * access. initialize must run before the other calls rely on the configured API key.
 */
package com.minevex.her.analytics

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.models.cards.Card
import com.minevex.her.R
import com.minevex.her.extensions.toAdContentCard
import com.minevex.her.models.ads.AdContentCard
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.ads.AdContentCardManager
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication

object BrazeHer : AdContentCardManager {

    private fun getBrazeInstance(): Braze {
        return Braze.getInstance(HerApplication.instance)
    }

    /**
     * A null cache yields an empty list, and cards that toAdContentCard maps to null are dropped,
     * so this list can be shorter than the cache.
     */
    override val contentCards: List<AdContentCard>
        get() = getBrazeInstance()
            .getCachedContentCards()
            ?.mapNotNull { it.toAdContentCard() }
            ?: listOf()

    override val contentCardsAggregatedBySender: List<AdContentCardGroup> get() {
        val cards = contentCards
        return cards.groupBy{
            // Cards without a sender all fall into one group under an empty-string key.
            it.sender ?: ""
        }.map{ (k,v) ->

            AdContentCardGroup(k,v)

        }
    }

    /**
     * Rebuilds the full card list on every read, then counts chat-inbox cards not yet clicked.
     */
    override val unreadChatContentCardsCount: Int get() {
        return contentCards.filter { it.type == AdContentCard.AdCardType.CHAT_INBOX && !it.clicked }.size
    }

    fun initialize(
        context: Context,
        isTesting: Boolean
    ) {

        // The test or production API key is picked from string resources by isTesting.
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(context.getString(if(isTesting) R.string.her_braze_api_key_test else R.string.her_braze_api_key))
            .build()
        Braze.configure(context, null)
        Braze.configure(context, brazeConfig)
    }

    fun setAaid(aaid: String, user: NewUser, context: Context) {
        // An empty advertising id is never sent to Braze.
        if (aaid.isNotEmpty()) {
            Braze.getInstance(context)
                .setGoogleAdvertisingId(aaid, user.isAdTrackingLimited)
        }
    }

    fun identify(user: NewUser) {
        // Pre-users and profiles whose id is 0 are not identified, so Braze keeps its current user
        // for them.
        if (!user.preUser && user.profile.id != 0L) {
            getBrazeInstance().changeUser(user.profile.id.toString())
        }
    }

    fun markContentCardImpression(id: String) {
        // If no cached card has this id, the safe calls make this a no-op; the same holds for
        // click and dismiss below.
        getBrazeInstance().getCachedContentCards()?.firstOrNull { it.id == id } ?.logImpression()
    }

    fun markContentCardClick(id: String) {
        getBrazeInstance().getCachedContentCards()?.firstOrNull { it.id == id } ?.logClick()
    }

    fun markContentCardDismissed(id: String) {
        getBrazeInstance().getCachedContentCards()?.firstOrNull { it.id == id } ?.isDismissed = true
    }
}
