/*
 * A profile header view that inflates its own layout and offers setters for name and age,
 * verification badge, distance, a secondary line with icon, and an online dot. Apart from the
 * badge, which both the icon and click setters use, the setters write to separate views, so call
 * order does not matter.
 */
package com.minevex.coreui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ProfileHeaderViewBinding
import com.minevex.coreui.extensions.distanceText
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.models.users.VerifiedStatus

class ProfileHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ProfileHeaderViewBinding =
        ProfileHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    fun setOnVerifiedClickListener(action: () -> Unit) {
        binding.imageViewVerified.setOnClickListener {
            action()
        }
    }

    fun setNameAndAge(text: String) {
        binding.textViewNameAndAge.text = text
    }

    fun setVerifiedIcon(verifiedStatus: VerifiedStatus.Status?) {
        // PENDING and VERIFIED get their own badges, while REJECTED and INITIAL share a warning
        // icon; null maps to no drawable.
        when (verifiedStatus) {
            VerifiedStatus.Status.PENDING -> R.drawable.verified_badge_pending_outline
            VerifiedStatus.Status.VERIFIED -> R.drawable.verified_badge_outline
            VerifiedStatus.Status.REJECTED, VerifiedStatus.Status.INITIAL -> R.drawable.ic_verify_warning_white
            null -> null
        }?.run {
            binding.imageViewVerified.setVisible()
            binding.imageViewVerified.setImageDrawable(context.getDrawableCompat(this))
        }
    }

    fun setDistance(distance: Double, isMetric: Boolean) {
        binding.textViewDistance.text = distance.distanceText(context, isMetric)
        // The text is formatted even when hidden; text and icon show only for a strictly positive
        // distance, so 0.0 or a negative value hides both.
        binding.textViewDistance.visibility = when (distance > 0.0) {
            true -> VISIBLE
            else -> GONE
        }
        binding.imageViewDistance.visibility = when (distance > 0.0) {
            true -> VISIBLE
            else -> GONE
        }
    }

    fun setSecondaryInfo(text: String, drawableRes: Int) {
        binding.textViewLocation.text = text
        binding.imageViewLocation.setImageDrawable(context.getDrawableCompat(drawableRes))
        // The icon is assigned before the check, and an empty text hides only the icon, not the
        // text view.
        binding.imageViewLocation.visibility = when (text.isNotEmpty()) {
            true -> VISIBLE
            else -> GONE
        }
    }

    fun setOnlineStats(isOnline: Boolean) {
        binding.viewOnlineDot.visibility = when (isOnline) {
            true -> VISIBLE
            else -> GONE
        }
    }
}
