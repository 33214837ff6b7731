/*
 * Feed entry kinds that are recognised, each tied to its typeName string.
 */
package com.minevex.her.models.feed

enum class KnownFeedEntryTypes(val typeName: String) {
    USER_POST("user_post"),
    BRAND_POST("brand_post"),
    AD_POST("ad"),
    APPLOVIN_AD_POST("applovin"),
    LONG_FORM_POST("brand_longform_post")
}
