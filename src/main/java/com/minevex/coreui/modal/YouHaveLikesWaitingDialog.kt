/*
 * Full-screen DialogFragment that shows how many likes are waiting, with blurred photos and three
 * buttons. The count and the photo list come from the arguments set in newInstance and are read
 * lazily. Callers register the see-who and dismiss actions through the two setters before showing
 * it. Every exit, the back key included, goes through dismiss(), which runs the dismiss action
 * first.
 */
package com.minevex.coreui.modal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.minevex.coreui.R
import com.minevex.coreui.databinding.DialogYouHaveLikesWaitingBinding

class YouHaveLikesWaitingDialog : DialogFragment() {

    /**
     * Read through getSerializable: the Int stored by putInt comes back boxed, and a missing or
     * non-Int value gives 0.
     */
    private val likesCounter by lazy {
        when (val counterParam = arguments?.getSerializable(ARG_LIKES_COUNTER)) {
            is Int -> counterParam
            else -> 0
        }
    }

    /**
     * A missing or non-list argument gives an empty list.
     */
    private val photos by lazy {
        when (val photosModel = arguments?.getSerializable(ARG_PHOTOS)) {
            is ArrayList<*> -> photosModel as ArrayList<String>
            else -> arrayListOf()
        }
    }

    /**
     * Plain fields rather than arguments, so they exist only on this instance and stay null until
     * the setters are called.
     */
    private var onSeeWhoLikesYouClick: (() -> Unit)? = null
    private var onDismissClick: (() -> Unit)? = null

    private var _binding: DialogYouHaveLikesWaitingBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val ARG_LIKES_COUNTER = "ARG_LIKES_COUNTER"
        private const val ARG_PHOTOS = "ARG_PHOTOS"

        fun newInstance(likesCounter: Int, photos: ArrayList<String>) = YouHaveLikesWaitingDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_LIKES_COUNTER, likesCounter)
                putStringArrayList(ARG_PHOTOS, photos)
            }
        }
    }

    fun onSeeWhoLikesYouClick(action: () -> Unit) {
        this.onSeeWhoLikesYouClick = action
    }

    fun onDismissClick(action: () -> Unit) {
        this.onDismissClick = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogYouHaveLikesWaitingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        handleBackButtonPresses()

        binding.textViewBody.text = getString(R.string.you_have_likes_waiting_body, likesCounter)

        binding.blurredCircledPhotos.setPhotos(photos)
        binding.blurredCircledPhotos.setLikesCounter(likesCounter)
    }

    override fun onResume() {
        super.onResume()
        adjustDialogSize()
    }

    /**
     * Clicks on all three buttons and the back key arrive here, so onDismissClick runs on each of
     * those exits.
     */
    override fun dismiss() {
        onDismissClick?.invoke()
        super.dismiss()
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }

        binding.textViewNotNow.setOnClickListener {
            dismiss()
        }

        // The see-who action runs before dismiss(), so both actions fire, in that order.
        binding.textViewSeeWhoLikesYou.setOnClickListener {
            onSeeWhoLikesYouClick?.invoke()
            dismiss()
        }
    }

    private fun adjustDialogSize() {
        val params = WindowManager.LayoutParams()
        // Starts from the window's current attributes, so only the width, height and background
        // change.
        params.copyFrom(dialog?.window?.attributes)

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        context?.resources?.let {
            dialog?.window?.apply {
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
                attributes = params
            }
        }
    }

    private fun handleBackButtonPresses() {
        // Turns off the default back-to-cancel, so back is handled only by the key listener below.
        isCancelable = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Reacting only to ACTION_UP means one press triggers one close, routed through
                // the close button's listener into dismiss().
                binding.imageViewClose.performClick()
            }
            return@setOnKeyListener false
        }
    }
}
