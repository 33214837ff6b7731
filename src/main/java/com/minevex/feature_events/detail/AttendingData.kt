/*
 * Common shape for attendee entries, each exposing only an integer type.
 */
package com.minevex.feature_events.detail

interface AttendingData {
    val type: Int
}
