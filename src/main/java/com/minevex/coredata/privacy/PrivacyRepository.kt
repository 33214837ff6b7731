/*
 * Contract for account privacy actions: data deletion, data export and targeting consent.
 */
package com.minevex.coredata.privacy

interface PrivacyRepository {
    suspend fun deleteMyData(): Result<Boolean>
    suspend fun sendMeMyData(): Result<Unit>
    suspend fun allowTargeting(allow: Boolean): Result<Unit>
}
