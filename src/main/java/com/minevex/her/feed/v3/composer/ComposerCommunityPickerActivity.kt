/*
 * Shows a full-screen layout whose community picker view does all the work; the activity only
 * inflates the binding and applies system bar insets. It is started without expecting a result,
 * because the picker view finishes this activity itself and opens the composer.
 */
package com.minevex.her.feed.v3.composer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFeedComposerCommunityPickerBinding

class ComposerCommunityPickerActivity : BaseActivity() {

    companion object {
        fun start(sourceActivity: Activity) {
            sourceActivity.startActivity(Intent(sourceActivity, ComposerCommunityPickerActivity::class.java))
        }
    }

    private lateinit var binding: ActivityFeedComposerCommunityPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedComposerCommunityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()
    }
}
