/*
 * Carries a token, a sign-up-needed flag and a profile together.
 */
package com.minevex.her.models.login.phonenumber

import com.minevex.her.models.profiles.NewProfile

data class PhoneVerificationResult(
    val token: String,
    val needToSignUp: Boolean,
    val profile: NewProfile
)
