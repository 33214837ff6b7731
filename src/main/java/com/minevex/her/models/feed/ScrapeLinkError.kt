/*
 * Failure case of ScrapeLinkResult, carrying the Throwable that caused the failure.
 */
package com.minevex.her.models.feed

data class ScrapeLinkError(val reason: Throwable) : ScrapeLinkResult()
