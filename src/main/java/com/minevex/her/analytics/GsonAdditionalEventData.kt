/*
 * Turns the free-form data map of an AnalyticsEvent into a fixed set of fields for a tracking
 * request. Each field reads one key listed in KnownProperties, so the enum and the constructor
 * parameters must be edited together. Keys that match no entry are dropped, and an event with no
 * data yields null rather than an all-null object.
 */
package com.minevex.her.analytics

import com.minevex.her.models.analytics.AnalyticsEvent

/**
 * Every field is typed Any? so values keep whatever type the data map held. recommender is the
 * only one without a default, so every direct constructor call must pass it, even as null.
 */
data class GsonAdditionalEventData(
    val time: Any? = null,
    val lat: Any? = null,
    val lon: Any? = null,
    val id: Any? = null,
    val feature_id: Any? = null,
    val product_id: Any? = null,
    val starter_id: Any? = null,
    val price: Any? = null,
    val currency: Any? = null,
    val event_id: Any? = null,
    val ad_id: Any? = null,
    val run_id: Any? = null,
    val origin: Any? = null,
    val reason: Any? = null,
    val user_id: Any? = null,
    val conversation_id: Any? = null,
    val status: Any? = null,
    val item: Any? = null,
    val icebreaker_id: Any? = null,
    val recommender: Any?,
    val action: Any? = null,
    val display_datetime: Any? = null,
) {
    companion object {
        /**
         * Maps each field to the camelCase key it is read from in the event data. Some names
         * differ from their field: TIME reads "secondsSpent" into time, NOTIFICATION_ID fills id,
         * and AD_RUN_ID fills run_id.
         */
        enum class KnownProperties(val propertyName: String) {
            TIME("secondsSpent"),
            LAT("lat"),
            LON("lon"),
            NOTIFICATION_ID("notificationId"),
            FEATURE_ID("featureId"),
            PRODUCT_ID("productId"),
            PRICE("price"),
            CURRENCY("currency"),
            EVENT_ID("eventId"),
            STARTER_ID("starterId"),
            AD_ID("adId"),
            AD_RUN_ID("runId"),
            ORIGIN("origin"),
            USER_ID("userId"),
            CONVERSATION_ID("conversationId"),
            REASON("reason"),
            STATUS("status"),
            ICEBREAKER_ID("icebreakerId"),
            ITEM("item"),
            RECOMMENDER("recommender"),
            ACTION("action"),
            DISPLAY_DATETIME("displayDateTime")
        }

        /**
         * Returns null for an empty data map. Otherwise it looks up each known key, and a missing
         * key leaves its field null. The first block checks containsKey first and the last five
         * read the key directly, and both give null when the key is absent. For example, data
         * {"secondsSpent": 12, "extra": "x"} gives time = 12 with every other field null, and
         * "extra" is discarded.
         */
        fun fromEvent(event: AnalyticsEvent): GsonAdditionalEventData? =
            if (!event.data.isEmpty()) GsonAdditionalEventData(
                time = if (event.data.containsKey(KnownProperties.TIME.propertyName)) event.data[KnownProperties.TIME.propertyName] else null,
                lat = if (event.data.containsKey(KnownProperties.LAT.propertyName)) event.data[KnownProperties.LAT.propertyName] else null,
                lon = if (event.data.containsKey(KnownProperties.LON.propertyName)) event.data[KnownProperties.LON.propertyName] else null,
                id = if (event.data.containsKey(KnownProperties.NOTIFICATION_ID.propertyName)) event.data[KnownProperties.NOTIFICATION_ID.propertyName] else null,
                feature_id = if (event.data.containsKey(KnownProperties.FEATURE_ID.propertyName)) event.data[KnownProperties.FEATURE_ID.propertyName] else null,
                product_id = if (event.data.containsKey(KnownProperties.PRODUCT_ID.propertyName)) event.data[KnownProperties.PRODUCT_ID.propertyName] else null,
                price = if (event.data.containsKey(KnownProperties.PRICE.propertyName)) event.data[KnownProperties.PRICE.propertyName] else null,
                currency = if (event.data.containsKey(KnownProperties.CURRENCY.propertyName)) event.data[KnownProperties.CURRENCY.propertyName] else null,
                event_id = if (event.data.containsKey(KnownProperties.EVENT_ID.propertyName)) event.data[KnownProperties.EVENT_ID.propertyName] else null,
                ad_id = if (event.data.containsKey(KnownProperties.AD_ID.propertyName)) event.data[KnownProperties.AD_ID.propertyName] else null,
                run_id = if (event.data.containsKey(KnownProperties.AD_RUN_ID.propertyName)) event.data[KnownProperties.AD_RUN_ID.propertyName] else null,
                origin = if (event.data.containsKey(KnownProperties.ORIGIN.propertyName)) event.data[KnownProperties.ORIGIN.propertyName] else null,
                user_id = if (event.data.containsKey(KnownProperties.USER_ID.propertyName)) event.data[KnownProperties.USER_ID.propertyName] else null,
                conversation_id = if (event.data.containsKey(KnownProperties.CONVERSATION_ID.propertyName)) event.data[KnownProperties.CONVERSATION_ID.propertyName] else null,
                reason = if (event.data.containsKey(KnownProperties.REASON.propertyName)) event.data[KnownProperties.REASON.propertyName] else null,
                status = if (event.data.containsKey(KnownProperties.STATUS.propertyName)) event.data[KnownProperties.STATUS.propertyName] else null,
                item = if (event.data.containsKey(KnownProperties.ITEM.propertyName)) event.data[KnownProperties.ITEM.propertyName] else null,
                icebreaker_id = event.data[KnownProperties.ICEBREAKER_ID.propertyName],
                recommender = event.data[KnownProperties.RECOMMENDER.propertyName],
                action = event.data[KnownProperties.ACTION.propertyName],
                display_datetime = event.data[KnownProperties.DISPLAY_DATETIME.propertyName],
                starter_id = event.data[KnownProperties.STARTER_ID.propertyName],
            ) else null
    }
}
