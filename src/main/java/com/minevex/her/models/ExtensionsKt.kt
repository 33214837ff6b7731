package com.minevex.her.models

import com.minevex.her.models.feed.ProfileStub
import java.util.Calendar
import java.util.Date

/**
 * Needs an http or https scheme, case ignored; the last character cannot be . , ; : ! or ?, so a
 * URL ending a sentence stops before its punctuation.
 */
val urlRegex = "(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
    .toRegex(RegexOption.IGNORE_CASE)

@Deprecated("Use .orEmpty from StringsKt")
fun String?.orDefault(): String = this.orEmpty()
/**
 * Each overload maps null to its type's zero (0, 0.0, 0.0f, 0L) or false.
 */
fun Int?.orDefault(): Int = this ?: 0
fun Double?.orDefault(): Double = this ?: 0.0
fun Float?.orDefault(): Float = this ?: 0.0f
fun Long?.orDefault(): Long = this ?: 0
fun Boolean?.orDefault(): Boolean = this ?: false

fun String.isTag(): Boolean = startsWith("@")

/**
 * Tests whether the first index characters end with suffix; for "a, b" with index 2 the prefix is
 * "a," so "," matches. An index past the end gives false.
 */
fun String.endsWithAtIndex(suffix: String, index: Int): Boolean = when {
    isBlank() && suffix.isBlank() -> true
    isBlank() -> false
    index > length -> false
    else -> substring(0..(index-1)).endsWith(suffix)
}

/**
 * Returns the character just before index, or null when index is 0.
 */
fun String.lastAtPosition(index: Int) = substring(0..(index-1)).lastOrNull()

/**
 * True for a blank receiver or when the character before index is one of . , ; : or whitespace.
 */
fun String.endsInBlankOrPunctuationMarkAtIndex(index: Int): Boolean {
    return isBlank() ||
            endsWithAtIndex(".", index) ||
            endsWithAtIndex(",", index) ||
            endsWithAtIndex(";", index) ||
            endsWithAtIndex(":", index) ||
            lastAtPosition(index)?.toString()?.isBlank() == true
}

fun String.findTagsPositions(): List<Pair<Int, Int>> {
    return "@\\w+"
        .toRegex()
        .findAll(this)
        .map { matchResult ->
            Pair(matchResult.range.first, matchResult.range.last + 1)
        }
        .toList()
}

fun String.endsInUrl(): Boolean = lastWord().findUrls().isNotEmpty()

/**
 * Positions are start plus exclusive end, matching what replaceRange expects.
 */
fun String.findUrls(): List<UrlInString> {
    return urlRegex
        .findAll(this)
        .map { matchResult ->
            UrlInString(matchResult.value, Pair(matchResult.range.first, matchResult.range.last + 1))
        }
        .toList()
}

fun String.replaceUrlsWithHyperlinks(): String = replaceUrlsWithHyperlinks(0, null)

/**
 * With a null list, collects every URL first; then each call finds the first case-insensitive
 * match of the head URL at or after searchUrlsFromIndex, swaps it for an anchor and recurses.
 * Starting after the anchor keeps the URL inside its href from matching again. A URL not found
 * returns the string as is; an empty list ends the recursion.
 */
private fun String.replaceUrlsWithHyperlinks(searchUrlsFromIndex: Int, lookForUrls: MutableList<String>?): String {
    when {
       lookForUrls == null -> {
           val urls = findUrls().map { it.url }
           return replaceUrlsWithHyperlinks(searchUrlsFromIndex, urls.toMutableList())
       }
       lookForUrls.isNotEmpty() -> {
           val searchedText = substring(0 until searchUrlsFromIndex)
           val textToSearch = substring(searchUrlsFromIndex)
           val urlInString = textToSearch.findUrls().find { it.url.equals(lookForUrls.first(), true) } ?: return searchedText + textToSearch
           val urlStartEnd = urlInString.positionInString
           val linkifyResult = urlInString.url.toHtmlHyperLink()
           // Next search starts right after the inserted link, as an absolute index in the new string
           return (searchedText + textToSearch.replaceRange(urlStartEnd.first, urlStartEnd.second, linkifyResult)
                   .toString()).replaceUrlsWithHyperlinks(searchUrlsFromIndex + urlStartEnd.first + linkifyResult.length, (lookForUrls - urlInString.url).toMutableList())
       }
       else -> return this
    }
}

fun String.lastWord(): String {
    return trim().split("\\s+".toRegex()).last()
}

fun String.findUsersTaggedServerFormatted(): List<UserServerTag> = "\\{\\{@(\\d+)\\}\\}"
    .toRegex()
    .findAll(this)
    .map { matchResult ->
        UserServerTag(matchResult.groupValues[0], matchResult.groupValues[1])
    }
    .toList()

/**
 * Replaces one tagged user per call: the first id found both in taggedUsers and among the tokens.
 * String.replace rewrites every copy of that token, the user is removed from taggedUsers, and the
 * call recurses until no id is shared; tokens with no matching user stay as they are.
 */
fun String.replaceUserServerTagsWithHerHyperlinks(taggedUsers: MutableList<ProfileStub>, currentUserId: Long,
                                                  shareUrlType: ShareUrlType = ShareUrlType.INTERNAL,
                                                  htmlWrapped: Boolean = true): String {
    val userTags = findUsersTaggedServerFormatted().filter { it.userId.toLongOrNull() != null }
    val taggedIds = taggedUsers.map { it.id }
    val tagIds = userTags.map { it.userId.toLong() }
    return taggedIds.intersect(tagIds).firstOrNull()?.let { userId ->
        val taggedUser = taggedUsers.first { it.id == userId }
        // This mutates the caller's list, so it ends without the users whose tags were replaced.
        taggedUsers.remove(taggedUser)
        val userTag = userTags.first { it.userId.toLong() == userId }
         replace(userTag.tagInText, userIdToUserHyperlink(userId, taggedUser.name, currentUserId, shareUrlType, htmlWrapped))
            .replaceUserServerTagsWithHerHyperlinks(taggedUsers, currentUserId, shareUrlType, htmlWrapped)
    } ?: this
}

fun Date.getAgeInYears(): Int {
    val today = Calendar.getInstance()
    val birthDate = Calendar.getInstance()
    val untrustworthyYear = -1
    birthDate.time = this
    // A date after now yields -1 instead of an age.
    if (birthDate.after(today)) return untrustworthyYear
    val todayYear = today[Calendar.YEAR]
    val birthDateYear = birthDate[Calendar.YEAR]
    val todayDayOfYear = today[Calendar.DAY_OF_YEAR]
    val birthDateDayOfYear = birthDate[Calendar.DAY_OF_YEAR]
    val todayMonth = today[Calendar.MONTH]
    val birthDateMonth = birthDate[Calendar.MONTH]
    val todayDayOfMonth = today[Calendar.DAY_OF_MONTH]
    val birthDateDayOfMonth = birthDate[Calendar.DAY_OF_MONTH]
    var age = todayYear - birthDateYear
    // If the birthday has not come yet this year, decrement age
    if (birthDateDayOfYear - todayDayOfYear > 3 ||
        birthDateMonth > todayMonth ||
        birthDateMonth == todayMonth && birthDateDayOfMonth > todayDayOfMonth) {
        age--
    }
    return age
}

/**
 * htmlWrapped adds an anchor showing "@" plus the name; otherwise the bare URL is returned.
 */
private fun userIdToUserHyperlink(
    userId: Long, displayText: String, currentUserId: Long, shareUrlType: ShareUrlType,
    htmlWrapped: Boolean
) = if (userId == currentUserId) {
    if (htmlWrapped) "<a href=\"${buildCurrentUserProfileUrl(shareUrlType, userId)}\">@${displayText}</a>"
    else buildCurrentUserProfileUrl(shareUrlType, userId)
} else {
    if (htmlWrapped) "<a href=\"${buildUserProfileUrl(shareUrlType, userId)}\">@${displayText}</a>"
    else buildUserProfileUrl(shareUrlType, userId)
}

private fun buildCurrentUserProfileUrl(shareUrlType: ShareUrlType, userId: Long): String {
    return when (shareUrlType) {
        // Only internal links to oneself drop the id; external links use the same URL as for other
        // users.
        ShareUrlType.INTERNAL -> "her://my_profile"
        ShareUrlType.EXTERNAL -> buildUserProfileUrl(shareUrlType, userId)
    }
}

private fun buildUserProfileUrl(shareUrlType: ShareUrlType, userId: Long): String {
    return when (shareUrlType) {
        ShareUrlType.INTERNAL -> "her://user/${userId.toString().lowercase()}"
        ShareUrlType.EXTERNAL -> "https://sharing.example/shared-profile?u=${
            userId.toString().lowercase()
        }"
    }
}

private fun String.toHtmlHyperLink(): String = this.let {
    "<a href=\"${it.substringBefore("://").lowercase()}://${it.substringAfter("://")}\">$it</a>"
}

fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000

fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

/**
 * Returns a new list with the element at index swapped for elem; an index out of range gives an
 * unchanged copy.
 */
fun <E> Iterable<E>.updated(index: Int, elem: E) = mapIndexed { i, existing -> if (i == index) elem else existing }

/**
 * Returns the receiver unchanged; lets a `when` be used as an expression so the compiler checks it is exhaustive.
 */
val <T> T.exhaustive: T
    get() = this
