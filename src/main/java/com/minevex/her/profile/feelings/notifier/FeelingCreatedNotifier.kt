/*
 * Declares a stream of feeling-created signals and a suspending call to emit one.
 */
package com.minevex.her.profile.feelings.notifier

import kotlinx.coroutines.flow.Flow

interface FeelingCreatedNotifier {

    val onFeelingCreated : Flow<Unit>

    suspend fun notifyFeelingCreated()

}
