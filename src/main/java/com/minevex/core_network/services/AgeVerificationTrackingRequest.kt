/*
 * Wraps age verification metadata as the body of the compliance tracking call.
 */
package com.minevex.core_network.services

data class AgeVerificationTrackingRequest(val metadata: AgeVerificationMetadata)
