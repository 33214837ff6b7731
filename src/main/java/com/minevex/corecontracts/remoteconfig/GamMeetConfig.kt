/*
 * Declares the android_gam_meetnative_config JSON flag parsed into GamMeetAdConfig; its default
 * sets frequency to 8.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.GamMeetAdConfig

data object GamMeetConfig : JsonObjectTypeFlag<GamMeetAdConfig>(
    "android_gam_meetnative_config",
    defaultValue = "{\"id\":\"\",\"frequency\":8}",
    GamMeetAdConfig::class.java
)
