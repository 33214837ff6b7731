/*
 * Declares a JSON flag, stored under the chats_survey_truck_button key, that is parsed into
 * ChatsQuickButton.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.ChatsQuickButton

/**
 * The default keeps the button visible and supplies survey URL, title, body and call-to-action
 * text; trimIndent removes the shared leading indentation from the JSON.
 */
data object ChatsQuickButtonConfig : JsonObjectTypeFlag<ChatsQuickButton>(
    "chats_survey_truck_button",
    defaultValue = """
      {
        "is_button_visible": true,
        "survey_url": "https://forms.example/to/chats-quiz",
        "title_text": "Ready to U-Haul?",
        "body_text": "We love to go hard & fast on that second date but are you move-in compatible with your new Match? See if you're ready with our Move-In-Style & Compatibility Quiz",
        "cta_text": "Start the quiz"
      }
    """.trimIndent(),
    ChatsQuickButton::class.java
)
