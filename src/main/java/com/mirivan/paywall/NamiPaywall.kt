package com.mirivan.paywall

import android.graphics.Bitmap
import com.mirivan.paywall.model.NamedPaywall

/**
 * Object describing a Nami Paywall
 *
 * @property id id for the paywall
 * @property name name the paywall represents
 * @property type type of this paywall
 * @property backgroundImage background image bitmap
 * @property backgroundImageUrlPhone locator for the background image on the phone
 * @property backgroundImageUrlTablet locator for the background image on the tablet
 * @property title title for the paywall
 * @property body body for the paywall
 * @property displayOptions extra info about how the information for this paywall is displayed
 * @property purchaseTerms string explaining any subscription terms assoicated with this paywall
 * @property extraData extra data associated with this paywall
 * @property namiSkus list of products or subscriptions associated with this paywall
 * @property localeConfig the locale confirguration used when creating the paywall
 */
data class NamiPaywall(
    override val id: String,
    override val name: String?,
    val type: String,
    val backgroundImage: Bitmap?,
    val backgroundImageUrlPhone: String?,
    val backgroundImageUrlTablet: String?,
    val title: String?,
    val body: String?,
    val legalCitations: LegalCitations?,
    val displayOptions: PaywallDisplayOptions,
    val purchaseTerms: String?,
    val extraData: Map<String, Any>?,
    val styleData: PaywallStyleData?,
    val namiSkus: List<NamiSKU>,
    val localeConfig: NamiLocaleConfig
) : NamedPaywall {
    /**
     * An empty companion object still lets extension functions be declared on
     * NamiPaywall.Companion and called on the class name, like static factories. Removing it stops
     * any such extension from compiling, even though nothing is declared inside.
     */
    companion object
}
