/*
 * Hosts the who-viewed-me list as a screen of its own. onCreate inflates the binding, draws the
 * screen edge to edge, adds HerWhoViewedMeFragment on first launch and makes the toolbar's back
 * arrow close the screen. Other screens start it through getIntent.
 */
package com.minevex.feature_alllikes.viewedme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.feature_alllikes.databinding.ActivityViewedMeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewedMeActivity : Hilt_ViewedMeActivity() {

    private lateinit var binding: ActivityViewedMeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewedMeBinding.inflate(layoutInflater)
        setWindow()
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) setFragment()
        setCloseListener()
    }

    private fun setFragment() {
        addFragment(binding.viewedMeFragmentContainer.id, HerWhoViewedMeFragment())
    }

    private fun setCloseListener() {
        binding.viewedMeToolbar.setOnBackArrowClickListener {
            finish()
        }
    }

    private fun setWindow() {
        // Edge-to-edge is turned on before the content view is set. System-bar insets then go both
        // to the root and, through the listener below, as padding on binding.main.
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // The insets are returned without being consumed, so child views still receive them.
            insets
        }
    }

    companion object {

        fun getIntent(context: Context): Intent {
            // The intent carries no extras.
            return Intent(context, ViewedMeActivity::class.java)
        }
    }
}
