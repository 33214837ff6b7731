/*
 * Sealed base for link-scrape outcomes such as ScrapeLinkSuccess and ScrapeLinkError.
 */
package com.minevex.her.models.feed

sealed class ScrapeLinkResult
