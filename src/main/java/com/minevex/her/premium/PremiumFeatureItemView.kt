/*
 * Fills a single premium feature row with a title, a subtitle and an optional image loaded through
 * Glide with a cross-fade.
 */
package com.minevex.her.premium

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.her.R
import com.minevex.her.extensions.loadLarge
import com.minevex.her.models.subscription.PremiumFeature

@Suppress("UndocumentedPublicClass")
class PremiumFeatureItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each access runs a fresh findViewById on this view's children, and no lookup is cached.
     */
    private val premiumFeatureTitle: TextView
        get() = findViewById(R.id.premiumFeatureTitle)

    private val premiumFeatureDescription: TextView
        get() = findViewById(R.id.premiumFeatureDescription)

    private val premiumFeatureImage: ImageView
        get() = findViewById(R.id.premiumFeatureImage)

    fun setItem(item: PremiumFeature) {
        premiumFeatureTitle.text = item.copyTitle
        premiumFeatureDescription.text = item.copySubtitle
        // An empty image string skips loading, so the image view keeps whatever it showed before.
        if (item.image.isNotEmpty()) {
            Glide.with(this).loadLarge(item.image)
                .transition(DrawableTransitionOptions.withCrossFade()).into(premiumFeatureImage)
        }
    }
}
