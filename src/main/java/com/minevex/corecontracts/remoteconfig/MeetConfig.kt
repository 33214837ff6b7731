/*
 * Declares the meet_config JSON flag parsed into MeetRemoteConfig; the default nests a gradient
 * background block with zero start and end values and a colour, plus a survey URL.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.MeetRemoteConfig

data object MeetConfig : JsonObjectTypeFlag<MeetRemoteConfig>(
    "meet_config",
    defaultValue = "{\"gradient_background\":{\"enable_gradient_background_start_date\":0,\"enable_gradient_background_end_date\":0,\"color\":\"#FFF\"},\"survey_url\":\"https://forms.example/to/meet-survey#id=\"}",
    MeetRemoteConfig::class.java
)
