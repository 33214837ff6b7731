/*
 * Serializable record of a scraped link's metadata, tied to a user through userId.
 */
package com.minevex.her.models.feed

import java.io.Serializable

data class ScrapedLink(
        val id: Int,
        val userId: Long,
        val url: String,
        val title: String,
        val description: String,
        val siteName: String,
        val image: File
) : Serializable
