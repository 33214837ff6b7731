/*
 * Success case of ScrapeLinkResult, wrapping the ScrapedLink that was produced.
 */
package com.minevex.her.models.feed

data class ScrapeLinkSuccess(val link: ScrapedLink) : ScrapeLinkResult()
