/*
 * Outcome of community link parsing; on failure, communityId is -1.
 */
package com.minevex.her.models.deeplinks

data class ExtractCommunityResult(val extracted: Boolean, val communityId: Int)
