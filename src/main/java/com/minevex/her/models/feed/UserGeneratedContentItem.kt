/*
 * ContentItem that also exposes its author profile and the profiles tagged in it.
 */
package com.minevex.her.models.feed

interface UserGeneratedContentItem : ContentItem {

    fun user(): ProfileStub

    fun taggedUsers(): List<ProfileStub>
}
