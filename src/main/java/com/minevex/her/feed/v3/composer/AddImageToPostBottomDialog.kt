/*
 * Shows the add-image bottom sheet and passes the image source chosen in it back to whoever holds
 * the sheet. onCreateView inflates the layout and gives itself to the AddImageToPostDialogView as
 * its ImageSourcePickerDialog. The chosen source comes back through sourcePicked, which forwards
 * it to the onSourcePicked callback.
 */
package com.minevex.her.feed.v3.composer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.her.R
import com.minevex.her.feed.ImageSourcePickerDialog
import com.minevex.her.models.feed.ImageSources

class AddImageToPostBottomDialog : BottomSheetDialogFragment(), ImageSourcePickerDialog {

    override fun sourcePicked(source: ImageSources) {
        onSourcePicked?.invoke(source)
    }

    /**
     * Set by the caller before a source is picked; while it is null, picks are dropped.
     */
    var onSourcePicked: ((ImageSources) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return (inflater.inflate(R.layout.add_image_to_post_dialog, container, false) as? AddImageToPostDialogView)?.apply {
            dialog = this@AddImageToPostBottomDialog
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): AddImageToPostBottomDialog {
            return AddImageToPostBottomDialog()
        }
    }
}
