// Stand-in for Play's age signals, which the Play Store answers on a device and a host has not: a host-side answer to the app's check.
package standin

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The library's own manager asks the Play Store only after checking that its package is signed by Google, which no host-side
 * package is (so on the host every check fails and the app goes on as when Play can't tell). A test that names this shadow
 * (`@Config(shadows = [AgeSignalsStandIn::class])`) and sets [answer] gets what Play would say of the member, through the
 * library's own fake manager; with no answer set, the library's own manager answers.
 */
@Implements(AgeSignalsManagerFactory::class)
class AgeSignalsStandIn {
    companion object {
        /** What Play says of the member: her verification status and age range. */
        @JvmStatic var answer: AgeSignalsResult? = null

        @JvmStatic @Implementation fun create(context: Context): AgeSignalsManager =
            answer?.let { FakeAgeSignalsManager().apply { setNextAgeSignalsResult(it) } }
                ?: Shadow.directlyOn(AgeSignalsManagerFactory::class.java, "create", ClassParameter.from(Context::class.java, context))
    }
}
