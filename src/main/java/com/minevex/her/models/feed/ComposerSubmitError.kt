/*
 * Composer submit result for a failure, carrying the Throwable given as its reason.
 */
package com.minevex.her.models.feed

data class ComposerSubmitError(val reason: Throwable) : ComposerSubmitResult()
