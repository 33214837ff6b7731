// A stand-in for com.huawei.hms:ads-installreferrer (Huawei AppGallery install referrer), which the registry doesn't serve.
package com.huawei.hms.ads.installreferrer.api;

/**
 * Only the callback type that Branch's classes implement, so they load on any JVM. Without the
 * referrer client itself, Branch finds no AppGallery referrer, as on a phone without AppGallery.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
