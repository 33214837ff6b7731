/*
 * Converts the Gson-parsed bubbles payload into the app's model types, field by field. The public
 * entry maps each tab in order through mapFromGsonToBubblesTab, which in turn converts that tab's
 * single profile item, so the result keeps the input's tab count and order.
 */
package com.minevex.coredata.bubbles

import com.minevex.her.models.bubbles.Bubbles
import com.minevex.her.models.bubbles.BubblesItem
import com.minevex.her.models.bubbles.BubblesTab
import com.minevex.her.models.bubbles.GsonBubbleTab
import com.minevex.her.models.bubbles.GsonBubblesData
import com.minevex.her.models.bubbles.GsonBubblesItem
import javax.inject.Inject

class BubbleDataMapper @Inject constructor() {
    fun mapFromGsonToBubblesData(gsonBubblesData: GsonBubblesData): Bubbles {
        return Bubbles(
            tabs = gsonBubblesData.tabs.map { gsonBubbleTab: GsonBubbleTab ->
                mapFromGsonToBubblesTab(gsonBubbleTab)
            }
        )
    }

    private fun mapFromGsonToBubblesTab(gsonBubbleTab: GsonBubbleTab): BubblesTab {
        return BubblesTab(
            key = gsonBubbleTab.key,
            profile = mapFromGsonToBubblesItem(gsonBubbleTab.profile)
        )
    }

    /**
     * Copies id and url unchanged, with no validation or defaults applied.
     */
    private fun mapFromGsonToBubblesItem(gsonBubblesItem: GsonBubblesItem): BubblesItem {
        return BubblesItem(
            id = gsonBubblesItem.id,
            url = gsonBubblesItem.url
        )
    }
}
