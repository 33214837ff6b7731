/*
 * Lists thirteen remote config flags as enum constants. Each constant copies its flag's key and
 * default when the class loads, so values() yields all of them, in declaration order, as key and
 * default pairs.
 */
package com.minevex.her.analytics.remoteconfig

import com.minevex.corecontracts.remoteconfig.AnalyticsConfig
import com.minevex.corecontracts.remoteconfig.BannedCountries
import com.minevex.corecontracts.remoteconfig.EnableFbLogin
import com.minevex.corecontracts.remoteconfig.EnableGamCommunity
import com.minevex.corecontracts.remoteconfig.EnableGamMeet
import com.minevex.corecontracts.remoteconfig.EnableGoogleLogin
import com.minevex.corecontracts.remoteconfig.EnableSmsLogin
import com.minevex.corecontracts.remoteconfig.EnableUnmatchChats
import com.minevex.corecontracts.remoteconfig.GamCommunityConfig
import com.minevex.corecontracts.remoteconfig.GamMeetConfig
import com.minevex.corecontracts.remoteconfig.MeetConfig
import com.minevex.corecontracts.remoteconfig.RemoteConfigFlags
import com.minevex.corecontracts.remoteconfig.SheetsConfig
import com.minevex.corecontracts.remoteconfig.TroubleshootingLogin

/**
 * The flags RemoteConfigHer reads, each with its key and its default for Firebase's in-app
 * defaults.
 */
enum class RemoteConfigValue(flag: RemoteConfigFlags<*, *>) {
    ANALYTICS_CONFIG(AnalyticsConfig),
    ENABLE_FACEBOOK_LOGIN(EnableFbLogin),
    ENABLE_SMS_LOGIN(EnableSmsLogin),
    ENABLE_GOOGLE_LOGIN(EnableGoogleLogin),
    GAM_MEET_CONFIG(GamMeetConfig),
    GAM_COMMUNITY_CONFIG(GamCommunityConfig),
    ENABLE_GAM_MEET(EnableGamMeet),
    ENABLE_GAM_COMMUNITY(EnableGamCommunity),
    ENABLE_UNMATCH_CHATS(EnableUnmatchChats),
    BANNED_COUNTRIES(BannedCountries),
    LOGIN_TROUBLESHOOTING(TroubleshootingLogin),
    MEET_CONFIG(MeetConfig),
    SHEETS_CONFIG(SheetsConfig);

    /**
     * flag is only a constructor parameter, not a property, so the key and the default are all
     * that a constant keeps of it.
     */
    val key: String = flag.key
    /**
     * The star-projected default is stored as Any; the cast is non-null, so a flag with a null
     * default would fail when the enum is first loaded.
     */
    val default: Any = flag.defaultValue as Any
}
