/*
 * A card that shows progress toward a required count, with a progress bar and a body line giving
 * how many are still needed. Call setRequirement before setProgress, because the remaining count
 * is computed from the bar's max.
 */
package com.minevex.coreui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.minevex.coreui.R
import com.minevex.coreui.databinding.LearningModeBannerBinding

class LearningModeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = LearningModeBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRequirement(requirement: Int) {
        binding.progressBar.max = requirement

        binding.textViewBody.text = context.getString(R.string.learning_mode_banner_body, requirement)
    }

    fun setProgress(progress: Int) {
        binding.progressBar.setProgress(progress, true)
        // The remaining count is max minus progress, so a requirement of 5 with progress 2 shows
        // 3.
        binding.textViewBody.text = context.getString(
            R.string.learning_mode_banner_body,
            binding.progressBar.max - progress
        )
    }
}
