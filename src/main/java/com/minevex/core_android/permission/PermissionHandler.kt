/*
 * Runs a runtime-permission request for one permission in one activity, turning the result into
 * one of four caller callbacks. The launcher and permission are set by
 * initSinglePermissionLauncher and the callbacks by onPermissionResult, and askSinglePermission
 * reads both.
 */
package com.minevex.core_android.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import javax.inject.Inject

// Usage: call initSinglePermissionLauncher with the activity and the permission,
// register the callbacks with onPermissionResult, then call askSinglePermission
// whenever the permission should be requested. The outcome is reported through
// the registered callbacks.
class PermissionHandler @Inject constructor() {

    /**
     * Both lateinit fields must be set by initSinglePermissionLauncher; calling
     * askSinglePermission or askOnRationale first throws UninitializedPropertyAccessException.
     */
    private lateinit var singlePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var singlePermission: String


    /**
     * A null callback makes that outcome do nothing.
     */
    private var onPermanentlyDenied: (() -> Unit)? = null
    private var onFirstDeny: (() -> Unit)? = null
    private var onGranted: (() -> Unit)? = null
    private var onShowRationale: (() -> Unit)? = null

    private fun askPermission() {
        singlePermissionLauncher.launch(singlePermission)
    }

    fun askSinglePermission(activity: AppCompatActivity) {
        if (ActivityCompat.checkSelfPermission(
                activity,
                singlePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission was already granted
            onGranted?.invoke()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    singlePermission
                )
            ) {
                onShowRationale?.invoke()
            } else {
                // launch the permission request
                askPermission()
            }
        }
    }

    /**
     * Launches the request without the grant or rationale checks, for use after the caller has
     * shown its rationale.
     */
    fun askOnRationale() = askPermission()
    fun initSinglePermissionLauncher(
        activity: AppCompatActivity,
        permission: String
    ) {
        this.singlePermission = permission
        // registerForActivityResult must run before the activity reaches STARTED, so this belongs
        // in onCreate or earlier.
        singlePermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                onGranted?.invoke()
            } else {
                // After a denial, no rationale means the system will not show the dialog again, so
                // this counts as permanently denied; otherwise it is a first denial.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        singlePermission
                    )
                ) {
                    onPermanentlyDenied?.invoke()
                } else {
                    onFirstDeny?.invoke()
                }
            }
        }
    }

    /**
     * Replaces all four callbacks at once; any argument left out resets that callback to null.
     */
    fun onPermissionResult(
        onGranted: (() -> Unit)? = null,
        onFirstDeny: (() -> Unit)? = null,
        onShowRationale: (() -> Unit)? = null,
        onPermanentlyDenied: (() -> Unit)? = null,
    ) {
        this.onGranted = onGranted
        this.onFirstDeny = onFirstDeny
        this.onShowRationale = onShowRationale
        this.onPermanentlyDenied = onPermanentlyDenied
    }
}
