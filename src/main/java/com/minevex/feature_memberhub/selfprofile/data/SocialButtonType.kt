/*
 * Kinds of social buttons on the self profile: events and posts.
 */
package com.minevex.feature_memberhub.selfprofile.data

enum class SocialButtonType { EVENTS, POSTS }
