package com.mirivan.internal

import android.os.Build
import com.mirivan.Nami

/**
 * This device: its id on the Nami service and its model and OS.
 */
internal object DeviceInfo {
    val deviceId: String?
        get() = Nami.refs.customerRepository().deviceId()

    override fun toString(): String =
        "DeviceInfo(deviceId=$deviceId, model=${Build.MODEL}, os=Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}))"
}
