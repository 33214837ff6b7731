package com.minevex.coreui.views

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

/**
 * Shown and hidden through FragmentActivity.loadingDialogVisible. The user cannot cancel it, so
 * only the owner dismisses it.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.loading_item)
            .create()
    }
}
