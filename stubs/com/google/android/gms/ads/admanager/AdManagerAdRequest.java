// A stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK), not served by the registry (served 19.0.1 lacks it).
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

/** An ad request for Ad Manager units, carrying key-value targeting. */
public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }
    }
}
