/*
 * Prompt view with two actions, one to request location access and one to choose a location by
 * hand, each sent to one listener.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewLocationRequiredBinding

class LocationRequiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLocationRequiredBinding.inflate(LayoutInflater.from(context), this)
    private var listener: LocationPermissionListener? = null

    /**
     * Neither button reacts until this is called. Each call replaces both click handlers, so only
     * the latest listener receives taps.
     */
    fun setOnClickListener(listener: LocationPermissionListener) {
        this.listener = listener
        binding.locationRequiredCta.setOnClickListener { listener.onLocationRequested() }
        binding.locationRequiredChooseLocation.setOnClickListener { listener.onManualLocationRequested() }
    }

    interface LocationPermissionListener {
        fun onLocationRequested()
        fun onManualLocationRequested()
    }

}
