// A stand-in for com.giphy.sdk.ui (GIPHY UI SDK), not served by the registry.
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.RatingType
import java.io.Serializable

/** How the GIPHY dialog searches. */
data class GPHSettings(val ratingType: RatingType) : Serializable
