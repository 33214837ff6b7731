/*
 * Supplies ConfigurableSettings from a remote source as an RxJava 1 Observable.
 */
package com.minevex.her.models.settings

import rx.Observable

interface RemoteSettingsService {
    fun getSettings(): Observable<ConfigurableSettings>
}
