/*
 * Binds one UserCardUi into a RecyclerView row: name, age and verified badge, then one status line
 * chosen by priority, then the photo through Glide, blurred when the card is blurred. Taps report
 * the row's adapter position through the onClick callback, which by default does nothing.
 */
package com.minevex.feature_alllikes.alllikes.adapter

import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.R
import com.minevex.coreui.extensions.distanceText
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.loadSmall
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.feature_alllikes.databinding.UserCardViewHolderBinding

import jp.wasabeef.glide.transformations.BlurTransformation

class UserCardViewHolder(
    private val binding: UserCardViewHolderBinding,
    private val onClick: (Int) -> Unit = {}
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserCardType.UserCardUi) {
        with(binding) {
            val context = root.context

            root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays current
                // after items move; it can be RecyclerView.NO_POSITION while the row is being
                // removed.
                onClick(adapterPosition)
            }

            // The trailing comma and space join the name to the separate age view, so age 27 reads
            // as "<name>, 27".
            textViewName.text = "${item.name}, "
            textViewAge.text = item.age.toString()
            imageViewVerified.isVisible = item.isVerified
            // When the card is blurred, cardViewName is shown and the name text is hidden through
            // setInvisible.
            cardViewName.isVisible = item.isBlurred
            if (item.isBlurred) {
                textViewName.setInvisible()
            } else {
                textViewName.setVisible()
            }

            // A non-empty matching intent comes first, then online status, then distance. Each
            // branch sets the visibility of all three views, so a recycled row keeps no stale
            // state.
            if (item.matchingIntent.isNotEmpty()) {
                textViewRecentlyOnline.text = item.matchingIntent
                imageViewLocationOrLookingFor.setImageDrawable(
                    context.getDrawableCompat(R.drawable.search_looking_for_magnifier)
                )
                imageViewLocationOrLookingFor.isVisible = true
                textViewRecentlyOnline.isVisible = true
                imageViewStatus.isVisible = false

            } else {

                if (item.isOnline) {
                    imageViewStatus.isVisible = true
                    imageViewLocationOrLookingFor.isVisible = false
                    textViewRecentlyOnline.isVisible = false
                } else {
                    // Offline with no intent: distance is formatted in the units that isMetric
                    // selects.
                    textViewRecentlyOnline.text = item.distance.distanceText(context, item.isMetric)
                    imageViewLocationOrLookingFor.setImageDrawable(
                        context.getDrawableCompat(R.drawable.ic_location_distance_outline)
                    )
                    imageViewLocationOrLookingFor.isVisible = true
                    textViewRecentlyOnline.isVisible = true
                    imageViewStatus.isVisible = false
                }
            }

            imageViewUserPhoto.loadProfile(item.photoUrl, item.isBlurred)
        }
    }

    // Blurred cards get BlurTransformation with radius 25 and sampling 4. Other cards call
    // dontTransform, so no transformation is applied.
    private fun ImageView.loadProfile(url: String, isBlurred: Boolean) {

        Glide.with(this).loadSmall(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply {
                if (isBlurred) {
                    transform(BlurTransformation(25, 4))
                } else {
                    dontTransform()
                }
            }.into(this)
    }
}
