/*
 * An image view for the first onboarding page. Every time it is attached to a window it loads its
 * step illustration through Glide, and this load sits inside notInEditMode.
 */
package com.minevex.her.feed.v3.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.minevex.her.R
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide

class OnBoardingPage1ImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            withGlide {
                // Disk caching is turned off, so this bundled drawable is decoded again on each
                // attach instead of being written to or read from Glide's disk cache.
                load(R.drawable.feed_onboarding_step_1)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ).into(this@OnBoardingPage1ImageView)
            }

        }
    }
}
