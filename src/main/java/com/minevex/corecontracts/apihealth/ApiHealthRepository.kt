/*
 * Declares one suspend check of API health, answered inside a Kotlin Result.
 */
package com.minevex.corecontracts.apihealth

interface ApiHealthRepository {
    suspend fun isApiWorkingNormally(): Result<Boolean>
}
