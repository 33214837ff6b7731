/*
 * Builds and shows a Material alert dialog around a shared modal view, set up through the nested
 * Builder. The Builder gathers image, title, subtitle, button texts, flags and callbacks, then
 * build passes them to the private constructor. displayModalDialog inflates the view, and any
 * button with text set gets a click handler. Each handler runs its callback with this instance and
 * then dismisses the dialog.
 */
package com.minevex.coreui.modal

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.databinding.ModalDialogBinding
import com.minevex.coreui.extensions.setVisible

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class HerModalDialog private constructor(
    private val imageResource: Int? = null,
    private val titleResource: Int? = null,
    private val subtitleResource: Int? = null,
    private val subtitleText: String? = null,
    private val primaryResource: Int? = null,
    private val secondaryResource: Int? = null,
    private val isCancelable: Boolean = true,
    private val isCloseButtonVisible: Boolean = true,
    private val primaryCallback: (HerModalDialog) -> Unit,
    private val secondaryCallback: (HerModalDialog) -> Unit = {},
    private val closeCallback: (HerModalDialog) -> Unit = {}
) {

    // Holds the currently shown dialog so dismiss can close it; it is null before display and
    // after dismissal.
    private var alertDialog: AlertDialog? = null

    fun displayModalDialog(context: Context) {
        // Skips showing only when the context is an Activity that is finishing; any other context
        // always proceeds.
        if ((context as? Activity)?.isFinishing != true) {
            alertDialog = MaterialAlertDialogBuilder(context)
                .setView(setupView(context))
                .setCancelable(isCancelable)
                .show()
        }
    }

    fun displayBottomSheetModal(context: Context) {
        TODO("display the same view but in a BottomSheetDialogFragment")
    }

    private fun setupView(context: Context): View {
        // A fresh binding on every display, so showing the dialog twice builds two separate views.
        val binding = ModalDialogBinding.inflate(LayoutInflater.from(context))

        // The close callback runs before dismissal, so it sees the dialog still showing.
        binding.modalView.setupResources(
            imageResource = imageResource,
            titleResource = titleResource,
            subtitleResource = subtitleResource,
            subtitleText = subtitleText,
            isCloseButtonVisible = isCloseButtonVisible,
            closeCallback = {
                closeCallback.invoke(this)
                dismiss()
            }
        )

        // A button is made visible and wired only when its text resource was set; otherwise its
        // layout state is left alone.
        primaryResource?.let {
            binding.modalPrimaryButton.setVisible()
            binding.modalPrimaryButton.setText(it)
            binding.modalPrimaryButton.setOnClickListener {
                // The callback gets this instance, then the dialog closes whatever the callback
                // did.
                primaryCallback.invoke(this)
                dismiss()
            }
        }

        secondaryResource?.let {
            binding.modalSecondaryButton.setVisible()
            binding.modalSecondaryButton.setText(it)
            binding.modalSecondaryButton.setOnClickListener {
                secondaryCallback.invoke(this)
                dismiss()
            }
        }

        return binding.root
    }

    private fun dismiss() {
        // Clearing the reference makes a repeated dismiss do nothing.
        alertDialog?.dismiss()
        alertDialog = null
    }

    @Suppress("UNUSED")
    class Builder {
        private var imageResource: Int? = null
        private var titleResource: Int? = null
        private var subtitleResource: Int? = null
        private var subtitleText: String? = null
        private var primaryButtonResource: Int? = null
        private var secondaryButtonResource: Int? = null
        private var isCancelable = true
        private var isCloseButtonVisible = true
        /**
         * Default no-op, so build works even when no primary callback is set.
         */
        private var primaryCallback: (HerModalDialog) -> Unit = {}
        private var secondaryCallback: (HerModalDialog) -> Unit = {}
        private var closeButtonCallback: (HerModalDialog) -> Unit = {}

        fun setImage(@DrawableRes img: Int) = apply { imageResource = img }
        fun setTitle(@StringRes title: Int) = apply { titleResource = title }
        fun setSubtitle(@StringRes title: Int) = apply { subtitleResource = title }
        fun setSubtitleText(text: String) = apply { subtitleText = text }
        fun setPrimaryButtonText(@StringRes ctaText: Int) = apply { primaryButtonResource = ctaText }
        fun setSecondaryButtonText(@StringRes subCtaText: Int) = apply { secondaryButtonResource = subCtaText }
        fun setPrimaryCallback(callback: (HerModalDialog) -> Unit) = apply { primaryCallback = callback }
        fun setSecondaryCallback(callback: (HerModalDialog) -> Unit) = apply { secondaryCallback = callback }
        fun setCloseButtonCallback(callback: (HerModalDialog) -> Unit) = apply { closeButtonCallback = callback }
        fun setIsCancelable(cancelable: Boolean) = apply { isCancelable = cancelable }
        fun setIsCloseButtonVisible(visible: Boolean) = apply { isCloseButtonVisible = visible }

        /**
         * Any field left unset keeps its default: null resources, both flags true and empty
         * callbacks.
         */
        fun build() = HerModalDialog(
            imageResource,
            titleResource,
            subtitleResource,
            subtitleText,
            primaryButtonResource,
            secondaryButtonResource,
            isCancelable,
            isCloseButtonVisible,
            primaryCallback,
            secondaryCallback,
            closeButtonCallback
        )
    }
}
