// A stand-in for com.google.ads.consent (Google Mobile Ads Consent SDK), not served by the registry.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the user's ad consent choice on the device, in its own preferences file. */
public final class ConsentInformation {
    private static final String PREFERENCES = "com.google.ads.consent";
    private static final String KEY_STATUS = "consent_status";
    private static ConsentInformation instance;

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(KEY_STATUS, status.name()).apply();
    }
}
