/*
 * Wraps the server's completion steps and maps each one to a ProfileCompletionStep, keeping list
 * order.
 */
package com.minevex.her.profiles

import com.minevex.her.login.GsonCompletionStep
import com.minevex.her.models.login.ProfileCompletionStep

data class GsonProfileCompletionResponse(val completion_steps: List<GsonCompletionStep>) {
    fun toProfileCompletionStepList(): List<ProfileCompletionStep> = completion_steps.map { it.toCompletionStep() }
}
