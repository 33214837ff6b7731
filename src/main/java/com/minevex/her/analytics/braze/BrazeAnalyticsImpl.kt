package com.minevex.her.analytics.braze

import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.minevex.core_commons.ApplicationScope
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.braze.BrazeAnalytics
import com.minevex.her.R
import com.minevex.her.extensions.toAdContentCard
import com.minevex.her.models.ads.AdContentCard
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.users.NewUser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BrazeAnalyticsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val scope: CoroutineScope,
    private val appConfigRepository: AppConfigRepository
) : BrazeActivityLifecycleCallbackListener(), BrazeAnalytics {

    private val braze by lazy { Braze.getInstance(context) }

    override fun init() {

        // The key lookup suspends, so configuration runs on the application scope and init returns
        // before it finishes. Calls that reach braze earlier get an instance without this key.
        scope.launch {
            val config = BrazeConfig.Builder()
                .setApiKey(getBrazeApiKey())
                .build()

            // The null call comes first to clear any earlier runtime configuration, so only the
            // key chosen below applies.
            Braze.configure(context, null)
            Braze.configure(context, config)

            registerOnApplication()
        }
    }

    override fun identify(user: NewUser) {
        // Pre-users and a zero id are never sent, so activity stays on the current Braze user
        // until a real profile id exists.
        if (!user.preUser && user.profile.id != 0L) {
            braze.changeUser(user.profile.id.toString())
        }
    }

    override fun setAaid(aaid: String, isAdTrackingLimited: Boolean) {
        if (aaid.isNotEmpty()) braze.setGoogleAdvertisingId(aaid, isAdTrackingLimited)
    }

    override fun markContentCardImpression(id: String) {
        // Only cached cards are searched; an unknown id does nothing.
        braze.getCachedContentCards().orEmpty().firstOrNull { it.id == id }?.logImpression()
    }

    override fun markContentCardClick(id: String) {
        braze.getCachedContentCards().orEmpty().firstOrNull { it.id == id }?.logClick()
    }

    override fun markContentCardDismissed(id: String) {
        braze.getCachedContentCards().orEmpty().firstOrNull { it.id == id }?.isDismissed = true
    }

    /**
     * Retrieve current content cards aggregated by sender.
     * Cards without a sender are grouped under an empty sender key.
     */
    override fun getContentCardsAggregatedBySender(): List<AdContentCardGroup> {
        // Groups keep the order in which senders first appear, e.g. senders A, B, A give groups A
        // with two cards and B with one.
        return getContentCards().groupBy { it.sender ?: "" }.map { (senderId, cards) ->
            AdContentCardGroup(senderId, cards)
        }
    }

    /**
     * Retrieve current unread  content cards that are of types of AdContentCard.AdCardType.CHAT_INBOX.
     * It will search through all cached cards and will return the count.
     * Note that it is not a paged approach so it may not be the most suitable approach for larger amount of cards.
     *
     * @return number of unread cards. Defaults to 0 if there was no cards unread.
     */
    override fun getUnreadChatContentCardsCount(): Int =
        getContentCards().filter { it.type == AdContentCard.AdCardType.CHAT_INBOX && it.clicked.not() }.count()

    private suspend fun getBrazeApiKey(): String {
        val isTestingEnv = appConfigRepository.isTestingEnvironment()
        return context.getString(if (isTestingEnv) R.string.her_braze_api_key_test else R.string.her_braze_api_key)
    }

    private fun registerOnApplication() {
        registerOnApplication(context)
    }

    private fun getContentCards(): List<AdContentCard> {
        // Cards that toAdContentCard cannot map come back as null and are dropped, so they never
        // reach counts or groups.
        return braze.getCachedContentCards().orEmpty().mapNotNull { it.toAdContentCard() }
    }

}
