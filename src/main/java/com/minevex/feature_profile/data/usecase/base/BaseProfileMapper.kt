/*
 * Builds icon-and-text display rows from a NewProfile's properties for subclasses to assemble.
 * Every property read goes through getPropertyByProfilePropertyKey. getSelfProperties merges one
 * or more keys into a single icon and a comma-joined text. getKeyInfoList and getLifeStyleList
 * then drop any row without a primary text or icon. Height text is parsed as a number of inches
 * and shown in centimetres or in feet and inches. No state is kept between calls.
 */
package com.minevex.feature_profile.data.usecase.base

import com.minevex.feature_profile.data.IconWithTextItem
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyKey
import kotlin.math.roundToInt

abstract class BaseProfileMapper {
    /**
     * Scans the property list and returns the first property whose key matches, or null when none
     * does.
     */
    protected fun getPropertyByProfilePropertyKey(
        user: NewProfile,
        key: ProfilePropertyKey
    ) = user.properties.find { it.key == key }

    /**
     * A missing spotify object or artist list yields an empty list instead of null.
     */
    protected fun getSpotifyArtists(profile: NewProfile) =
        profile.spotify?.artists?.map { IconWithTextItem(it.imageUrl, it.name) } ?: emptyList()

    protected fun getInterests(user: NewProfile) =
        getPropertyByProfilePropertyKey(user, ProfilePropertyKey.INTERESTS)?.values?.map {
            // Interest values without an icon keep their entry with an empty icon string rather
            // than being dropped.
            IconWithTextItem(it.iconUrl ?: "", it.display)
        } ?: emptyList()

    protected fun getKeyInfoList(isMetric: Boolean, user: NewProfile): List<IconWithTextItem> {
        // Sexuality, gender and pronoun share one row: the icon comes from the first of these keys
        // that has one, and their texts are joined.
        val (sexualityAndGenderIcon, sexualityAndGenderText) = getSelfProperties(
            user,
            ProfilePropertyKey.SEXUALITY,
            ProfilePropertyKey.GENDER,
            ProfilePropertyKey.PRONOUN
        )
        val (starSignIcon, starSignText) = getSelfProperties(
            user,
            ProfilePropertyKey.STAR_SIGN
        )
        val (heightIcon, heightText) = getSelfProperties(
            user,
            ProfilePropertyKey.HEIGHT
        )
        val (relationshipGoalIcon, relationshipGoalText) = getSelfProperties(
            user,
            ProfilePropertyKey.RELATIONSHIP_GOAL
        )
        val (relationshipStyleIcon, relationshipStyleText) = getSelfProperties(
            user,
            ProfilePropertyKey.RELATIONSHIP_STYLE,
            ProfilePropertyKey.RELATIONSHIP_STATUS
        )
        val (cigarettesIcon, cigarettesText) = getSelfProperties(
            user,
            ProfilePropertyKey.CIGARETTES
        )

        // Height rides as the secondary part of the star sign row, so a profile with a height but
        // no star sign loses that row, because only primary text and icon are checked.
        return listOf(
            IconWithTextItem(sexualityAndGenderIcon, sexualityAndGenderText),
            IconWithTextItem(
                starSignIcon,
                starSignText,
                heightIcon,
                formatHeight(isMetric, heightText.toFloatOrNull() ?: 0f)
            ),
            IconWithTextItem(relationshipGoalIcon, relationshipGoalText),
            IconWithTextItem(relationshipStyleIcon, relationshipStyleText),
            IconWithTextItem(cigarettesIcon, cigarettesText)
        ).filter { it.primaryText.isNotEmpty() && it.primaryIcon.isNotEmpty() }
    }

    protected fun getLifeStyleList(user: NewProfile): List<IconWithTextItem> {
        val (politicalViewsIcon, politicalViewsText) = getSelfProperties(
            user,
            ProfilePropertyKey.POLITICAL_VIEWS,
        )
        val (kidsIcon, kidsText) = getSelfProperties(
            user,
            ProfilePropertyKey.KIDS,
        )
        val (drinkingIcon, drinkingText) = getSelfProperties(
            user,
            ProfilePropertyKey.DRINKING,
        )
        val (cannabisIcon, cannabisText) = getSelfProperties(
            user,
            ProfilePropertyKey.CANNABIS,
        )
        val (petsIcon, petsText) = getSelfProperties(
            user,
            ProfilePropertyKey.PETS,
        )
        val (religionIcon, religionText) = getSelfProperties(
            user,
            ProfilePropertyKey.RELIGION,
        )
        val (dietIcon, dietText) = getSelfProperties(
            user,
            ProfilePropertyKey.DIET,
        )
        val (sexIcon, sexText) = getSelfProperties(
            user,
            ProfilePropertyKey.SEX,
            ProfilePropertyKey.INTIMACY,
            ProfilePropertyKey.KINK
        )
        val (locationIcon, locationText) = getSelfProperties(
            user,
            ProfilePropertyKey.LOCATION_HOMETOWN
        )

        // Cannabis is secondary to drinking in one row, so it is only shown when drinking has both
        // text and icon.
        return listOf(
            IconWithTextItem(politicalViewsIcon, politicalViewsText),
            IconWithTextItem(kidsIcon, kidsText),
            IconWithTextItem(drinkingIcon, drinkingText, cannabisIcon, cannabisText),
            IconWithTextItem(petsIcon, petsText),
            IconWithTextItem(religionIcon, religionText),
            IconWithTextItem(dietIcon, dietText),
            IconWithTextItem(sexIcon, sexText),
            IconWithTextItem(locationIcon, locationText)
        ).filter { it.primaryText.isNotEmpty() && it.primaryIcon.isNotEmpty() }
    }

    // Icon of the first key that has one, and the texts of all given keys joined together.
    private fun getSelfProperties(
        user: NewProfile,
        vararg keys: ProfilePropertyKey
    ): Pair<String, String> {
        // The sequence stops at the first key that has an outline icon, so later keys are not
        // consulted for the icon.
        val icon = keys.asSequence().mapNotNull { key ->
            getPropertyByProfilePropertyKey(user, key)?.iconOutlineUrl
        }.firstOrNull()

        // Each key contributes its single value (display before custom) followed by its
        // multi-values (custom before display). Keys yielding nothing are skipped, so no empty
        // entries appear between commas. For example, SEXUALITY with values Gay and Queer plus
        // GENDER with value Man gives "Gay, Queer, Man".
        val text = keys.asSequence().mapNotNull { key ->
            val values = getPropertyByProfilePropertyKey(user, key)?.values?.joinToString {
                it.custom ?: it.display
            } ?: ""

            val value = (getPropertyByProfilePropertyKey(user, key)?.value?.display
                ?: getPropertyByProfilePropertyKey(user, key)?.value?.custom ?: "")
            "$value$values".ifEmpty { null }
        }.joinToString()

        // A missing icon becomes an empty string, which makes the list filters drop the row.
        return (icon ?: "") to text
    }


    private fun formatHeight(isMetric: Boolean, inches: Float): String {
        // For imperial output, the rounded inches are split into feet and remainder: 70 gives
        // 5'10".
        return when {
            // Zero stands for no usable height, so nothing is shown.
            inches == 0f -> ""
            // For example, 70 inches is 177.8, which rounds to 178 cm.
            isMetric -> "${(inches * 2.54).roundToInt()} cm"
            else -> "${inches.roundToInt() / 12}'${inches.roundToInt() % 12}\""
        }
    }
}
