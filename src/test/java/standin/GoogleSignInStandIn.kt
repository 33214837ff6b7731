// Stand-in for Google's one-tap sign-in, which Google Play services answer on a device and a host has not: a host-side client that answers it.
package standin

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.zbu
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/**
 * Google's one-tap sign-in as the app meets it. The library's own client binds Google Play services only after checking
 * that their package is installed and signed by Google, which no host-side package is; so [Identity.getSignInClient]
 * ([ShadowIdentity], named in robolectric.properties) hands out this client instead. `beginSignIn` answers with the one-tap
 * sheet when the device holds a Google account ([account], set by a test), else fails as one-tap does with none
 * ("16: Cannot find a matching credential."). The sheet picks the one account itself, as one-tap does when the app asks
 * for auto-select: once the screen has started it, its result comes back to that screen as Play services send it (the
 * "status" and "sign_in_credential" extras), with the account's ID token. Nothing else is answered.
 */
class GoogleSignInStandIn(private val context: Context) : SignInClient {
    /** A Google account on the device: her address, her name, and the ID token Google gives for the app's server. */
    class Account(val email: String, val name: String, val idToken: String)

    override fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val chosen = account
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")))
        val sheet = PendingIntent.getActivity(context, 0, Intent(SHEET).setPackage("com.google.android.gms"), PendingIntent.FLAG_IMMUTABLE)
        val result = TaskCompletionSource<BeginSignInResult>()
        val main = Handler(Looper.getMainLooper())
        main.post {
            result.setResult(BeginSignInResult(sheet))
            // Runs after the app's listeners, which start the sheet
            main.post { answer(chosen) }
        }
        return result.task
    }

    /** The sheet's answer to the screen that started it: the one account, chosen. */
    private fun answer(chosen: Account) {
        val screen = context as? Activity ?: return
        val shadow = Shadow.extract<ShadowActivity>(screen)
        val started = shadow.lastIntentSenderRequest ?: return
        if (started === answered) return
        answered = started
        val data = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status")
        SafeParcelableSerializer.serializeToIntentExtra(credential(chosen), data, "sign_in_credential")
        shadow.callOnActivityResult(started.requestCode, Activity.RESULT_OK, data)
    }

    override fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        if (data == null) throw ApiException(Status.RESULT_INTERNAL_ERROR)
        val status = SafeParcelableSerializer.deserializeFromIntentExtra(data, "status", Status.CREATOR) ?: throw ApiException(Status.RESULT_CANCELED)
        if (!status.isSuccess) throw ApiException(status)
        return SafeParcelableSerializer.deserializeFromIntentExtra(data, "sign_in_credential", SignInCredential.CREATOR)
            ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
    }

    override fun getSignInIntent(request: GetSignInIntentRequest): Task<PendingIntent> = unanswered()
    override fun getPhoneNumberHintIntent(request: GetPhoneNumberHintIntentRequest): Task<PendingIntent> = unanswered()
    override fun getPhoneNumberFromIntent(data: Intent?): String = throw ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED))
    override fun signOut(): Task<Void> = Tasks.forResult(null)
    override fun getApiKey(): ApiKey<zbu> = throw UnsupportedOperationException("Not bound to Google Play services")

    private fun <T> unanswered(): Task<T> = Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Not answered by this stand-in")))

    private fun credential(a: Account): SignInCredential = SignInCredential::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java, android.net.Uri::class.java,
        String::class.java, String::class.java, String::class.java, PublicKeyCredential::class.java,
    ).apply { isAccessible = true }.newInstance(a.email, a.name, a.name.substringBefore(' '), null, null, null, a.idToken, null, null)

    /** Identity's sign-in client is this stand-in. */
    @Implements(Identity::class)
    class ShadowIdentity {
        companion object {
            @JvmStatic @Implementation fun getSignInClient(context: Context): SignInClient = GoogleSignInStandIn(context)
            @JvmStatic @Implementation fun getSignInClient(activity: Activity): SignInClient = GoogleSignInStandIn(activity)
        }
    }

    companion object {
        private const val SHEET = "com.google.android.gms.auth.api.identity.ONE_TAP_SHEET"
        /** The Google account the device holds; none after [install]. */
        @JvmStatic var account: Account? = null
        private var answered: ShadowActivity.IntentSenderRequest? = null

        /** Before the app starts: the device holds no Google account yet. */
        @JvmStatic fun install() { account = null; answered = null }
    }
}
