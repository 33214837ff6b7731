/*
 * Carousel payload in which every field defaults to null; Gson reads buttonText and imageUrl from
 * button_text and image_url.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName

data class GsonMemberHubCarousel(
    val title: String? = null,
    val subtitle: String? = null,
    val tier: String? = null,

    @SerializedName("button_text")
    val buttonText: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null
)
