/*
 * Contract for the in-app review prompt: building two dialogs wired to caller actions, deciding
 * asynchronously whether to ask, and launching the review flow.
 */
package com.minevex.core_android.inappreview

import android.app.Activity
import androidx.fragment.app.DialogFragment

interface InAppReviewHandler {

    fun getSorryToHearThatDialog(
        onPrimaryAction: () -> Unit,
    ): DialogFragment

    fun getAreYourEnjoyingHerDialog(
        onPrimaryAction: () -> Unit,
        onNegativeAction: () -> Unit,
    ): DialogFragment

    suspend fun shouldAskForAppReview(hasRepliedToChat: Boolean = false): Boolean
    fun requestReviewFlow(activity: Activity)
}
