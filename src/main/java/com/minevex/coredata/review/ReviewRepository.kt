/*
 * Contract for activating a one-day premium trial, reporting success or failure as a Result.
 */
package com.minevex.coredata.review

interface ReviewRepository {
    suspend fun activateOneDayTrial(): Result<Unit>
}
