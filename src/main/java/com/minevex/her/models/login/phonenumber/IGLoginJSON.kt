/*
 * Login payload pairing a latitude and longitude with a token sent as ig_token.
 */
package com.minevex.her.models.login.phonenumber

data class IGLoginJSON(val lat: Double,
                       val lon: Double,
                       val ig_token: String)
