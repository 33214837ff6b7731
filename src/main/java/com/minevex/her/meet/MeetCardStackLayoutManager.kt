/*
 * Sets up a card stack that can only be swiped horizontally, either by dragging or
 * programmatically, with two cards visible and no scaling of the card underneath. It also adds a
 * helper that builds the rewind animation, and it logs index errors during layout instead of
 * throwing them.
 */
package com.minevex.her.meet

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import timber.log.Timber

class MeetCardStackLayoutManager(
    context: Context?,
    listener: CardStackListener
) : CardStackLayoutManager(context, listener) {

    init {
        // A drag must pass a 0.5 ratio of the swipe distance to count as a swipe.
        setSwipeThreshold(0.5f)
        setCanScrollVertical(false)
        setCanScrollHorizontal(true)
        setDirections(Direction.HORIZONTAL)
        setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        setVisibleCount(2)
        // A scale interval of 1 keeps the card under the top one at full size.
        setScaleInterval(1f)
        setMaxDegree(30f)
    }

    /**
     * The index of the card swiped just before the current top card. It is -1 while the first card
     * is on top.
     */
    val previousTopPosition
        get() = topPosition - 1

    /**
     * By default the rewind runs from the given direction at normal duration with accelerating
     * motion.
     */
    fun setRewindAnimation(
        direction: Direction,
        durationEnum: Duration = Duration.Normal,
        interpolator: Interpolator = AccelerateInterpolator()
    ) {
        setRewindAnimationSetting(
            RewindAnimationSetting.Builder()
                .setDirection(direction)
                .setDuration(durationEnum.duration)
                .setInterpolator(interpolator)
                .build()
        )
    }

    // Layout can fail with an index error; log it instead of crashing
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is caught; any other exception still propagates.
            Timber.e(e, "Buggy recyclerview")
        }
    }
}
