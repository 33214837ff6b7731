/*
 * Turns a NewProfile into the ordered list of sections shown on the user's own profile, adding
 * each section only when it has content. Helpers inherited from BaseProfileMapper build the
 * key-info, lifestyle, interest and artist lists, and the locale repository decides whether key
 * info uses metric units. The list order is the display order, and the share/block/report item is
 * appended last unconditionally.
 */
package com.minevex.feature_profile.selfprofile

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

class SelfProfileMapperUseCaseImpl @Inject constructor(
    private val localeRepository: LocaleRepository,
) : BaseProfileMapper(), ProfileMapperUseCase {

    override fun map(user: NewProfile): List<SelfProfileItem> {
        val items: MutableList<SelfProfileItem> = mutableListOf()
        // About me
        if (user.about.trim().isNotEmpty()) {
            items.add(SelfProfileItem.AboutMe(user.about))
        }
        // Key info
        val keyInfoList = getKeyInfoList(localeRepository.isMetric(), user)
        if (keyInfoList.isNotEmpty()) {
            items.add(
                SelfProfileItem.SelfProperties(
                    R.string.key_info,
                    keyInfoList
                )
            )
        }
        // Pride pin
        getPropertyByKey(user, ProfilePropertyKey.PRIDE_PINS)?.values?.map {
            it.iconUrl.orEmpty()
        }?.let {
            if (it.isNotEmpty()) {
                items.add(SelfProfileItem.PridePin(it, false))
            }
        }
        // Lifestyle
        val lifeStyleList = getLifeStyleList(user)

        if (lifeStyleList.isNotEmpty()) {
            items.add(
                SelfProfileItem.SelfProperties(
                    R.string.lifestyle,
                    lifeStyleList
                )
            )
        }
        // Questions
        val questions = user.answers.toMutableList()
        // Find first question
        questions.removeFirstOrNull()?.let { question ->
            items.add(
                SelfProfileItem.Question(
                    title = question.question, body = question.answer.orEmpty(), showAddYours = false
                )
            )
        }
        // Interest
        val interests = getInterests(user)
        if (interests.isNotEmpty()) {
            items.add(
                SelfProfileItem.Interests(
                    interests = interests
                )
            )
        }

        questions.forEach { question ->
            items.add(
                SelfProfileItem.Question(
                    title = question.question, body = question.answer.orEmpty(), showAddYours = false
                )
            )
        }
        // Artist
        val artists = getSpotifyArtists(user)
        if (artists.isNotEmpty()) {
            items.add(SelfProfileItem.Artists(artists = artists))
        }
        // Social button
        // Events
        val eventCount = user.futureEventCount + user.pastEventCount
        if (eventCount > 0) {
            items.add(
                SelfProfileItem.SocialButton(
                    text = R.string.events,
                    count = eventCount,
                    type = SocialButtonType.EVENTS
                )
            )
        }
        // Posts
        if (user.feedPostCount > 0) {
            items.add(
                SelfProfileItem.SocialButton(
                    text = R.string.profile_posts_button,
                    count = user.feedPostCount,
                    type = SocialButtonType.POSTS
                )
            )
        }
        // Share block report
        items.add(SelfProfileItem.ShareBlockReport(true, false, false))
        return items
    }

    override fun getPropertyByKey(
        user: NewProfile, key: ProfilePropertyKey
    ): ProfileProperty? {
        // Delegates to the shared lookup in BaseProfileMapper.
        return getPropertyByProfilePropertyKey(user, key)
    }
}
