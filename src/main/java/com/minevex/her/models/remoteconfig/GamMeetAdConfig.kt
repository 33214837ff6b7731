/*
 * Pairs an id with a frequency; with no annotations, JSON keys equal the field names.
 */
package com.minevex.her.models.remoteconfig

data class GamMeetAdConfig(val id: String, val frequency: Int)
