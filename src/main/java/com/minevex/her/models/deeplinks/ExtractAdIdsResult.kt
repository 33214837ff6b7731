/*
 * Outcome of ad link parsing; on failure, adId and runId are -1.
 */
package com.minevex.her.models.deeplinks

data class ExtractAdIdsResult(val extracted: Boolean, val adId: Long, val runId: Long)
