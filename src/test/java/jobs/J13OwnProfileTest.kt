package jobs

import android.view.View
import com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity
import com.minevex.her.R
import com.minevex.her.profile.EditProfileActivity
import org.junit.Test

/** Job 13: the member looks at her own profile as others see it, with her answers. */
class J13OwnProfileTest : AppTest() {
    @Test fun memberSeesHerOwnProfile() {
        val me = member("Robin")
        act(me, "PATCH", "/v4/profilequestions/2", """{"answer": "Homemade pasta."}""")
        storeSession(me) // she answered before logging in here: the device holds her account as the server sends it
        val screen = launch(SelfProfileActivity::class.java, SelfProfileActivity.getIntent(app))
        waitUntil("her name and answer") { screen.shows("Robin") && screen.shows("Homemade pasta.") }
        screen.view<View>(R.id.textViewEditProfile).tap()
        awaitStart(EditProfileActivity::class.java)
    }
}
