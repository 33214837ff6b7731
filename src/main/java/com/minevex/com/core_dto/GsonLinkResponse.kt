/*
 * Maps a link payload whose fields are all nullable onto a ScrapedLink, filling each missing value
 * through orDefault().
 */
package com.minevex.com.core_dto

import com.minevex.her.models.feed.File
import com.minevex.her.models.feed.FileMetadata
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.her.models.orDefault

data class GsonLinkResponse(
    val id: Int?,
    val user_id: Long?,
    val url: String?,
    val title: String?,
    val description: String?,
    val sitename: String?,
    val image: GsonFileResponse?
) {
    fun toScrapedLink(): ScrapedLink {
        // A null image yields a placeholder File built from zeros, an empty string and
        // FileMetadata.empty(), so ScrapedLink always gets a file.
        val file = image?.toFile()?:File(0, "",0, FileMetadata.empty())
        return ScrapedLink(
            id.orDefault(),
            user_id.orDefault(),
            url.orDefault(),
            title.orDefault(),
            description.orDefault(),
            sitename.orDefault(),
            file
        )
    }
}
