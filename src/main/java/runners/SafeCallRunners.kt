package runners

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs block on dispatcher and returns its outcome as a Result: a thrown exception becomes a
 * failure, except cancellation, which is rethrown so the calling coroutine still stops.
 */
suspend fun <T> CoroutineDispatcher.runSuspendableSafeCall(block: suspend () -> T): Result<T> =
    withContext(this) {
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("runSuspendableSafeCallOn")
suspend fun <T> runSuspendableSafeCall(dispatcher: CoroutineDispatcher, block: suspend () -> T): Result<T> =
    dispatcher.runSuspendableSafeCall(block)
