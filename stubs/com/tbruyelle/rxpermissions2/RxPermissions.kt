// A stand-in for com.tbruyelle.rxpermissions2 (RxPermissions), not served by the registry.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import rx.Emitter
import rx.Observable

/** Asks for runtime permissions through the activity's permission API. */
class RxPermissions(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Emits once, when the user has answered: true if every permission is granted. Permissions
     * already granted are not asked for again.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create({ emitter ->
        val missing = permissions.filterNot(::isGranted)
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onCompleted()
            return@create
        }
        val key = "rxpermissions#" + requestCount.incrementAndGet()
        val launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            emitter.onNext(missing.all { results[it] == true })
            emitter.onCompleted()
        }
        emitter.setCancellation { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }, Emitter.BackpressureMode.LATEST)

    private companion object {
        val requestCount = AtomicInteger()
    }
}
