/*
 * Names HTTP request headers by constant, with key holding the exact header string sent on the
 * wire.
 */
package com.minevex.her.util.network

enum class Header(val key: String) {

    USER_AGENT("User-Agent"), ROOTED("X-Rooted"),
    DEVICE_DESCRIPTION("X-Device-Description"),
    CARRIER_NAMES("X-Carrier-Names"),
    CARRIER_COUNTRY_ISO("X-Carrier-ISO"),
    CARRIER_MCC_MNC_CODES("X-Carrier-Codes"),
    INSTALLER_PACKAGE("X-Installer-Package"),
    ACCEPT_LANGUAGE("Accept-Language"),
    LOCALE("X-Locale");

}
