/*
 * Fills a featured-like card from plain values. A super-like swaps the plain background for a
 * gradient and an indicator. The profile header gets the name, distance, relationship and online
 * state, Glide loads the cover photo, and the verified badge is set or cleared. A separate call
 * shows up to two stacked cards behind the profile to show how many featured likes remain.
 */
package com.minevex.feature_alllikes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.R
import com.minevex.coreui.extensions.loadLarge
import com.minevex.coreui.extensions.withGlide
import com.minevex.feature_alllikes.databinding.FeaturedLikeCardBinding
import com.minevex.her.models.users.VerifiedStatus

class FeaturedLikeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this card
     * while it is being constructed.
     */
    private val binding = FeaturedLikeCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFeaturedLikeProperties(
        nameAndAge: String,
        distance: Double,
        isMetric: Boolean,
        relationship: String,
        coverPhoto: String,
        isOnline: Boolean,
        isVerified: Boolean,
        isSuperLike: Boolean
    ) {
        // The gradient and the indicator show exactly when the plain background is hidden, so
        // these three flags must always change together.
        binding.imageViewSuperlikeGradient.isVisible = isSuperLike
        binding.viewBackground.isGone = isSuperLike
        binding.includedWildflowerIndicator.root.isVisible = isSuperLike

        binding.profileHeader.apply {
            setNameAndAge(nameAndAge)
            setDistance(distance, isMetric)
            setSecondaryInfo(relationship, R.drawable.search_looking_for_magnifier)
            setOnlineStats(isOnline)
        }
        // Glide replaces any earlier request on the same ImageView, so calling again with a new
        // cover URL does not leave the old image loading into it.
        withGlide {
            loadLarge(coverPhoto)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
        }

        // When isVerified is false, the badge image is cleared, as on a fresh card; when true,
        // the icon always gets the VERIFIED status from an otherwise empty VerifiedStatus.
        if (isVerified) {
            binding.profileHeader.setVerifiedIcon(
                VerifiedStatus.empty().copy(
                    status = VerifiedStatus.Status.VERIFIED
                ).status
            )
        } else {
            binding.profileHeader.findViewById<ImageView>(R.id.imageViewVerified).setImageDrawable(null)
        }
    }

    fun setCardIndicator(featuredLikesLeft: Int) {
        // For example, 3 or more left shows both back cards, 2 shows only the first, and 1 or
        // fewer shows none.
        binding.cardViewBehindProfile1.isVisible = featuredLikesLeft >= 2
        binding.cardViewBehindProfile2.isVisible = featuredLikesLeft >= 3
    }
}
