/*
 * Shows the phone-number transition layout and pads its content root for the system bars; it
 * creates no presenter itself.
 */
package com.minevex.her.login.phonenumber

import android.os.Bundle
import android.view.View
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R

class TransitionScreenActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_phone_number_transition)

        // findViewById can return null here, and the safe call then skips the insets.
        findViewById<View>(android.R.id.content)?.applySystemBarInsets()
    }
}
