/*
 * Login payload pairing a latitude and longitude with a token sent as fb_token.
 */
package com.minevex.her.models.login.phonenumber

data class FBLoginJSON(val lat: Double,
                       val lon: Double,
                       val fb_token: String)
