/*
 * Delivers feeling-created signals through an unbuffered channel, so notifyFeelingCreated suspends
 * until a collector takes the signal, and each signal reaches only one collector.
 */
package com.minevex.her.profile.feelings.notifier

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class FeelingCreatedNotifierImpl @Inject constructor(): FeelingCreatedNotifier {

    private val _onFeelingCreated = Channel<Unit>()

    override val onFeelingCreated = _onFeelingCreated.receiveAsFlow()

    override suspend fun notifyFeelingCreated() {
        _onFeelingCreated.send(Unit)
    }

}
