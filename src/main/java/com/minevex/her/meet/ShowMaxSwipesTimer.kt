package com.minevex.her.meet

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.minevex.coreui.emptystates.EmptyStateWithTimerView

/**
 * Suspends until the activity is destroyed; startTimer runs again on each resume.
 */
suspend fun showMaxSwipesTimer(
    activity: AppCompatActivity,
    view: EmptyStateWithTimerView
) {
    // Runs the timer only while the activity is resumed
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        view.startTimer()
    }
}
