/*
 * Drives Google One Tap sign-in in two steps. performGoogleSignIn builds a request that accepts
 * saved passwords or Google ID tokens, and hands the caller an IntentSender to launch. The caller
 * then passes the launched activity's result Intent to handleGoogleSignIn, which pulls out the ID
 * token. Both steps use the one SignInClient created at construction, and both report through
 * callbacks rather than return values.
 */
package com.minevex.her.login.google

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.minevex.her.R
import timber.log.Timber

class GoogleAuthenticator(private val context: Context) {
    private lateinit var signInRequest: BeginSignInRequest
    private var oneTapClient: SignInClient

    init {
        oneTapClient = Identity.getSignInClient(context)
    }

    fun performGoogleSignIn(
        onBeginSignInSuccess: (IntentSender) -> Unit,
        onBeginSignInError: (Throwable?) -> Unit
    ) {
        // The request is rebuilt on every call. Filtering by authorized accounts is off, so
        // accounts not yet used with this app are offered too. Auto-select lets a single matching
        // credential be chosen without a prompt.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(context.getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        oneTapClient.beginSignIn(signInRequest).addOnSuccessListener { result ->
            try {
                // An exception thrown here, including one from the caller's own success callback,
                // goes to the error callback instead of escaping the listener.
                onBeginSignInSuccess(result.pendingIntent.intentSender)
            } catch (e: Exception) {
                onBeginSignInError(e)
            }
        }.addOnFailureListener { error ->
            onBeginSignInError(error)
        }.addOnCanceledListener {
            // Cancellation carries no Throwable, so the error callback gets null.
            onBeginSignInError(null)
        }
    }

    fun handleGoogleSignIn(
        data: Intent?,
        onFinishedSignInSuccess: (idToken: String) -> Unit,
        onFinishedSignInError: () -> Unit
    ) {
        try {
            // This throws when the intent holds no usable credential, such as a null or failed
            // result, and the catch turns that into an error callback.
            val credential = oneTapClient.getSignInCredentialFromIntent(data)
            credential.googleIdToken?.let { idToken ->
                onFinishedSignInSuccess(idToken)
            } ?: run {
                // A saved-password credential has no Google ID token, so choosing one ends here as
                // an error.
                onFinishedSignInError()
            }
        } catch (e: Exception) {
            Timber.w( e)
            onFinishedSignInError()
        }
    }

}
