/*
 * Screen for a chat that cannot be opened. The injected navigator is set by the base class during
 * super.onCreate. The toolbar's navigation button just closes the screen, while the call-to-action
 * button first routes to the meet screen and then closes this one.
 */
package com.minevex.feature_chat_inbox.inbox

import android.os.Bundle
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_chat_inbox.databinding.ActivityUnavailableChatBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shown when a conversation can't be opened any more (the member left or is unavailable).
 */
@AndroidEntryPoint
class UnavailableChatActivity : Hilt_UnavailableChatActivity() {

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ActivityUnavailableChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnavailableChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.chatUnavailableCta.setOnClickListener {
            // Navigation starts before finish(), so the meet screen opens from this activity's
            // context while the activity is still alive.
            navigator.navigate(this, NavigatorRoutes.MeetScreen)
            finish()
        }
    }
}
