/*
 * Passes the signed-in user to the RevenueCat and third-party mediators and to the app's
 * brazeAnalytics, clears the shared meet-profile repository, and reads the AAID for a user. The
 * suspend methods other than getAaid move their work onto Dispatchers.IO. Collaborators come in
 * through the internal constructor, or the public constructor builds all three from one Context.
 */
package com.minevex.her.settings.mediators

import android.content.Context
import com.minevex.her.meet.NewMeetProfilesRepository
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.orDefault
import com.minevex.her.models.users.NewUser
import com.minevex.her.storedvariables.AaidDataSource
import com.minevex.her.util.HerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserStatusMediator internal constructor(
    private val revenueCatUserMediator: RevenueCatUserMediator,
    private val thirdPartyUserMediator: ThirdPartyUserMediator,
    private val aaidDataSource: AaidDataSource,
) {
    constructor(context: Context) : this(
        revenueCatUserMediator = RevenueCatUserMediator(context),
        thirdPartyUserMediator = ThirdPartyUserMediator(context),
        aaidDataSource = AaidDataSource(context),
    )

    /**
     * Both mediators' identifyUser calls get the user unchanged. identifyUserNullable gets a copy
     * whose latitude and longitude are taken from latLon when it is given. With a null user, only
     * identifyUserNullable runs, and it is passed null.
     */
    suspend fun updateUserToThirdPartyLibrary(user: NewUser?, latLon: LatLon?) {
        withContext(Dispatchers.IO) {
            var thirdPartyUser = user?.copy()

            if (user != null) {
                if (latLon != null) {
                    thirdPartyUser = thirdPartyUser?.copy(
                        latitude = latLon.latitude,
                        longitude = latLon.longitude
                    )
                }
                thirdPartyUserMediator.identifyUser(user = user)
                revenueCatUserMediator.identifyUser(user = user)
            }
            thirdPartyUserMediator.identifyUserNullable(user = thirdPartyUser)
        }
    }

    /**
     * The profile id goes through orDefault, so an id of 0 or below skips both identify calls.
     */
    suspend fun onCreateUserLoggedIn(user: NewUser?) {
        withContext(Dispatchers.IO) {
            // Only identify the user when it has a real profile id
            if ((user?.profile?.id).orDefault() > 0) {
                user?.let {
                    revenueCatUserMediator.identifyUser(user)
                    HerApplication.instance.brazeAnalytics
                        .identify(user)
                }
            }
        }
    }

    suspend fun clearMeetProfileRepositories() {
        withContext(Dispatchers.IO) {
            // Runs the repository's initialization step before it fetches the shared instance and
            // clears it.
            NewMeetProfilesRepository.initializeIdNeeded()
            NewMeetProfilesRepository.getInstance().clear()
        }
    }

    suspend fun getAaid(user: NewUser?): String {
        // A null user is replaced by NewUser.EMPTY, so the data source always gets a non-null
        // user.
        return aaidDataSource.getAaid(user ?: NewUser.EMPTY)
    }
}
