/*
 * Models a network call's outcome as data, a BaseError or empty, with extensions that reshape it;
 * the mapping helpers treat Empty as Success carrying Unit, while foldAndWait runs two calls
 * concurrently.
 */
package com.minevex.corecontracts.error

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

sealed interface NetworkResult<out D, out E : BaseError> {
    data class Success<D, E : BaseError>(val data: D) : NetworkResult<D, E>
    data class Error<D, E : BaseError>(val error: E) : NetworkResult<D, E>
    data class Empty<E : BaseError>(val data: Unit) : NetworkResult<Nothing, E>
}

public inline fun <T, E: BaseError, R> NetworkResult<T, E>.map(map: (T) -> R): NetworkResult<R, E> =
	when(val result = this) {
		is NetworkResult.Error -> NetworkResult.Error(result.error)
		is NetworkResult.Success -> NetworkResult.Success(map(result.data))
		// An empty result is mapped as if it carried Unit
		is NetworkResult.Empty -> NetworkResult.Success(map(Unit as T))
	}

/**
 * Only an Error is transformed; Empty becomes Success(Unit).
 */
public fun <T, E: BaseError, R: BaseError> NetworkResult<T, E>.mapError(transform: (E) -> R): NetworkResult<T, R> =
	when(val result = this) {
		is NetworkResult.Success -> NetworkResult.Success(result.data)
		is NetworkResult.Empty -> NetworkResult.Success(Unit as T)
		is NetworkResult.Error -> NetworkResult.Error(transform(result.error))
	}

/**
 * Any error, whatever its cause, becomes DomainError.Unknown; data passes through.
 */
public fun <T, E: BaseError> NetworkResult<T, E>.ignoreNetworkError(): NetworkResult<T, DomainError> =
	when(val result = this) {
		is NetworkResult.Success -> NetworkResult.Success(result.data)
		is NetworkResult.Empty -> NetworkResult.Success(Unit as T)
		is NetworkResult.Error -> NetworkResult.Error(DomainError.Unknown)
	}

/**
 * Discards the data but keeps the error.
 */
public fun <T, E: BaseError> NetworkResult<T, E>.asEmptyNetworkResult(): NetworkResult<Unit, E> =
    when(this) {
        is NetworkResult.Error -> NetworkResult.Error(error)
		is NetworkResult.Success -> NetworkResult.Success(Unit)
		is NetworkResult.Empty -> NetworkResult.Success(Unit)
    }

/**
 * Exactly one callback runs; Empty reaches onSuccess with Unit.
 */
public fun <T, E: BaseError> NetworkResult<T, E>.fold(onSuccess: (T) -> Unit, onError: (E) -> Unit) {
	when(val result = this) {
		is NetworkResult.Success -> onSuccess(result.data)
		is NetworkResult.Empty -> onSuccess(Unit as T)
		is NetworkResult.Error -> onError(result.error)
	}
}

/**
 * Both calls run concurrently and are awaited together; onSuccess needs two Success results, so
 * Empty counts as failure with a null slot, e.g. Success plus Empty calls onError(null, null). An
 * exception in one call cancels the other.
 */
public suspend fun <D1, E1: BaseError, D2, E2: BaseError> foldAndWait(
	call1: suspend () -> NetworkResult<D1, E1>,
	call2: suspend () -> NetworkResult<D2, E2>,
	onSuccess: suspend (D1, D2) -> Unit,
	onError: suspend (E1?, E2?) -> Unit,
) = coroutineScope {
	val deferred1 = async { call1() }
	val deferred2 = async { call2() }

	val result1 = deferred1.await()
	val result2 = deferred2.await()

	if(result1 is NetworkResult.Success && result2 is NetworkResult.Success) {
		onSuccess(result1.data, result2.data)
	} else {
		onError((result1 as? NetworkResult.Error)?.error, (result2 as? NetworkResult.Error)?.error)
	}
}

/**
 * Wraps this error as a NetworkResult.Error of any data type.
 */
public fun <T> DomainError.toNetworkError(): NetworkResult.Error<T, DomainError> =
	NetworkResult.Error(this)


/**
 * Error yields defaultValue; Empty yields Unit, ignoring the default.
 */
public fun <R, T: R, E: BaseError> NetworkResult<T, E>.getOrDefault(defaultValue: R): R = when(val result = this) {
	is NetworkResult.Success -> result.data
	is NetworkResult.Empty -> Unit as R
	is NetworkResult.Error -> defaultValue
}
