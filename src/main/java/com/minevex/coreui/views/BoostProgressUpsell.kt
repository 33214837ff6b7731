/*
 * A boost-coloured upsell card with a countdown timer pill. Construction gives the card a
 * translucent boost background and an opaque boost border. Callers then hand the timer pill a
 * start and an end time in seconds, and later stop it through stopTimer.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.BoostProgressUpsellBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getColorCompatWithAlpha

class BoostProgressUpsell @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = BoostProgressUpsellBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The fill uses the boost colour at alpha value 43, while the border uses the same colour
        // without an alpha change, so the border stands out against the fill.
        setBackgroundAlpha(R.color.boost, 43)
        setBorderColor(R.color.boost)
    }

    private fun setBackgroundAlpha(@ColorRes colorRes: Int, alpha: Int) {
        with(binding) {
            materialCardView.setCardBackgroundColor(context.getColorCompatWithAlpha(colorRes, alpha))
        }
    }

    private fun setBorderColor(@ColorRes colorRes: Int) {
        with(binding) {
            materialCardView.strokeColor = context.getColorCompat(colorRes)
        }
    }

    /**
     * The timer pill is started first and only then given its times, so the two calls run in this
     * fixed order each time the method is called.
     */
    fun setBoostedStartAndEndTime(startTimeSeconds: Long, endTimeSeconds: Long) {
        with(binding) {
            timerPill.startTimer()
            timerPill.setStartAndEndTime(startTimeSeconds,endTimeSeconds)
        }
    }

    /**
     * Nothing in this class stops the pill's timer by itself, so a caller that started it through
     * setBoostedStartAndEndTime has to call this.
     */
    fun stopTimer(){
        with(binding){
            timerPill.stopTimer()
        }
    }
}
