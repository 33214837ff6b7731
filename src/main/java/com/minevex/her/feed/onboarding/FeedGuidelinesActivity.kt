/*
 * Shows the community guidelines screen. Tapping the body opens the guidelines page with an
 * ACTION_VIEW intent. The button and the back key both record that the guidelines were seen and
 * then close the screen.
 */
package com.minevex.her.feed.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFeedGuidelinesBinding
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables

class FeedGuidelinesActivity : BaseActivity() {
    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, FeedGuidelinesActivity::class.java))
        }
    }

    private lateinit var binding: ActivityFeedGuidelinesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedGuidelinesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        binding.guidelinesBody.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/community-guidelines")))
        }

        binding.guidelinesButton.setOnClickListener { saveAndExit() }
        
    }

    /**
     * Back does not call super, so it neither finishes the activity nor skips the save. Leaving by
     * back marks the guidelines as seen, just like the button.
     */
    override fun onBackPressed() {
        saveAndExit()
    }
    private fun saveAndExit(){
        SharedPreferencesStoredVariables().markSeenCommunityGuidelines()
        finish()
    }

}
