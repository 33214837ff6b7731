/*
 * Sets the permissions a LoginButton requests and adapts its FacebookCallback to three optional
 * Kotlin lambdas. Login results reach these lambdas through the CallbackManager the caller passes
 * in.
 */
package com.minevex.her.extensions

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

/**
 * Sets the LoginButton's permissions to the ones HER needs.
 */
fun LoginButton.setHerAppPermissions() {
    setPermissions(
        "email",
        "user_birthday",
        "user_photos"
    )
}

/**
 * Extension registerCallBack to LoginButton
 */
fun LoginButton.registerLoginCallBack(
    callbackManager: CallbackManager,
    onSuccess: ((loginResult: LoginResult) -> Unit)? = null,
    onError: ((facebookException: FacebookException) -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    // Each outcome goes to its own lambda, and a null lambda makes that outcome a silent no-op
    // rather than an error.
    this.registerCallback(
        callbackManager,
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onSuccess?.invoke(result)
            }

            override fun onError(error: FacebookException) {
                onError?.invoke(error)
            }

            override fun onCancel() {
                onCancel?.invoke()
            }
        })
}
