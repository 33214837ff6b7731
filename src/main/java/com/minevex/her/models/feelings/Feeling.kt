/*
 * Holds a feeling prompt with its list of options. Gson maps the snake_case JSON keys onto these
 * properties, and the class is Serializable.
 */
package com.minevex.her.models.feelings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * expiresAt defaults to 0, and url and feelingsTitle default to empty strings, when a Kotlin
 * constructor call leaves them out.
 */
data class Feeling(val text: String,
                   val url: String = "",
                   val values: List<FeelingOption>,
                   @SerializedName("feelings_title")
                   val feelingsTitle: String = "",
                   @SerializedName("created_at")
                   val createdAt: Long,
                   @SerializedName("expires_at")
                   val expiresAt: Long = 0) : Serializable
