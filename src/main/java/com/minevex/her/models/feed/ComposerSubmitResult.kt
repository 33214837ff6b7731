/*
 * Root of the closed set of outcomes that a composer submission can produce.
 */
package com.minevex.her.models.feed

sealed class ComposerSubmitResult
