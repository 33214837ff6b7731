package com.minevex.her.models.login.phonenumber

import com.minevex.her.models.countries.Country

class PhoneNumber(val number: String, val country: Country) {
    companion object {
        /**
         * Empty-number default to use instead of null.
         */
        val none = PhoneNumber(number = "", country = Country.getNone())
    }

    /**
     * With code 33, both "612" and "+33612" give "+33612".
     */
    fun buildCanonicalNumber(): String {
        // Drops an already present "+<country code>" prefix so it is not repeated
        return "+${country.countryCode}${number.substringAfterLast("+${country.countryCode}")}"
    }
}
