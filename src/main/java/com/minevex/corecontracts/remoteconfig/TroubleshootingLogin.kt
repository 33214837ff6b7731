/*
 * Declares the trouble_loginlink_config JSON flag parsed into LoginTroubleshootingConfig; by
 * default trouble_loginlink_shouldshow is false and a help-request link is supplied alongside it.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.LoginTroubleshootingConfig

data object TroubleshootingLogin : JsonObjectTypeFlag<LoginTroubleshootingConfig>(
    "trouble_loginlink_config",
    defaultValue = "{\"trouble_loginlink_shouldshow\":false,\"trouble_login_helplink\":\"https://help.example/hc/en-us/requests/new?ticket_form_id=1000000000000\"}",
    LoginTroubleshootingConfig::class.java
)
