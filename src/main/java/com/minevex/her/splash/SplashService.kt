/*
 * Holds a RetrofitSettingsService and declares no members.
 */
package com.minevex.her.splash

import com.minevex.her.settings.RetrofitSettingsService

class SplashService(private val retrofitSettingsService: RetrofitSettingsService)
