/*
 * Shows up to three photos in blurred cards beside a like counter, assigning the photos to the
 * cards in random order on each setPhotos call.
 */
package com.minevex.coreui.modal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.databinding.BlurredCircledPhotosBinding
import com.minevex.coreui.extensions.applyHighBlur
import com.minevex.coreui.extensions.loadSmall
import com.minevex.coreui.extensions.withGlide

class BlurredCircledPhotosView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: BlurredCircledPhotosBinding =
        BlurredCircledPhotosBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLikesCounter(value: Int) {
        // Counts above 99 are capped, so 150 shows " 99+" and 7 shows " 7"; both keep the leading
        // space.
        binding.textViewLikeCounter.text = if (value > 99) " 99+" else " $value"
    }

    @SuppressLint("CheckResult")
    fun setPhotos(photos: ArrayList<String>) {
        withGlide {
            // zip pairs the three image views with a shuffled copy of photos and stops at the
            // shorter list, so five photos load three of them at random, while two photos leave
            // imageViewEnd without a new load.
            listOf(
                binding.imageViewStart,
                binding.imageViewCenter,
                binding.imageViewEnd,
            ).zip(photos.toList().shuffled())
                .forEach { (imageView, photo) ->
                    loadSmall(photo)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
            // The three cards are blurred after the loads are queued, however many photos were
            // given.
            binding.cardViewStart.applyHighBlur()
            binding.cardViewInnerInnerCenter.applyHighBlur()
            binding.cardViewEnd.applyHighBlur()
        }
    }
}
