package com.mirivan.api

import com.mirivan.Nami
import com.mirivan.api.request.ImpressionRequest
import com.mirivan.internal.NamiLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

/**
 * Outcome of one call to the Nami service.
 */
internal sealed class ApiResult<out T>

internal data class ApiSuccess<T>(val body: T?) : ApiResult<T>()

internal data class ApiError(val code: Int?, val message: String?) : ApiResult<Nothing>()

/**
 * Turns each HTTP response into an [ApiSuccess] (2xx) or an [ApiError].
 */
internal fun <T> ApiFlowAdapter(responses: Flow<Response<T>>): Flow<ApiResult<T>> = responses.map { response ->
    if (response.isSuccessful) ApiSuccess(response.body()) else ApiError(response.code(), response.message())
}

/**
 * For Flow.catch: a call that threw (no network, unreadable body) ends in an [ApiError].
 */
internal fun <T> FlowErrorHandler(): suspend FlowCollector<ApiResult<T>>.(Throwable) -> Unit = { cause ->
    NamiLogger.debug("Nami service call failed: $cause")
    emit(ApiError(null, cause.message))
}

/**
 * A call's responses as [ApiResult]s, with failures caught.
 */
internal fun <T> Flow<Response<T>>.adapt(): Flow<ApiResult<T>> = ApiFlowAdapter(this).catch(FlowErrorHandler())

/**
 * Runs calls to the Nami service one at a time, so that a call starts after the one before it
 * ended (e.g. a transaction is reported after the session was opened).
 */
internal class TransactionUseCase {
    private val mutex = Mutex()

    operator fun <T> invoke(call: () -> Flow<T>): Flow<T> = flow {
        mutex.withLock { emitAll(call()) }
    }
}

/**
 * [results] run through [useCase], one call at a time.
 */
internal fun <T> SingleFlowAdapter(results: Flow<ApiResult<T>>, useCase: TransactionUseCase): Flow<ApiResult<T>> =
    useCase { results }

/**
 * The call posting a paywall impression.
 */
internal fun ImpressionFlow(request: ImpressionRequest): suspend FlowCollector<Response<Unit>>.() -> Unit = {
    val refs = Nami.refs
    emit(refs.api.impression(refs.apiKey, refs.customerRepository().deviceId().orEmpty(), request))
}

/**
 * Posts a paywall impression and logs how it went.
 */
internal suspend fun ImpressionSender(impression: Flow<ApiResult<Unit>>) {
    impression.collect { result ->
        if (result is ApiSuccess) NamiLogger.debug("Paywall impression sent") else NamiLogger.warn("Paywall impression not sent: $result")
    }
}
