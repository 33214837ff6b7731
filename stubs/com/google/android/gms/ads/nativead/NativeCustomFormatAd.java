// A stand-in for com.google.android.gms.ads.nativead (Google Mobile Ads SDK), not served by the registry (served 19.0.1 lacks the package).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

/** A native ad of a custom format: its assets are read by name. */
public interface NativeCustomFormatAd {
    List<String> getAvailableAssetNames();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    MediaContent getMediaContent();

    void performClick(String assetName);

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
