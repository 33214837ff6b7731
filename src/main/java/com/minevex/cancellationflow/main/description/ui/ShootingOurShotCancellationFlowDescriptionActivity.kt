/*
 * SHOOTING_OUR_SHOT description screen that requests the product price from the flow view model on
 * creation.
 */
package com.minevex.cancellationflow.main.description.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.cancellationflow.main.description.entity.CancellationDescriptionType

class ShootingOurShotCancellationFlowDescriptionActivity :
    BaseCancellationFlowDescriptionActivity() {
    override val screenType: CancellationDescriptionType = CancellationDescriptionType.SHOOTING_OUR_SHOT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate has registered the state observer, so the resulting Loading
        // and FetchedPrice updates drive the dialog and continue button.
        flowViewModel.onLoadProductPrice()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ShootingOurShotCancellationFlowDescriptionActivity::class.java)
        }
    }

}
