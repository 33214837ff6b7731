// A stand-in for com.miui.referrer (Xiaomi GetApps install referrer), which the registry doesn't serve.
package com.miui.referrer.api;

/**
 * Only the callback type that AppsFlyer's classes implement, so they load on any JVM. Without the
 * referrer client itself, AppsFlyer finds no Xiaomi referrer, as on a phone without GetApps.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
