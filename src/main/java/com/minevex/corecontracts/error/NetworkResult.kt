package com.minevex.corecontracts.error

interface NetworkResult<out D, out E : BaseError> {
    data class Success<D, E : BaseError>(val data: D) : NetworkResult<D, E>
    data class Error<D, E : BaseError>(val error: E) : NetworkResult<D, E>
    /**
     * Nothing as data lets Empty stand in for any covariant D.
     */
    data class Empty<E : BaseError>(val data: Unit) : NetworkResult<Nothing, E>
}
