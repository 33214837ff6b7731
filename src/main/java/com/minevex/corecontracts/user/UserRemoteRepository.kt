/*
 * Suspend server calls tracking age verification and syncing the user, each returning Result.
 */
package com.minevex.corecontracts.user

interface UserRemoteRepository {
    suspend fun trackAgeVerification(result: Int): Result<Unit>
    suspend fun updateUserWithServer(): Result<Unit>
}
