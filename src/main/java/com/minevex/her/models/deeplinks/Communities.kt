package com.minevex.her.models.deeplinks

private val internalLinkRegExShort by lazy { Regex("her://community/(\\d+)$", RegexOption.IGNORE_CASE) }
private val internalLinkRegEx by lazy { Regex("her://feed/community/(\\d+)$", RegexOption.IGNORE_CASE) }
private val externalLinkRegEx by lazy { Regex("https?://app.example/feed/community/(\\d+)$", RegexOption.IGNORE_CASE) }

fun extractCommunity(deepLinkUrl: String): ExtractCommunityResult {
    val communityId = internalLinkRegEx.find(deepLinkUrl)?.groupValues?.get(1)

    return if (communityId == null) {
        // The other two forms are tried only when the feed form fails to match.
        val firstUriValue = getFirstUriValueOrNull(deepLinkUrl)
        if (firstUriValue == null) {
            ExtractCommunityResult(false, -1)
        } else {
            buildResultFromCommunityId(firstUriValue.toIntOrNull())
        }
    } else {
        buildResultFromCommunityId(communityId.toIntOrNull())
    }
}

private fun buildResultFromCommunityId(communityId: Int?): ExtractCommunityResult {
    return if (communityId == null) {
        ExtractCommunityResult(false, -1)
    } else {
        ExtractCommunityResult(true, communityId = communityId)
    }
}

private fun getFirstUriValueOrNull(url: String): String? {
    return externalLinkRegEx.find(url)?.groupValues?.get(1)
        ?: internalLinkRegExShort.find(url)?.groupValues?.get(1)
}
