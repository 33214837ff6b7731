package com.minevex.her

/**
 * Decides whether the app review prompt may be shown.
 */
interface ReviewUseCase {
    suspend fun shouldDisplayReview(): Boolean
}
