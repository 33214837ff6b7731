/*
 * Names the two social buttons a SocialButtonClick event can report.
 */
package com.minevex.feature_profile.ui.adapter

enum class SocialButtonType {
    EVENTS,
    POSTS
}
