/*
 * Declares the two yes-or-no checks that decide when the spotlight quarter sheet appears.
 */
package com.minevex.feature_notification_section.likes.usecase

interface SpotlightQuarterSheetUseCase {
    suspend fun shouldShowProfileAfterSkipOrLike(): Boolean
    suspend fun shouldShowWhenTabOpen(): Boolean
}
