// A stand-in for com.appboy.push (Appboy SDK), not served by the registry: hands on to Braze's served BrazeNotificationUtils.
package com.appboy.push;

import android.content.Context;
import android.content.Intent;

import com.braze.push.BrazeNotificationUtils;

public final class AppboyNotificationUtils {
    private AppboyNotificationUtils() {
    }

    /** Opens what the notification points to (its deep link, else the app's launcher activity). */
    public static void routeUserWithNotificationOpenedIntent(Context context, Intent intent) {
        BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent);
    }
}
