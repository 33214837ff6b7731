/*
 * Wraps one flag telling whether new privacy terms need accepting.
 */
package com.minevex.her.models.privacy

data class PrivacyRequirement(
        val needToAcceptNewPrivacyTerms: Boolean
)
