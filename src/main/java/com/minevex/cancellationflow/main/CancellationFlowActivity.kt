/*
 * Entry point that starts the option list screen and then finishes itself, so callers reach the
 * cancellation flow through newIntent.
 */
package com.minevex.cancellationflow.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.minevex.cancellationflow.main.optionlist.ui.CancellationFlowOptionListActivity

class CancellationFlowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, CancellationFlowOptionListActivity::class.java))
        // Finishing removes this screen from the back stack, so going back skips it.
        finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, CancellationFlowActivity::class.java)
    }
}
