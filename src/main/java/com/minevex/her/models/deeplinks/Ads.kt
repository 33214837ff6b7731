/*
 * Turns an ad deep link into an ExtractAdIdsResult. A link that does not match, or whose ad number
 * overflows Long, gives extracted false with both ids set to -1.
 */
package com.minevex.her.models.deeplinks

private val internalLinkRegEx by lazy { Regex("her://feed/ads/(\\d+)/campaigns/(\\d*)$", RegexOption.IGNORE_CASE) }

fun extractAdId(deepLinkUrl: String): ExtractAdIdsResult {
    val adId = internalLinkRegEx.find(deepLinkUrl)?.groupValues?.get(1)
    val runId = internalLinkRegEx.find(deepLinkUrl)?.groupValues?.get(2)

    return if (adId == null) {
        ExtractAdIdsResult(false, -1, -1)
    } else {
        buildResultFromAdId(adId.toLongOrNull(), runId?.toLongOrNull())
    }
}

private fun buildResultFromAdId(adId: Long?, runId: Long?): ExtractAdIdsResult {
    return if (adId == null) {
        ExtractAdIdsResult(false, -1, -1)
    } else {
        ExtractAdIdsResult(true, adId = adId, runId = runId ?: 0)
    }
}
