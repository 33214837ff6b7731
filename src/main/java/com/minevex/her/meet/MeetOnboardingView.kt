/*
 * Runs the Meet tutorial overlay in two taps. The first tap on the prompt sends an analytics
 * event, hides the prompt and shows the profile overlay. Tapping that overlay hides it and records
 * that the onboarding was seen.
 */
package com.minevex.her.meet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.databinding.MeetOnboardingOverlayBinding
import com.minevex.her.models.analytics.EventOpenNewProfileMeetTutorial
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication

class MeetOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the overlay views become children of this
     * LinearLayout.
     */
    private val binding = MeetOnboardingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private val storedVariables = SharedPreferencesStoredVariables()
    private val analyticsService = AndroidAnalytics(HerApplication.instance.retroCalls.analyticsService)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listeners are set again on every attach, and each new one replaces the previous one.
        binding.tapToInteract.setOnClickListener {
            analyticsService.sendEvent(EventOpenNewProfileMeetTutorial())
            binding.profileOverlay.visibility = View.VISIBLE
            binding.tapToInteract.visibility = View.GONE
        }
        binding.profileOverlay.setOnClickListener {
            binding.profileOverlay.visibility = View.GONE
            // The seen flag is stored only after the second tap, so leaving before then keeps the
            // onboarding marked as unseen.
            storedVariables.markSeenV4MeetOnBoarding()
        }
    }
}
