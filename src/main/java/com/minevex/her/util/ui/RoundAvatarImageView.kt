/*
 * Shows a round avatar, loaded from a URL or set to the app logo, with an optional super-like icon
 * and colored outline.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.minevex.coreui.databinding.RoundAvatarImageBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.R
import com.minevex.her.extensions.loadSmall

class RoundAvatarImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RoundAvatarImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The image load runs asynchronously while the outline is set at once. A super like shows the
     * icon and a wildflower stroke grid_quarter wide; otherwise the icon is gone and the stroke
     * width is 0, so a reused view drops an earlier outline.
     */
    fun displayAvatar(avatarUrl: String, isSuperLike: Boolean = false) {
        withGlide {
            loadSmall(avatarUrl)
                .apply(RequestOptions().placeholder(R.drawable.image_placeholder))
                .into(binding.imageViewAvatar)
        }

        val context = binding.cardViewAvatar.context
        if (isSuperLike) {
            binding.imageViewSuperLike.setVisible()
            binding.cardViewAvatar.setStrokeColor(context.getColorCompat(R.color.wildflower))
            binding.cardViewAvatar.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.grid_quarter)
        } else {
            binding.imageViewSuperLike.setGone()
            binding.cardViewAvatar.strokeWidth = 0
        }
    }

    /**
     * Only the image changes; the super-like icon and stroke keep whatever the last displayAvatar
     * call set.
     */
    fun displayHerLogo() {
        withGlide { load(R.drawable.her_logo).into(binding.imageViewAvatar) }
    }
}
