/*
 * Shows the large like button and plays a like animation once per item. A liked item that has not
 * yet animated runs the animation, which ends on the selected drawable. Later binds of that item
 * show the selected drawable directly. An unliked item shows the unselected drawable and reports
 * taps.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.minevex.feature_profile.R
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderLikeButtonBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick

internal class ViewHolderLikeButton(
    private val onLikeButtonClick: (ProfileAdapterItemClick) -> Unit,
    private val binding: ViewHolderLikeButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded once per holder and reused across binds, which is why bind calls reset() before
     * starting it again.
     */
    private val likeAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.like)

    fun bind(likeItem: SelfProfileItem.LikeButton) = binding.run {

        if (likeItem.likedByUser) {
            if (!likeItem.hasPlayedAnimation) {
                likeAnimation.reset()
                imageButtonLike.startAnimation(likeAnimation)
                likeAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // The flag is written onto the item object itself, so a rebind of the same
                        // item during or after the animation takes the static branch.
                        likeItem.hasPlayedAnimation = true
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        likeItem.hasPlayedAnimation = true
                        imageButtonLike.setImageResource(R.drawable.like_selected_big)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else {
                imageButtonLike.setImageResource(R.drawable.like_selected_big)
            }
            // Clearing the listener makes the liked state ignore taps.
            imageButtonLike.setOnClickListener(null)
        } else {
            imageButtonLike.setImageResource(R.drawable.like_unselected_big)
            imageButtonLike.setOnClickListener {
                // adapterPosition is read at tap time, so the position reported is the holder's
                // current one, not the one it had at bind.
                onLikeButtonClick(ProfileAdapterItemClick.LikeButtonClick(adapterPosition))
            }
        }
    }

}
