package com.mirivan.internal

import android.app.Activity
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.PaywallKind
import com.mirivan.paywall.NamiLocaleConfig
import com.mirivan.paywall.NamiPaywall
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.NamiSkuGroup
import com.mirivan.paywall.PaywallDisplayOptions
import com.mirivan.paywall.model.NamedPaywall
import com.mirivan.paywall.model.NamiComponentPaywall
import com.mirivan.paywall.model.NamiPaywallEvent
import com.mirivan.store.StoreState

/**
 * Links the paywall on screen with the app: whether one is shown, the handlers the app registered
 * for its events, and the building of the paywall from the server's description.
 */
internal object PaywallEventRelay {
    @Volatile
    var paywallShown = false

    var eventHandler: ((NamiPaywallEvent) -> Unit)? = null
    var buySkuHandler: ((Activity, NamiSKU) -> Unit)? = null
    var closeHandler: ((Activity) -> Unit)? = null
    var deepLinkHandler: ((Activity, String) -> Unit)? = null
    var restoreHandler: ((Activity) -> Unit)? = null
    var signInHandler: ((Activity) -> Unit)? = null
    var dismissCompletionHandler: ((Boolean) -> Unit)? = null

    /**
     * The paywall's product groups with their SKUs, completed with what the store gave of each
     * product; kept in StoreState under the paywall id.
     */
    fun skuGroups(paywall: Paywall): List<NamiSkuGroup> {
        val groups = paywall.productGroups().orEmpty().map { group ->
            NamiSkuGroup(group.id, group.ref, group.products.orEmpty().map { sku ->
                NamiSKU.create(sku, StoreState.productDetailsMap[sku.skuId], StoreState.productMap[sku.skuId])
            })
        }
        StoreState.paywallSkuGroups[paywall.id] = groups
        return groups
    }

    /**
     * A component paywall, or for the legacy kinds a [NamiPaywall] (which cannot be shown).
     */
    fun createPaywall(paywall: Paywall, skuGroups: List<NamiSkuGroup>): NamedPaywall =
        if (paywall.kind == PaywallKind.COMPONENT) {
            NamiComponentPaywall(paywall.id, paywall.type.orEmpty(), paywall.name, paywall.template, skuGroups, paywall.fonts)
        } else {
            NamiPaywall(
                id = paywall.id,
                name = paywall.name,
                type = paywall.type.orEmpty(),
                backgroundImage = null,
                backgroundImageUrlPhone = null,
                backgroundImageUrlTablet = null,
                title = null,
                body = null,
                legalCitations = null,
                displayOptions = PaywallDisplayOptions(),
                purchaseTerms = null,
                extraData = null,
                styleData = null,
                namiSkus = skuGroups.flatMap { it.skus },
                localeConfig = NamiLocaleConfig()
            )
        }
}
