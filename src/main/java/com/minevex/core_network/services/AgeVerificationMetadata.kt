package com.minevex.core_network.services

/**
 * This is nested under metadata in the tracking request, and the integer result is sent as given.
 */
data class AgeVerificationMetadata(val ageVerificationResult: Int)

// Sent to API to track the age verification procedure
