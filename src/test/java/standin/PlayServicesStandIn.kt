// Stand-in for Google Play services being installed on the device, which a phone that runs the app has and a host has not.
package standin

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's answer when the app asks [GoogleApiAvailability] whether Google Play services are there (a shadow named in
 * robolectric.properties): installed and up to date. The library's own check wants their package signed by Google, which
 * no host-side package is. Their services themselves are not here: the library's clients, which check for themselves
 * (location, advertising id), still find none, and a request to a service fails.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesStandIn {
    @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
