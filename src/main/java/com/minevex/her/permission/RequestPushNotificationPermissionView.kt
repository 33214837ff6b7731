/*
 * FrameLayout that inflates the permission layout into itself and forwards allow and skip taps to
 * an optional listener. Click handlers are set on attach and read listener at tap time, so it can
 * be assigned before or after attachment; with a null listener, taps do nothing.
 */
package com.minevex.her.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.minevex.her.databinding.RequestPushNotificationPermissionBinding

class RequestPushNotificationPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        RequestPushNotificationPermissionBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: PushNotificationPermissionViewListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.allowButton.setOnClickListener {
            listener?.onAllowClick()
        }
        binding.skipButton.setOnClickListener {
            listener?.onDenyClick()
        }
    }
}
