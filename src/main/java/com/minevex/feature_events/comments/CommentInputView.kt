/*
 * Runs a comment composer in which non-blank text or an attached photo enables the send button.
 * The text watcher, the preview's remove button and setImagePreview each recompute that state. The
 * host wires the send and camera clicks, reads the photo through getImagePreviewUri and resets the
 * row with invalidateAllElements.
 */
package com.minevex.feature_events.comments

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.calmetec.feature_events.databinding.CommentInputViewBinding
import com.minevex.coreui.extensions.withGlide

class CommentInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleRes) {

    /**
     * Holds the attached photo, or null when there is none; a photo alone keeps send enabled even
     * with empty text.
     */
    private var currentImageUri: Uri? = null
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding: CommentInputViewBinding = CommentInputViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        enableImageViewSend(false)
        binding.linearLayoutContainer.visibility = View.GONE

        binding.editTextMessageContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // Whitespace-only input counts as empty: "  " with no photo disables send,
                    // while the same text with a photo attached keeps it enabled.
                    val trimmedText = editable?.toString().orEmpty().trim()
                    val enableSend = trimmedText.isNotEmpty() || currentImageUri != null
                    enableImageViewSend(enableSend)
                }
            })

        binding.imageViewRemovePreview.setOnClickListener {
            // Clearing the Glide target cancels any load still in flight, so a late result cannot
            // refill the preview after removal.
            Glide.with(binding.imageViewPreview.context).clear(binding.imageViewPreview)
            binding.imageViewPreview.setImageDrawable(null)
            binding.linearLayoutContainer.visibility = View.GONE
            this.currentImageUri = null
            enableImageViewSend(binding.editTextMessageContent.text.toString().trim().isNotEmpty())
        }
    }

    private fun enableImageViewSend(enable: Boolean) {
        binding.imageViewSend.isEnabled = enable
        binding.imageViewSend.alpha = if (enable) 1f else 0.5f
    }

    fun setOnSendCommentListener(action: (comment: String) -> Unit) {
        binding.imageViewSend.setOnClickListener {
            // Passes the text untrimmed; an attached photo is not included and must be read
            // through getImagePreviewUri.
            action(binding.editTextMessageContent.text.toString())
        }
    }

    fun setOnAddPhotoClickListener(action: () -> Unit) {
        binding.imageViewCamera.setOnClickListener { action() }
    }

    fun invalidateAllElements() {
        enableImageViewSend(false)
        currentImageUri = null
        binding.editTextMessageContent.clearFocus()
        // The photo is cleared first so the text watcher, fired by this setText, sees no photo and
        // keeps send disabled.
        binding.editTextMessageContent.setText("")
        binding.imageViewPreview.setImageDrawable(null)
        binding.linearLayoutContainer.visibility = View.GONE
    }

    fun setImagePreview(photoUri: Uri) {
        enableImageViewSend(true)
        currentImageUri = photoUri
        withGlide {
            binding.linearLayoutContainer.visibility = View.VISIBLE
            load(photoUri)
                .into(binding.imageViewPreview)
        }
    }

    fun getImagePreviewUri() = currentImageUri
}
