package com.mirivan.api.model.component.custom

import com.squareup.moshi.Json

/**
 * What a button does when tapped. A name the SDK does not know reads as UNSUPPORTED.
 */
enum class ActionTap(val jsonName: String) {
    @Json(name = "buySku") BUY_SKU("buySku"),
    @Json(name = "closeButton") CLOSE("closeButton"),
    @Json(name = "restorePurchases") RESTORE("restorePurchases"),
    @Json(name = "signIn") SIGN_IN("signIn"),
    @Json(name = "deeplink") DEEP_LINK("deeplink"),
    @Json(name = "unsupported") UNSUPPORTED("unsupported")
}
