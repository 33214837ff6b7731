// A stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK), not served by the registry (served 19.0.1 lacks it).
package com.google.android.gms.ads;

/** Why an ad request failed. */
public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;
    private final LoadAdError cause;

    public LoadAdError(int code, String message, String domain, LoadAdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public LoadAdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
