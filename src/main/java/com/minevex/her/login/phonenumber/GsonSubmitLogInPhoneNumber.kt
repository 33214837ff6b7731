/*
 * Request body carrying the canonical phone number for login or linking.
 */
package com.minevex.her.login.phonenumber

data class GsonSubmitLogInPhoneNumber(val phone_number: String)
