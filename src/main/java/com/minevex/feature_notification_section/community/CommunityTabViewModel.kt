package com.minevex.feature_notification_section.community

import androidx.lifecycle.viewModelScope
import com.minevex.feature_notification_section.base.BaseTabFragmentViewModel
import com.minevex.her.models.notifications.Notification
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CommunityTabViewModel @Inject constructor(

) : BaseTabFragmentViewModel() {

    /**
     * Paging arguments are passed to the repository unchanged; any failure comes back inside the
     * Result.
     */
    override suspend fun fetchRemoteNotifications(
        beforeNotificationId: Long?,
        limit: Int?
    ): Result<List<Notification>> {
        return notificationRepository.getCommunityNotifications(beforeNotificationId, limit)
    }

    override fun observeNewPushNotificationUpdates() {
        viewModelScope.launch {
            // collectLatest cancels a reload still in progress when newer counters arrive. Null
            // counters are skipped, so no reload happens until counts are known.
            unreadCountersFlow.collectLatest { unreadCounters ->
                // Reload only when the unread community count differs from the one shown
                if (unreadCounters != null && unreadCounters.unreadCommunityNotifications != _uiState.value.unreadCounts.unreadCommunityNotifications) {
                    fetchFirstPage(unreadCounters)
                }
            }
        }
    }

}
