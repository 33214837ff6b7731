package com.mirivan.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where the customer stands in the subscription journey, as the Nami service knows it.
 */
data class CustomerJourneyState(
    @Json(name = "former_subscriber") val formerSubscriber: Boolean = false,
    @Json(name = "in_grace_period") val inGracePeriod: Boolean = false,
    @Json(name = "in_trial_period") val inTrialPeriod: Boolean = false,
    @Json(name = "in_intro_offer_period") val inIntroOfferPeriod: Boolean = false,
    @Json(name = "is_cancelled") val isCancelled: Boolean = false,
    @Json(name = "in_pause") val inPause: Boolean = false,
    @Json(name = "in_account_hold") val inAccountHold: Boolean = false
)

/**
 * What the Nami service keeps about this device.
 */
@JsonClass(generateAdapter = true)
internal data class DeviceProfile(
    @Json(name = "customer_journey_state") val customerJourneyState: CustomerJourneyState
)
