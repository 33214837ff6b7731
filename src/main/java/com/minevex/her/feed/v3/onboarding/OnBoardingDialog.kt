/*
 * Shows the feed onboarding content as a dialog that cannot be cancelled, with its view inflated
 * from the onboarding dialog layout. The Builder removes any fragment already registered under the
 * same tag and adds the new dialog in one transaction. It shows the dialog only if the manager has
 * not yet saved its state.
 */
package com.minevex.her.feed.v3.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.minevex.her.R

class OnBoardingDialog : DialogFragment() {

    class Builder(
        private val manager: FragmentManager
    ) {

        fun show(): OnBoardingDialog {
            val transaction = manager.beginTransaction()
            val fragmentOnBoardingDialog: Fragment? = manager.findFragmentByTag(FEED_ON_BOARDING_TAG)
            // Removing the old fragment in the same transaction as the new show leaves at most one
            // fragment under this tag after the commit.
            fragmentOnBoardingDialog?.let {
                transaction.remove(it)
            }

            val onBoardingDialog = OnBoardingDialog()
            onBoardingDialog.isCancelable = false

            // show() commits the transaction, and committing after state is saved would throw. In
            // that case the dialog is returned without being shown, and the pending removal is not
            // committed either.
            if (manager.isStateSaved.not()) onBoardingDialog.show(transaction, FEED_ON_BOARDING_TAG)

            return onBoardingDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.feed_v3_onboarding_dialog, container, false)
    }

    companion object {
        const val FEED_ON_BOARDING_TAG = "OnBoardingDialog"
    }
}
