// A stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK), not served by the registry with the members used (served 19.0.1 lacks addCustomTargeting).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The targeting and network extras of one ad request. */
public class AdRequest {
    final Bundle customTargeting;
    final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Bundle customTargeting, Map<Class<?>, Bundle> networkExtras) {
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
    }

    public static class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(customTargeting, networkExtras);
        }
    }
}
