/*
 * Extends ContentItem with a brand() accessor that returns the item's Brand.
 */
package com.minevex.her.models.feed

interface BrandedPostContentItem : ContentItem {
    fun brand(): Brand
}
