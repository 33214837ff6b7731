/*
 * Health check contract; the Result carries either the Boolean answer or the failure.
 */
package com.minevex.coredata.apihealth

interface ApiHealthRepository {
    suspend fun isApiWorkingNormally(): Result<Boolean>
}
