/*
 * Request body pairing a phone number with its numeric verification code.
 */
package com.minevex.her.login.phonenumber

data class GsonSubmitPhoneNumberVerification(
    val phone_number: String,
    val verification_code: Int)
