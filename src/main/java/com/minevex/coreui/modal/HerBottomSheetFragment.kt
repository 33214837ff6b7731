/*
 * Shows a bottom sheet with an optional top icon, background image, title, subtitle and up to two
 * buttons, all configured through fragment arguments. The two companion factories put resource ids
 * and strings into a Bundle and store the click and dismiss lambdas straight on the new instance.
 * Lazy properties read those arguments back, and onViewCreated runs one setup step per view, each
 * acting only when its argument is present. The callbacks live in plain fields, not in the Bundle,
 * so they are not restored with the arguments. The view binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.minevex.coreui.modal

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerBottomSheetFragmentBinding
import com.minevex.coreui.extensions.setVisible

class HerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The factories write ints with putInt, and getSerializable returns them boxed. The safe cast
     * gives null when the key is absent or holds another type. Because the value is lazy, it is
     * read once, on first access, so arguments must already be set by then.
     */
    private val imageIconResource: Int? by lazy {
        arguments?.getSerializable(ARG_IMAGE_ICON_RESOURCE) as? Int
    }

    private val imageBackgroundResource: Int? by lazy {
        arguments?.getSerializable(ARG_IMAGE_BACKGROUND_RESOURCE) as? Int
    }

    private val titleResource: Int? by lazy {
        arguments?.getSerializable(ARG_TITLE_RESOURCE) as? Int
    }

    /**
     * The factories fill this from putString, so only getInstanceWithContent can supply it.
     */
    private val titleText: String? by lazy {
        arguments?.getSerializable(ARG_TITLE_TEXT) as? String
    }

    private val subtitleResource: Int? by lazy {
        arguments?.getSerializable(ARG_SUBTITLE_RESOURCE) as? Int
    }

    private val subtitleText: String? by lazy {
        arguments?.getSerializable(ARG_SUBTITLE_TEXT) as? String
    }

    private val primaryResource: Int? by lazy {
        arguments?.getSerializable(ARG_PRIMARY_RESOURCE) as? Int
    }

    /**
     * This is read from ARG_CTA_TEXT, which getInstanceWithContent fills from its
     * primaryButtonText parameter.
     */
    private val primaryText: String? by lazy {
        arguments?.getSerializable(ARG_CTA_TEXT) as? String
    }

    private val secondaryResource: Int? by lazy {
        arguments?.getSerializable(ARG_SECONDARY_RESOURCE) as? Int
    }

    /**
     * The factory leaves this key out when the caller passes null. Here the value then falls back
     * to the same drawable the factory uses as its default, so the button always has a style.
     */
    private val primaryButtonStyle: Int by lazy {
        arguments?.getSerializable(ARG_PRIMARY_BUTTON_STYLE) as? Int ?: R.drawable.button_selector_primary_rounded
    }

    private val secondaryButtonStyle: Int by lazy {
        arguments?.getSerializable(ARG_SECONDARY_BUTTON_STYLE) as? Int ?: R.drawable.button_selector_secondary_rounded
    }

    private val primaryButtonTextColor: Int by lazy {
        arguments?.getSerializable(ARG_PRIMARY_BUTTON_TEXT_COLOR) as? Int ?: R.color.white
    }

    private val secondaryButtonTextColor: Int by lazy {
        arguments?.getSerializable(ARG_SECONDARY_BUTTON_TEXT_COLOR) as? Int ?: R.color.black
    }

    /**
     * Backing field for the binding. It is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: HerBottomSheetFragmentBinding? = null
    /**
     * Throws if it is read while no view exists, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private var onDismiss: (() -> Unit)? = null
    private var primaryCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = HerBottomSheetFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each step touches only its own view and skips when its argument is missing, so
        // reordering these calls does not change the result.
        setupPrimaryButton()
        setupSecondaryButton()
        setupSmallIcon()
        setupBackground()
        setupTitle()
        setupSubtitle()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // DialogFragment.dismiss() also ends up here. After a button tap, that button's callback
        // therefore runs first and onDismiss runs next.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Replaces any primary callback passed to the factory. The click listener reads the field at
     * click time, so calling this any time before the click takes effect.
     */
    fun setPrimaryCallback(primaryCallback: () -> Unit) {
        this.primaryCallback = primaryCallback
    }

    fun setSecondaryCallback(secondaryCallback: () -> Unit) {
        this.secondaryCallback = secondaryCallback
    }

    private fun setupPrimaryButton() {
        // The string resource wins over plain text. If both primaryButtonResource and
        // primaryButtonText are given, the resource's string is shown. If neither is given, the
        // button gets no style, text or listener.
        val text = primaryResource?.let(::getText)?.toString() ?: primaryText
        if (text != null) {
            // The style and color are resource ids, resolved against the current context here
            // rather than when the arguments were stored.
            binding.modalPrimaryButton.background = ContextCompat.getDrawable(requireContext(), primaryButtonStyle)
            binding.modalPrimaryButton.setTextColor(ContextCompat.getColor(requireContext(), primaryButtonTextColor))
            binding.modalPrimaryButton.setVisible()
            binding.modalPrimaryButton.text = text
            binding.modalPrimaryButton.setOnClickListener {
                // The callback runs before dismiss(), so it still runs while the fragment's view
                // exists.
                primaryCallback?.invoke()
                dismiss()
            }
        }
    }

    private fun setupSecondaryButton() {
        // Unlike the primary button, this button accepts only a string resource. With no resource,
        // it stays untouched and has no listener.
        secondaryResource?.let { resource ->
            binding.modalSecondaryButton.background = ContextCompat.getDrawable(requireContext(), secondaryButtonStyle)
            binding.modalSecondaryButton.setTextColor(ContextCompat.getColor(requireContext(), secondaryButtonTextColor))
            binding.modalSecondaryButton.setVisible()
            binding.modalSecondaryButton.setText(resource)
            binding.modalSecondaryButton.setOnClickListener {
                secondaryCallback?.invoke()
                dismiss()
            }
        }
    }

    private fun setupSmallIcon() {
        // No icon argument means an early return, and the icon view is left as the layout defines
        // it.
        val resource = imageIconResource ?: return
        binding.modalTopIconImageView.setVisible()
        // The view is already made visible before this point, so if the context is null the view
        // stays visible with no image loaded.
        context?.let { context ->
            Glide.with(context)
                .load(resource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.modalTopIconImageView)
        }
    }

    private fun setupBackground() {
        // Same flow as setupSmallIcon, applied to the background image view.
        val resource = imageBackgroundResource ?: return
        binding.modalTopBackgroundImageView.setVisible()
        context?.let { context ->
            Glide.with(context)
                .load(resource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.modalTopBackgroundImageView)
        }
    }

    private fun setupTitle() {
        // If both titleResource and titleText are present, the resource is applied first and the
        // text then overwrites it, so the text is shown. This is the reverse of the primary
        // button, where the resource wins.
        titleResource?.let { textResId ->
            binding.modalTitleTextView.setVisible()
            binding.modalTitleTextView.setText(textResId)
        }
        titleText?.let { text ->
            binding.modalTitleTextView.setVisible()
            binding.modalTitleTextView.text = text
        }
    }

    private fun setupSubtitle() {
        subtitleResource?.let { textResId ->
            binding.modalSubtitleTextView.setVisible()
            binding.modalSubtitleTextView.setText(textResId)
            // Makes any link spans in the subtitle clickable. It is set in both branches so links
            // work whichever source supplied the subtitle.
            binding.modalSubtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        subtitleText?.let { text ->
            binding.modalSubtitleTextView.setVisible()
            binding.modalSubtitleTextView.text = text
            binding.modalSubtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * The argument keys are private, so only the factories below write them.
         */
        private const val ARG_PRIMARY_BUTTON_STYLE = "ARG_PRIMARY_BUTTON_STYLE"
        private const val ARG_SECONDARY_BUTTON_STYLE = "ARG_SECONDARY_BUTTON_STYLE"
        private const val ARG_PRIMARY_BUTTON_TEXT_COLOR = "ARG_PRIMARY_BUTTON_TEXT_COLOR"
        private const val ARG_SECONDARY_BUTTON_TEXT_COLOR = "ARG_SECONDARY_BUTTON_TEXT_COLOR"

        private const val ARG_IMAGE_ICON_RESOURCE = "ARG_IMAGE_ICON_RESOURCE"
        private const val ARG_IMAGE_BACKGROUND_RESOURCE = "ARG_IMAGE_BACKGROUND_RESOURCE"
        private const val ARG_TITLE_RESOURCE = "ARG_TITLE_RESOURCE"
        private const val ARG_SUBTITLE_RESOURCE = "ARG_SUBTITLE_RESOURCE"
        private const val ARG_PRIMARY_RESOURCE = "ARG_PRIMARY_RESOURCE"
        private const val ARG_SECONDARY_RESOURCE = "ARG_SECONDARY_RESOURCE"

        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_SUBTITLE_TEXT = "ARG_SUBTITLE_TEXT"
        private const val ARG_CTA_TEXT = "ARG_CTA_TEXT"

        // Simple name of the fragment class
        val TAG: String = HerBottomSheetFragment::class.java.simpleName

        /**
         * Builds a sheet from resource ids only. Null parameters are left out of the Bundle, so
         * the matching lazy property reads null, or its default for styles and colors. getInstance
         * never writes title, subtitle or button text strings.
         */
        fun getInstance(
            imageIconResource: Int? = null,
            imageBackgroundResource: Int? = null,
            titleResource: Int? = null,
            subtitleResource: Int? = null,
            primaryButtonResource: Int? = null,
            secondaryButtonResource: Int? = null,
            primaryButtonStyle: Int? = R.drawable.button_selector_primary_rounded,
            secondaryButtonStyle: Int? = R.drawable.button_selector_secondary_rounded,
            primaryButtonTextColor: Int? = R.color.white,
            secondaryButtonTextColor: Int? = R.color.black,
            primaryCallback: (() -> Unit)? = null,
            secondaryCallback: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
        ): HerBottomSheetFragment {
            val fragment = HerBottomSheetFragment()
            // The apply block adds only non-null values, so a key's presence alone tells the setup
            // steps which views to show.
            val bundle = Bundle().apply {
                imageIconResource?.let { putInt(ARG_IMAGE_ICON_RESOURCE, it) }
                imageBackgroundResource?.let { putInt(ARG_IMAGE_BACKGROUND_RESOURCE, it) }
                titleResource?.let { putInt(ARG_TITLE_RESOURCE, it) }
                subtitleResource?.let { putInt(ARG_SUBTITLE_RESOURCE, it) }
                primaryButtonResource?.let { putInt(ARG_PRIMARY_RESOURCE, it) }
                secondaryButtonResource?.let { putInt(ARG_SECONDARY_RESOURCE, it) }
                primaryButtonStyle?.let { putInt(ARG_PRIMARY_BUTTON_STYLE, it) }
                secondaryButtonStyle?.let { putInt(ARG_SECONDARY_BUTTON_STYLE, it) }
                primaryButtonTextColor?.let { putInt(ARG_PRIMARY_BUTTON_TEXT_COLOR, it) }
                secondaryButtonTextColor?.let { putInt(ARG_SECONDARY_BUTTON_TEXT_COLOR, it) }
            }
            // The lambdas are assigned to fields and not to the Bundle, because a Bundle cannot
            // carry them.
            fragment.apply {
                arguments = bundle
                this.primaryCallback = primaryCallback
                this.secondaryCallback = secondaryCallback
                this.onDismiss = onDismiss
            }
            return fragment
        }

        /**
         * Builds a sheet that takes the title, subtitle and primary button label as strings. It
         * writes no background image, title resource, subtitle resource or secondary button
         * resource, so those setup steps are skipped for sheets built here.
         */
        fun getInstanceWithContent(
            imageIconResource: Int? = null,
            primaryButtonResource: Int? = null,
            primaryButtonStyle: Int? = R.drawable.button_selector_primary_rounded,
            secondaryButtonStyle: Int? = R.drawable.button_selector_secondary_rounded,
            primaryButtonTextColor: Int? = R.color.white,
            secondaryButtonTextColor: Int? = R.color.black,
            titleText: String? = null,
            subtitleText: String? = null,
            primaryButtonText: String? = null,
            primaryCallback: (() -> Unit)? = null,
            secondaryCallback: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
        ): HerBottomSheetFragment {
            val fragment = HerBottomSheetFragment()
            val bundle = Bundle().apply {
                imageIconResource?.let { putInt(ARG_IMAGE_ICON_RESOURCE, it) }
                primaryButtonResource?.let { putInt(ARG_PRIMARY_RESOURCE, it) }
                titleText?.let { putString(ARG_TITLE_TEXT, it) }
                subtitleText?.let { putString(ARG_SUBTITLE_TEXT, it) }
                // Stored under ARG_CTA_TEXT. If primaryButtonResource is also passed, the resource
                // takes priority when the button is set up.
                primaryButtonText?.let { putString(ARG_CTA_TEXT, it) }
                primaryButtonStyle?.let { putInt(ARG_PRIMARY_BUTTON_STYLE, it) }
                secondaryButtonStyle?.let { putInt(ARG_SECONDARY_BUTTON_STYLE, it) }
                primaryButtonTextColor?.let { putInt(ARG_PRIMARY_BUTTON_TEXT_COLOR, it) }
                secondaryButtonTextColor?.let { putInt(ARG_SECONDARY_BUTTON_TEXT_COLOR, it) }
            }
            fragment.apply {
                arguments = bundle
                this.primaryCallback = primaryCallback
                this.secondaryCallback = secondaryCallback
                this.onDismiss = onDismiss
            }
            return fragment
        }
    }
}
