/*
 * Declares the android_gam_community_config JSON flag, reusing the GamMeetAdConfig model that
 * GamMeetConfig also parses.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.GamMeetAdConfig

data object GamCommunityConfig : JsonObjectTypeFlag<GamMeetAdConfig>(
    "android_gam_community_config",
    defaultValue = "{\"id\":\"\"}",
    GamMeetAdConfig::class.java
)
