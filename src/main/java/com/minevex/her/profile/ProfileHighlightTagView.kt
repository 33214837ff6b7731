/*
 * Shows up to three profile values as text tags, each with an optional icon loaded from a URL.
 * buildView keeps the first three values and drops those with empty display text. It pairs the
 * rest, in order, with the three fixed tag views. setupTag sets the text, makes the tag visible
 * and loads the icon through Glide as the tag's left compound drawable. Tags left without a value
 * are not changed here.
 */
package com.minevex.her.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minevex.her.R
import com.minevex.her.databinding.ProfileHightlightTagViewBinding
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.util.withGlide

class ProfileHighlightTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ProfileHightlightTagViewBinding =
        ProfileHightlightTagViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Order matters: zip pairs the n-th remaining value with the n-th view here.
     */
    private val tags: List<AppCompatTextView> = listOf(
        binding.firstTag,
        binding.secondTag,
        binding.thirdTag,
    )

    fun buildView(profileValue: List<ProfileValue>) {
        // take runs before filter, so an empty entry uses up a slot. For example, [A, "", B, C]
        // becomes A, "", B and then A, B, so only two tags are filled and C is never shown.
        profileValue
            .take(MAX_TAG_ALLOWED_TO_DISPLAY)
            .filter { it.display.isNotEmpty() }
            .zip(tags) { value, tagView ->
                val iconUrl = value.iconUrl ?: ""
                val description = value.display
                setupTag( iconUrl, description, tagView)
            }
    }

    private fun setupTag(url: String, description: String, tag: TextView) {

        tag.text = description
        tag.isVisible = true

        if (url.isNotBlank()) {
            tag.withGlide { requestManager ->
                requestManager
                    .asDrawable()
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // setCompoundDrawables draws using the drawable's own bounds, so the
                            // icon is first sized to a grid2x square.
                            val iconSize = resources.getDimensionPixelSize(R.dimen.grid2x)
                            resource.setBounds(0, 0, iconSize, iconSize)
                            tag.setCompoundDrawables(resource, null, null, null)
                        }

                        // When the load is cleared, the icon is replaced by the placeholder Glide
                        // supplies.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            tag.setCompoundDrawables(placeholder, null, null, null)
                        }
                    } )
            }
        }

    }

    companion object {
        /**
         * Matches the number of tag views, so no value is lost in the zip that would not be cut
         * here already.
         */
        private const val MAX_TAG_ALLOWED_TO_DISPLAY = 3
    }

}
