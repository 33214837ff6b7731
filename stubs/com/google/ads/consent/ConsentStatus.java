// A stand-in for com.google.ads.consent (Google Mobile Ads Consent SDK), not served by the registry.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
