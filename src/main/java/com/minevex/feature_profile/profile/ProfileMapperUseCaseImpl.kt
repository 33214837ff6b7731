/*
 * Turns a NewProfile into the ordered list of sections shown on the user's own profile. map
 * appends each content section only when it has data, pulling properties through BaseProfileMapper
 * helpers and choosing key-info units from the locale repository's metric setting. The first
 * question answer goes before interests and the rest after them. Like and share/block/report items
 * are always added at the end.
 */
package com.minevex.feature_profile.profile

import com.minevex.corecontracts.LocaleRepository
import com.minevex.feature_profile.R
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase
import com.minevex.feature_profile.data.usecase.base.BaseProfileMapper
import com.minevex.feature_profile.ui.adapter.SocialButtonType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyKey
import javax.inject.Inject

class ProfileMapperUseCaseImpl @Inject constructor(
    private val localeRepository: LocaleRepository
) : BaseProfileMapper(), ProfileMapperUseCase {

    /**
     * Exposes the base mapper's property lookup through ProfileMapperUseCase.
     */
    override fun getPropertyByKey(user: NewProfile, key: ProfilePropertyKey): ProfileProperty? {
        return getPropertyByProfilePropertyKey(user, key)
    }

    override fun map(user: NewProfile): List<SelfProfileItem> {
        val items = mutableListOf<SelfProfileItem>()
        // Whitespace-only text is skipped, but the untrimmed text is what gets shown.
        if (user.about.trim().isNotEmpty()) {
            items.add(SelfProfileItem.AboutMe(user.about))
        }
        val keyInfo = getKeyInfoList(localeRepository.isMetric(), user)
        if (keyInfo.isNotEmpty()) {
            items.add(
                SelfProfileItem.SelfProperties(
                    R.string.key_info, keyInfo
                )
            )
        }
        // A pin without an icon URL becomes an empty string, so the list keeps one entry per
        // value. A missing property gives an empty list.
        val pridePins = getPropertyByKey(user, ProfilePropertyKey.PRIDE_PINS)?.values?.map {it.iconUrl?: ""} ?: listOf()

        if (pridePins.isNotEmpty()) {
            items.add(
                SelfProfileItem.PridePin(pridePins, true)
            )
        }

        val lifestyle = getLifeStyleList(user)
        if (lifestyle.isNotEmpty()) {
            items.add(
                SelfProfileItem.SelfProperties(
                    R.string.lifestyle, lifestyle
                )
            )
        }

        // The answers are copied into a mutable list so removeFirstOrNull can split off the first
        // one without changing the profile. For example, answers [a, b, c] put a before interests
        // and b, c after.
        val answers = user.answers.toMutableList()

        answers.removeFirstOrNull()?.let {
            // A null answer is shown as an empty string.
            items.add(SelfProfileItem.Question(it.question, it.answer ?: "", true))
        }

        val interests = getInterests(user)
        if(interests.isNotEmpty()) {
            items.add(
        SelfProfileItem.Interests(interests))
        }

        if (answers.isNotEmpty()) {
            answers.forEach {
                items.add(SelfProfileItem.Question(it.question, it.answer ?: "", true))
            }
        }

        val spotifyArtists = getSpotifyArtists(user)
        if(spotifyArtists.isNotEmpty()) {
            items.add(SelfProfileItem.Artists(spotifyArtists))
        }

        // Future and past events share one button. For example, 2 future and 0 past gives a count
        // of 2.
        val eventCount = user.futureEventCount + user.pastEventCount

        if (eventCount > 0) {
            items.add(
                SelfProfileItem.SocialButton(
                    R.string.events, eventCount, SocialButtonType.EVENTS
                )
            )
        }

        if (user.feedPostCount > 0) {
            items.add(
                SelfProfileItem.SocialButton(
                    R.string.profile_posts_button, user.feedPostCount, SocialButtonType.POSTS
                )
            )
        }

        // Always added, with likedByUser passed for both arguments.
        items.add(
            SelfProfileItem.LikeButton(user.likedByUser, user.likedByUser)
        )

        items.add(
            SelfProfileItem.ShareBlockReport(true, true, true)
        )

        return items
    }
}
