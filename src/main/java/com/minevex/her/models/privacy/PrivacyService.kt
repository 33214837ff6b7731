/*
 * Hands each privacy request straight to the injected remote service and returns its Observable
 * unchanged, adding no logic or threading.
 */
package com.minevex.her.models.privacy

class PrivacyService(private val remotePrivacyService: RemotePrivacyService) {

    fun sendMeMyData() =
        remotePrivacyService.sendMeMyData()

    fun allowTargeting(allow: Boolean) =
        remotePrivacyService.allowTargeting(allow)

    fun deleteMyData() =
        remotePrivacyService.deleteMyData()
}
