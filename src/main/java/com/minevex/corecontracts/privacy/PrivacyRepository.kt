/*
 * Declares suspending privacy and consent operations, each reporting success or failure through a
 * Result; only data deletion also yields a Boolean.
 */
package com.minevex.corecontracts.privacy

interface PrivacyRepository {
    suspend fun setTermsAccepted(accepted: Boolean): Result<Unit>
    suspend fun allowTargeting(allow: Boolean): Result<Unit>
    suspend fun sendMeMyData(): Result<Unit>
    suspend fun deleteMyData(): Result<Boolean>
    suspend fun setMarketingOptIn(notificationsOptIn: Boolean, emailOptIn: Boolean): Result<Unit>
}
