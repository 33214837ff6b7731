/*
 * Renders one tutorial page from a TutorialScreen carried in the fragment arguments. newInstance
 * stores the screen as a serializable argument, and the lazy tutorialScreen reads it back. Once
 * the binding exists, onViewCreated passes the screen to displayData. Button taps are forwarded to
 * ctaClickListener, which the hosting adapter sets.
 */
package com.minevex.coreui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.databinding.FragmentTutorialBinding
import com.minevex.coreui.extensions.setVisible

class TutorialFragment : Fragment() {

    private var _binding: FragmentTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroy. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    var ctaClickListener: (() -> Unit)? = null

    private val tutorialScreen: TutorialScreen? by lazy {
        // Yields null when arguments are absent or hold another type. In that case onViewCreated
        // leaves the layout unfilled.
        arguments?.getSerializable(ARG_SCREEN_DATA) as? TutorialScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialScreen?.let { displayData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun displayData(screen: TutorialScreen) {
        with(binding) {
            tutorialIconImage.setImageResource(screen.icon)
            tutorialTitleText.text = screen.title
            tutorialSubtitleText.text = screen.subtitle
            tutorialButton.setText(screen.buttonText)
            // The listener is looked up at tap time, so one assigned after binding still takes
            // effect.
            tutorialButton.setOnClickListener { ctaClickListener?.invoke() }

            // INVISIBLE keeps the button's space, so the layout does not shift when it appears.
            // For example, 5000 on the second page reveals it five seconds after binding.
            if (screen.delayCtaVisibilityMillis > 0) {
                tutorialButton.visibility = View.INVISIBLE
                tutorialButton.postDelayed({
                    tutorialButton.visibility = View.VISIBLE
                }, screen.delayCtaVisibilityMillis)
            }

            screen.mainImageResource?.let { resource ->
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        Glide
                            .with(root)
                            .load(resource)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(tutorialBodyImage)
                    }
                }
            }

            // The third screen built by TutorialActivity sets this, and its archiveDays carries
            // the daysToArchive passed to getIntent.
            if (screen.enableEmbeddedArchiveView) {
                tutorialArchiveButton.setVisible()
                tutorialArchiveButton.setArchiveDays(screen.archiveDays)
            }
        }
    }

    companion object {
        private const val ARG_SCREEN_DATA = "screen_data"

        fun newInstance(data: TutorialScreen) =
            TutorialFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SCREEN_DATA, data)
                }
            }
    }
}
