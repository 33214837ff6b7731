// A stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter), not served by the registry.
package io.github.luizgrp.sectionedrecyclerviewadapter

import androidx.annotation.LayoutRes

/** The layouts a section inflates for its items and, when given, its header. */
class SectionParameters private constructor(
    @LayoutRes val itemResourceId: Int,
    @LayoutRes val headerResourceId: Int?
) {
    class Builder internal constructor() {
        private var itemResourceId = 0
        private var headerResourceId: Int? = null

        fun itemResourceId(@LayoutRes id: Int) = apply { itemResourceId = id }
        fun headerResourceId(@LayoutRes id: Int) = apply { headerResourceId = id }
        fun build() = SectionParameters(itemResourceId, headerResourceId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
