package com.mirivan

/**
 * Language used for paywall text, given as its ISO 639-1 code.
 */
enum class NamiLanguageCode(val code: String) {
    DE("de"),
    EN("en"),
    ES("es"),
    FR("fr"),
    JA("ja")
}
