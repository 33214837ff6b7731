package com.minevex.her.models.chat

/**
 * messageType strings must stay unique; the lookup map keeps only the last entry per key.
 */
enum class ChatMessageType(val messageType: String) {
    AUTOCHAT("autochat"),
    MESSAGE("message"),
    NONE("none"),
    LOADING_PREVIOUS("loading_previous"),
    TYPING("typing"),
    IMAGE("image"),
    GIF("gif"),
    PROFILE("profile"),
    CONTENT_CARD("content_card");

    companion object {
        // (Memoised) value -> entry map
        private val map = values().associateBy(ChatMessageType::messageType)

        /**
         * Get [ChatMessageType] from [messageType] field. If empty, then [ChatMessageType.MESSAGE]
         * is returned; if unknown, [ChatMessageType.NONE]
         */
        fun fromTypeString(typeString: String) = when {
            // Lookup is exact and case-sensitive; unknown non-empty strings give NONE.
            typeString.isEmpty() -> MESSAGE
            else -> map[typeString] ?: NONE
        }
    }
}
