/*
 * Empty response type for the track calls, so no field of the reply body is mapped.
 */
package com.minevex.her.analytics

class GsonAnalyticsEventTrackResponse
