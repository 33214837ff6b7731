/*
 * Closed set of domain failures; only InformativeError carries data, a message, and the rest are
 * singletons.
 */
package com.minevex.corecontracts.error

sealed class DomainError: BaseError{
    data class InformativeError(val message: String) : DomainError()
    data object IncognitoMode : DomainError()
    data object OutOfLikes : DomainError()
    data object LocationPermissionRequired : DomainError()
    data object Unknown : DomainError()
}
