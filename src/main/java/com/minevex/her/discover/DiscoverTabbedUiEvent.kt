/*
 * One-shot commands from view model to fragment; SelectTabIndex carries a tab index.
 */
package com.minevex.her.discover

sealed class DiscoverTabbedUiEvent {
    class SelectTabIndex(val index: Int): DiscoverTabbedUiEvent()
}
