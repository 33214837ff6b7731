/*
 * Declares one suspend fetch of Bubbles wrapped in a Kotlin Result.
 */
package com.minevex.corecontracts.bubbles

import com.minevex.her.models.bubbles.Bubbles

interface BubblesRepository {
    suspend fun getBubbles(): Result<Bubbles>
}
