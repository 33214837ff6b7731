/*
 * Selects which member hub variant the tab shows: gold, platinum or hidden.
 */
package com.minevex.feature_memberhub.membershub

enum class MemberHubType {
    GOLD, PLATINUM, HIDE
}
