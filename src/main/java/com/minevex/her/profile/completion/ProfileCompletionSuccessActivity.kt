/*
 * Shows the profile-completion success screen, which closes itself when its button is tapped. The
 * companion's start launches it from another activity with a fade transition.
 */
package com.minevex.her.profile.completion

import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ProfileCompletionSuccessBinding

class ProfileCompletionSuccessActivity : BaseActivity() {
    private lateinit var binding: ProfileCompletionSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileCompletionSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        with(binding) {
            completionSuccessButton.setOnClickListener {
                // start does not clear the back stack, so finishing returns to the activity that
                // launched this screen.
                finish()
            }
        }
    }

    companion object {
        fun start(activity: BaseActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    ProfileCompletionSuccessActivity::class.java
                )
            )
            // This runs right after startActivity, so the fades replace the default transition for
            // this launch.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
