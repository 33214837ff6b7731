/*
 * Converts Instagram personal info between the nullable Gson models and the non-null models, in
 * both directions. Reading fills missing strings with empty text, missing flags with false and
 * missing orders with zero, and keeps only viewable images.
 */
@file:JvmName("GsonInstagramPersonalInfoKt")

package com.minevex.her.models.users

fun GsonInstagramPersonalInfo.toInstagramPersonalInfo(): InstagramPersonalInfo =
    InstagramPersonalInfo(
        auth_state ?: "",
        username ?: "",
        images
            ?.map {
                // A missing view_enabled becomes false, so the filter below drops that image.
                InstagramImage(
                    it.id ?: "",
                    it.instagram_id ?: "",
                    it.url ?: "",
                    it.view_enabled ?: false,
                    it.order ?: 0
                )
            }
            ?.filter { it.isViewEnabled } ?: emptyList()
    )

fun InstagramPersonalInfo.toGsonInstagramPersonalInfo(): GsonInstagramPersonalInfo =
    GsonInstagramPersonalInfo(
        authState,
        username,
        images.map {
            GsonInstagramImage(
                it.id,
                it.instagramId,
                it.url,
                it.isViewEnabled,
                it.order
            )
        }
    )
