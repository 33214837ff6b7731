/*
 * Sends a complete-later tap for its onboarding step to the activity's presenter, then closes the
 * keyboard through the tapped view, which must not be null.
 */
package com.minevex.her.login.profile

import android.view.View

import com.minevex.her.extensions.closeKeyboard
import com.minevex.her.models.login.OnboardingStep

internal class CompleteLaterClickListener(private val activity: FillNewProfileActivity, private val step: OnboardingStep) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.onCompleteLaterClick(activity, step)
        v!!.closeKeyboard()
    }
}
