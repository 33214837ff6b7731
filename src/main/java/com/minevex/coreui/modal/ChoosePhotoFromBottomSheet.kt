/*
 * Shows a bottom sheet that lets the user pick an image source from three options: gallery, camera
 * or Facebook. The caller passes a callback to newInstance, which stores it in a companion field
 * shared by every instance. Tapping an option passes the matching ImageSources value to that
 * callback and then dismisses the sheet. The callback is cleared in onDestroy only when the
 * activity is not being recreated, so a sheet restored after rotation still reaches it.
 */
package com.minevex.coreui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.coreui.databinding.HerBottomSheetChoosePhotoFromBinding
import com.minevex.her.models.feed.ImageSources

class ChoosePhotoFromBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the non-null getter below
     * throws if it is used outside that window.
     */
    private var _binding: HerBottomSheetChoosePhotoFromBinding? = null
    private val binding: HerBottomSheetChoosePhotoFromBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        HerBottomSheetChoosePhotoFromBinding.inflate(inflater).run {
            _binding = this
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check passes when there is no activity or it is truly finishing, so the callback
        // survives only a configuration change.
        if (activity?.isChangingConfigurations != true) {
            onPhotoFromListener = null
        }
    }

    private fun setupListeners() {
        binding.textViewFromGallery.setOnClickListener {
            invokeAndDismiss(ImageSources.GALLERY)
        }
        binding.textViewFromCamera.setOnClickListener {
            invokeAndDismiss(ImageSources.CAMERA)
        }
        binding.textViewFromFacebook.setOnClickListener {
            invokeAndDismiss(ImageSources.FACEBOOK)
        }
    }

    private fun invokeAndDismiss(imageSources: ImageSources) {
        // The listener runs before the dismissal; a null listener still lets the sheet close.
        onPhotoFromListener?.invoke(imageSources)
        dismiss()
    }

    companion object {

        /**
         * Kept static so it is not lost on recreation, but shared, so each newInstance call
         * replaces the callback of any earlier sheet.
         */
        private var onPhotoFromListener: ((ImageSources) -> Unit)? = null

        fun newInstance(onPhotoFromListener: (ImageSources) -> Unit) =
            ChoosePhotoFromBottomSheet().also {
                this.onPhotoFromListener = onPhotoFromListener
            }

        val TAG: String = ChoosePhotoFromBottomSheet::class.java.simpleName
    }
}
