package com.minevex.her.models

/**
 * Represents a result that can either have success or fail and no
 * relevant information to convey other than that.
 */
sealed class SuccessOrFailResult {

    /**
     * Both results are singletons, so they compare by identity and carry no payload.
     */
    object Success : SuccessOrFailResult()

    object Failure : SuccessOrFailResult()

}
