package com.mirivan.paywall.model

import com.mirivan.billing.NamiPurchase
import com.mirivan.paywall.NamiSKU

/**
 * Nami Paywall event object
 *
 * @property action Action that triggered the event
 * @property campaignId unique ID of the campaign in Nami
 * @property campaignName Name of the campaign
 * @property campaignType Type of the campaign
 * @property campaignLabel Label of the campaign
 * @property campaignUrl Url of the campaign
 * @property paywallId unique ID of the paywall in Nami
 * @property paywallName Name of the paywall
 * @property componentChange What happened in the component
 * @property segmentId unique ID of the segment in Nami
 * @property externalSegmentId external ID of the segment
 * @property sku The SKU object
 * @property deeplinkUrl The deeplink URL
 * @property purchaseError Error string
 * @property purchases List of NamiPurchase items associated with event
 * @property skus List of NamiSKU items associated with event
 */

data class NamiPaywallEvent(
  val action: NamiPaywallAction,
  val campaignId: String?,
  val campaignName: String?,
  val campaignType: String?,
  val campaignLabel: String?,
  val campaignUrl: String?,
  val paywallId: String?,
  val paywallName: String?,
  val componentChange: NamiPaywallComponentChange?,
  val segmentId: String?,
  val externalSegmentId: String?,
  val deeplinkUrl: String?,
  val sku: NamiSKU?,
  val purchaseError: String?,
  val purchases: List<NamiPurchase>?,
  val skus: List<NamiSKU>? = null,
)
