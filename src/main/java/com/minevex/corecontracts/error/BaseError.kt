package com.minevex.corecontracts.error

/**
 * Base interface for all error types to ensure they all extend a common contract
 */
interface BaseError {}
