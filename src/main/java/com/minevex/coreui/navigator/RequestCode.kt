/*
 * Integer request codes, each bound to one enum constant, plus one string key declared at file
 * level.
 */
package com.minevex.coreui.navigator

/**
 * Results are matched back by id, so every id must stay unique; all ids listed here differ.
 */
enum class RequestCode(val id: Int) {
    GOOGLE_LOGIN(4111),
    SELECT_IMAGE_CHAT(120),
    SELECT_IMAGE_EVENT_COMMENT(130),
    SELECT_IMAGE_FEED(140),
    SELECT_IMAGE_EDIT_PROFILE(150),
    SELECT_IMAGE_VERIFICATION(160),
    SPOTIFY_CONNECTION(5000),
    CHANGE_LOCATION(2469),

    CHAT_ACTIVITY(5532),
    COMMUNITY_UPDATED(5796),
    COMPOSER(5748),

    LOAD_ALBUM_IMAGES(1221),

    CHANGE_FILTERS(3468),
    EDIT_PROFILE(43267),
    EDIT_PROPERTY(22346),
    PHOTO_FACE_REQUIRED_SUCCESS_REQUEST_CODE(9172),
    EDIT_PROFILE_LOCATION(4312),
    IMAGE_RESULT_CODE(1819)
}

/**
 * Both the sender and the reader must use this same constant as the key.
 */
const val EXTRA_CONVERSATION = "extra_conversation"
