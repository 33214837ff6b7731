/*
 * Moves chat work onto the injected IO dispatcher and converts data-source DTOs into domain
 * Conversation models. Inbox pages come from ChatDataSource; on the first page only, Braze
 * content-card groups are inserted into the mapped list and each of their cards gets an impression
 * recorded. Each suspend method maps a successful result and then passes it through
 * ignoreNetworkError before returning.
 */
package com.minevex.coredata.chat

import com.minevex.com.core_dto.GsonProfileStub
import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversation
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.chat.ChatDataSource
import com.minevex.corecontracts.braze.BrazeAnalytics
import com.minevex.corecontracts.chat.ChatRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.error.map
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.chat.MatchMessage
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.ConversationsDto

class ChatRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val chatDataSource : ChatDataSource,
    private val brazeAnalytics: BrazeAnalytics,
    private val discoverRepository: DiscoveryRepositoryFactory,
) : ChatRepository {

    override suspend fun getWhoLikedMe() : NetworkResult<List<String>, DomainError> = withContext(dispatcher) {
        // A new who-liked-me repository is created on every call, only offset 0 is requested, and
        // each profile is reduced to its image URL.
        discoverRepository.createWhoLikedMeDiscoverRepository()
            .getProfilesOffset(0, null)
            .map { data -> data.newProfiles.map { it.profileImage.url } }
            .ignoreNetworkError()
    }

    override suspend fun getUserInbox(offset: String, limit: Int): NetworkResult<Pair<List<Conversation>, String>, DomainError> = withContext(dispatcher) {
        chatDataSource.getUserInbox(offset, limit)
            .map { data: ConversationsDto ->

                val result = data.conversations.orEmpty()
                    .map { it.toConversation() }
                    .toMutableList() //Braze cards are only added on the first page
                // Only the exact string "0" counts as the first page; any other offset string
                // skips card insertion.
                if (offset == FIRST_PAGE) {
                    brazeAnalytics.getContentCardsAggregatedBySender().forEach {
                        // Positions are computed against the list as it grows, so later groups see
                        // earlier inserted ones; for example, two pinned groups both go to index
                        // 0, leaving the later one on top.
                        result.add(
                            findPositionForAdContentCard(it, result),
                            it.toConversation()
                        )
                        // Impressions are recorded once the group is placed in the result, not
                        // when the list is actually shown.
                        markAdContentCardsAsDisplayed(it)
                    }
                }

                // A missing offset from the server becomes an empty string.
                result to data.offset.orEmpty()
            }.ignoreNetworkError()
    }

    /**
     * Uses the same conversation mapping as the user inbox, but no content cards are ever mixed
     * in.
     */
    override suspend fun getHiddenInbox(offset: String, limit: Int): NetworkResult<Pair<List<Conversation>, String>, DomainError> = withContext(dispatcher) {
        chatDataSource.getHiddenInbox(offset, limit)
            .map { data: ConversationsDto ->
                data.conversations.orEmpty().map { it.toConversation() } to data.offset.orEmpty()
            }.ignoreNetworkError()
    }

    override suspend fun sendFirstMessage(message: MatchMessage): NetworkResult<Unit, DomainError> = withContext(dispatcher) {
        val chatMessage = GsonChatMessage(
            id = null,
            conversation_id = message.conversationId,
            sender_id = message.senderId,
            message = message.message,
            image = null,
            type = null,
            gif_ratio = null,
            typing = false,
            read = false,
            user_id = message.recipientId,
            sent_at = System.currentTimeMillis() / 1000
        )

        // The response body is dropped; callers learn only success or failure.
        chatDataSource.sendTextMessage(chatMessage)
            .map { Unit }
            .ignoreNetworkError()
    }

    /**
     * Not wrapped in withContext, so this runs on the caller's thread.
     */
    override fun markAdDismissed(id: String) {
        brazeAnalytics.markContentCardDismissed(id)
    }

    override suspend fun restoreConversation(conversationId: Long): NetworkResult<Conversation, DomainError> = withContext(dispatcher) {
        chatDataSource.restoreConversation(conversationId)
            .map { it.toConversation() }
            .ignoreNetworkError()
    }

    private fun markAdContentCardsAsDisplayed(cardGroup: AdContentCardGroup) {
        // Records one impression per card in the group.
        cardGroup.cards.forEach { card ->
            brazeAnalytics.markContentCardImpression(card.id)
        }
    }

    /**
     * Pinned groups always go to the top. Others go just before the first conversation whose last
     * message is older than the group's creation time. If none is older, indexOfFirst gives -1 and
     * the group goes at the end.
     */
    private fun findPositionForAdContentCard(cardGroup: AdContentCardGroup, conversations: List<Conversation>) : Int {
        return if(cardGroup.pinned) 0
        else conversations.indexOfFirst {
            val creationDate = cardGroup.created
            // Strict less-than means a conversation with an equal timestamp stays above the group.
            // For example, with timestamps [300, 200, 100] and created = 250, index 1 is chosen.
            // With created = 50, nothing matches, so the group is appended at index 3.
            it.lastMessageSentAt < creationDate
        }.takeIf { it >= 0 } ?: conversations.size
    }

    /**
     * Null flags become false, and a missing profile stub yields NewProfile.EMPTY. isSuperLike
     * reads the stub's flag, so it is false whenever the stub is absent.
     */
    private fun GsonConversation.toConversation() = Conversation(
        id = id.orDefault(),
        message = message.orDefault(),
        profile = profileStub?.toProfile() ?: NewProfile.EMPTY,
        lastMessageSentAt = displayTimeStamp.orDefault(),
        yourTurn = yourTune ?: false,
        isEmpty = isEmpty ?: false,
        isSuperLike = profileStub?.hasSuperLikedTheViewer ?: false,
        unread = unread.orDefault(),
        expirationType = ExpirationType.fromStringOrNotExpired(expirationStatus),
    )

    /**
     * Starts from NewProfile.EMPTY, so any field not set here keeps its EMPTY value; a null image
     * URL becomes an empty string with image index 0.
     */
    private fun GsonProfileStub.toProfile() = NewProfile.EMPTY.copy(
        id = id.orDefault().toLong(),
        profileImage = NewProfileImage(0, url = imageUrl ?: ""),
        name = name ?: "",
        online = isOnline ?: false,
        verified = isVerified ?: false,
        available = isAvailable ?: false,
        hasSuperlikedTheUser = hasSuperLikedTheViewer ?: false,
    )

    companion object {
        // Offset string that marks the first inbox page, compared against the caller's offset in
        // getUserInbox.
        private const val FIRST_PAGE = "0"
    }
}
