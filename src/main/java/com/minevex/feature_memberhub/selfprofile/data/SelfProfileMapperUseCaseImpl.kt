/*
 * Builds the ordered list of sections for the user's own profile screen from the locally stored
 * user. map reads the user once for the about text, answers, artists and counts, while every
 * property lookup goes through getPropertyByKey, which reads the user from the repository again on
 * each call. Property rows come from getSelfProperties, which merges one or more keys into an icon
 * and a comma-joined text, and a row is dropped when its primary icon or text is empty. Height
 * text is formatted for the locale's measurement system.
 */
package com.minevex.feature_memberhub.selfprofile.data

import com.minevex.corecontracts.LocaleRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.feature_memberhub.R
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.users.NewUser
import javax.inject.Inject
import kotlin.math.roundToInt

internal class SelfProfileMapperUseCaseImpl @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val localeRepository: LocaleRepository
) : SelfProfileMapperUseCase {

    /**
     * Sections are appended in a fixed order and each one is skipped when it would be empty,
     * except Share, which is always added last.
     */
    override fun map(): List<SelfProfileItem> {
        val user = userLocalRepository.retrieveUser()
        val result = mutableListOf<SelfProfileItem>()

        // About me
        if (user.profile.about.isNotEmpty()) result.add(SelfProfileItem.AboutMe(user.profile.about))

        // Self-properties
        getKeyInfoList().apply { if (isNotEmpty()) { result.add(
            SelfProfileItem.SelfProperties(R.string.key_info, this)
        ) } }

        // Pride pins
        getPropertyByKey(ProfilePropertyKey.PRIDE_PINS)?.values
            ?.map { value -> value.iconUrl ?: "" }?.apply { if (isNotEmpty()) { result.add(
                SelfProfileItem.PridePin(this)) } }

        // Self-properties
        getLifeStyleList().apply { if (isNotEmpty()) { result.add(
            SelfProfileItem.SelfProperties(R.string.lifestyle, this)
        ) } }

        // Self questions
        val answers = user.profile.answers.toMutableList()
        // The first answer is removed from the copy so that it appears before Interests and the
        // rest appear after it; with no answers, neither part adds anything. A null answer is
        // shown as an empty string.
        answers.removeFirstOrNull()?.let { answer -> result.add(SelfProfileItem.Question(answer.question, answer.answer ?: "")) }

        // Interests
        getInterests().apply { if (isNotEmpty()) { result.add(SelfProfileItem.Interests(this)) } }

        // Self questions
        answers.forEach { answer -> result.add(SelfProfileItem.Question(answer.question, answer.answer ?: "")) }

        // Artists
        getSpotifyArtists(user).apply { if (isNotEmpty()) { result.add(
            SelfProfileItem.Artists(this)
        ) } }

        // Social buttons
        (user.profile.futureEventCount + user.profile.pastEventCount).apply { if (this > 0) { result.add(
            SelfProfileItem.SocialButton(R.string.events, this, SocialButtonType.EVENTS)
        ) } }
        // Events and posts buttons appear only for positive counts; for example, 2 future plus 0
        // past events gives an events button with count 2.
        user.profile.feedPostCount.apply { if (this > 0) { result.add(
            SelfProfileItem.SocialButton(R.string.profile_posts_button, this, SocialButtonType.POSTS)
        ) } }

        // Share button
        result.add(SelfProfileItem.Share)

        return result
    }

    /**
     * Returns the first property with a matching key, or null when the user has none.
     */
    override fun getPropertyByKey(key: ProfilePropertyKey): ProfileProperty? =
        userLocalRepository.retrieveUser().profile.properties.find { it.key == key }

    private fun getSpotifyArtists(user: NewUser): List<IconWithTextItem> =
        user.profile.spotify?.artists?.map { artist ->
            IconWithTextItem(artist.imageUrl, artist.name)
        } ?: emptyList()

    private fun getInterests(): List<IconWithTextItem> {
        // A null icon URL becomes an empty string, but the interest is still kept.
        return getPropertyByKey(ProfilePropertyKey.INTERESTS)?.values?.map {
            IconWithTextItem(it.iconUrl ?: "", it.display)
        } ?: emptyList()
    }

    private fun getKeyInfoList(): List<IconWithTextItem> {
        val (sexualityIcon, sexualityText) = getSelfProperties(ProfilePropertyKey.SEXUALITY, ProfilePropertyKey.GENDER, ProfilePropertyKey.PRONOUN)
        val (starSignIcon, starSignText) = getSelfProperties(ProfilePropertyKey.STAR_SIGN)
        val (heightIcon, heightText) = getSelfProperties(ProfilePropertyKey.HEIGHT)
        val (relationshipGoalIcon, relationshipGoalText) = getSelfProperties(ProfilePropertyKey.RELATIONSHIP_GOAL)
        val (relationshipStyleIcon, relationshipStyleText) = getSelfProperties(ProfilePropertyKey.RELATIONSHIP_STYLE, ProfilePropertyKey.RELATIONSHIP_STATUS)
        val (nicotineUseIcon, nicotineUseText) = getSelfProperties(ProfilePropertyKey.CIGARETTES)

        // Height is the secondary part of the star sign row, so it is dropped whenever star sign
        // lacks an icon or text. Height text that does not parse as a number becomes empty.
        return listOf(
            IconWithTextItem(sexualityIcon, sexualityText),
            IconWithTextItem(starSignIcon, starSignText, heightIcon, heightText.toFloatOrNull()?.let { formatHeight(it) } ?: ""),
            IconWithTextItem(relationshipGoalIcon, relationshipGoalText),
            IconWithTextItem(relationshipStyleIcon, relationshipStyleText),
            IconWithTextItem(nicotineUseIcon, nicotineUseText)
        ).filter {
            it.primaryText.isNotEmpty() && it.primaryIcon.isNotEmpty()
        }
    }

    private fun getLifeStyleList(): List<IconWithTextItem> {
        val (politicalIcon, politicalText) = getSelfProperties(ProfilePropertyKey.POLITICAL_VIEWS)
        val (kidsIcon, kidsText) = getSelfProperties(ProfilePropertyKey.KIDS)
        val (drinkingIcon, drinkingText) = getSelfProperties(ProfilePropertyKey.DRINKING)
        val (cannabisIcon, cannabisText) = getSelfProperties(ProfilePropertyKey.CANNABIS)
        val (petsIcon, petsText) = getSelfProperties(ProfilePropertyKey.PETS)
        val (religionIcon, religionText) = getSelfProperties(ProfilePropertyKey.RELIGION)
        val (dietIcon, dietText) = getSelfProperties(ProfilePropertyKey.DIET)
        val (intimacyIcon, intimacyText) = getSelfProperties(ProfilePropertyKey.SEX, ProfilePropertyKey.INTIMACY, ProfilePropertyKey.KINK)
        val (locationIcon, locationText) = getSelfProperties(ProfilePropertyKey.LOCATION_HOMETOWN)

        // Drinking and cannabis share one row, so cannabis shows only when drinking has both an
        // icon and text.
        return listOf(
            IconWithTextItem(politicalIcon, politicalText),
            IconWithTextItem(kidsIcon, kidsText),
            IconWithTextItem(drinkingIcon, drinkingText, cannabisIcon, cannabisText),
            IconWithTextItem(petsIcon, petsText),
            IconWithTextItem(religionIcon, religionText),
            IconWithTextItem(dietIcon, dietText),
            IconWithTextItem(intimacyIcon, intimacyText),
            IconWithTextItem(locationIcon, locationText),
        ).filter {
            it.primaryText.isNotEmpty() && it.primaryIcon.isNotEmpty()
        }
    }

    /**
     * The icon always comes from the first key, because the mapped sequence never yields null;
     * later keys add only text. Each key's text is its single value (display before custom)
     * followed by its list values (custom before display). Non-empty key texts are joined with ", ".
     */
    private fun getSelfProperties(vararg keys: ProfilePropertyKey): Pair<String, String> {
        val icon = keys.asSequence()
            .map { getPropertyByKey(it)?.iconOutlineUrl ?: "" }
            .firstOrNull() ?: ""

        // For example, a first key whose single value displays "Woman" and a second key whose list
        // values have custom "they" and display "them" give "Woman, they, them"; keys with no text
        // add nothing.
        val text = keys.map {
            val property = getPropertyByKey(it)
            val valuesText = property?.values?.joinToString { value -> value.custom ?: value.display }
            (property?.value?.display ?:
                property?.value?.custom ?: "") +
                    (valuesText ?: "")
        }.filter { it.isNotEmpty() }.joinToString(", ")

        return Pair(icon, text)
    }

    /**
     * Height is treated as inches. Metric multiplies by 2.54 and rounds, so 70 gives 178 cm.
     * Otherwise the rounded value is split into feet and inches, so 70 gives 5'10".
     */
    private fun formatHeight(height: Float): String {
        return if (localeRepository.isMetric()) {
            "${(height * 2.54).roundToInt()} cm"
        } else {
            "${(height.roundToInt()) / 12}'${(height.roundToInt()) % 12}\""
        }
    }
}
