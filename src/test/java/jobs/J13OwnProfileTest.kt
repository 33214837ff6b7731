package jobs

import android.view.View
import android.widget.TextView
import com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity
import com.minevex.her.R
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.profile.completion.ProfileCompletionSuccessActivity
import org.junit.Test

/** Job 13: the member looks at her own profile as others see it, with her answers, and completes it step by step. */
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

    @Test fun memberCompletesHerProfileFromHerProfile() {
        val me = signIn("Robin")
        val self = open(SelfProfileActivity::class.java, SelfProfileActivity.getIntent(app))
        waitUntil("her completion button") { self.view<View>(R.id.borderButton).isShown }
        self.view<View>(R.id.borderButton).tap()
        val flow = open(ProfileCompletionActivity::class.java, awaitStart(ProfileCompletionActivity::class.java))
        // She skips each step the server lists but her gender identity, which she picks; after the last one the flow ends.
        val count = flow.view<TextView>(R.id.profileCompletionPageCount)
        var page = ""
        while (true) {
            waitUntil("the next step") { flow.isFinishing || count.text.isNotEmpty() && count.text.toString() != page }
            if (flow.isFinishing) break
            page = count.text.toString()
            if (flow.shows("Woman")) flow.window.decorView.tap("Woman") else flow.view<View>(R.id.profileCompletionSkip).tap()
        }
        waitUntil("her gender identity on the server") { synchronized(api.store) { api.store.member(me.id)!!.props[2]?.second?.map { it["id"] } } == listOf(21) }
        val done = open(ProfileCompletionSuccessActivity::class.java, awaitStart(ProfileCompletionSuccessActivity::class.java))
        done.view<View>(R.id.completionSuccessButton).tap()
        waitUntil("the success screen closed") { done.isFinishing }
    }
}
