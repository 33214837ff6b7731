package com.minevex.her.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import com.minevex.her.R
import kotlin.text.MatchResult
import kotlin.text.RegexOption

/**
 * Takes a string that may contain text tags (like HTML), and pulls out those tagged sections
 * to be turned into clickable [ClickSpan]s.
 *
 * In a string, the spans to toggle with click actions should be marked with a tag/tag pair
 * such as `"[a]I am spannable[/a]".toSpannable(actionFunction)`. If there are
 * any string characters that happen to match a tag (without the brackets) and should not be treated
 * as part of the markup, you can pass a different [tag].
 *
 * @param clickActions a list of functions, one for each tagged section.
 * @param tag the tag to use for markup. So `"[a]yes this is a link[/a]".toSpannable(tag = "a")`
 * Will make `yes this is a link` a clickable link.
 * @return a [SpannableString] with the correct spans.
 */
fun String.toSpannable(
    vararg clickActions: () -> Unit,
    tag: String = "a",
): SpannableString {

    // absolutely don't pass in the precomputed matches, it's only there for the recursive call (see [removeTags])
    val clean = removeTags(tag)
    // Matches come from the tagged string, so their ranges still include tag characters. Content
    // may hold only word characters and whitespace, and case is ignored, so tags around any other
    // text stay in the result unchanged.
    val matches = findMatchingTags(tag)

    val spannable = SpannableString(clean)

    // this is the length of the bit of the original string we're removing as tags, e.g. "[a]" -> length 3
    val simpleTagLength = tag.length + "[]".length
    // this is the length of the bit between the other pieces we're taking out, "[/a]" -> length 4
    val interimTagLength = tag.length + "[/]".length

    // which means the total length to subtract from the match indexes is:
    matches.forEachIndexed { i, match ->
        // the i+1 opening tags up to and including this match, plus the i closing tags already passed
        val offset = ((i + 1) * simpleTagLength) + (i * interimTagLength)

        // from there, for getting the spans, we have to adjust the spans back to where they were before the
        // tags were stripped out:
        match.groups[1]?.range?.let { range ->
            val start = range.first - offset
            // Range last is inclusive while setSpan's end is exclusive, hence the +1.
            val end = range.last - offset + 1
            spannable.setSpan(
                TextAppearanceSpan(HerApplication.instance, R.style.LinkBody),
                start, end, 0
            )
            // There must be at least as many click actions as matches, or this throws
            // IndexOutOfBoundsException.
            spannable.setSpan(ClickSpan(clickActions[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return spannable
}

/**
 * @param tag the tag to use for markup. So `"[a]yes this is a link[/a]".toSpannable(tag = "a")`
 * Will make `yes this is a link` a clickable link.
 * @return a [List] of [MatchResult]s with groups.
 */
fun String.findMatchingTags(tag: String = "a"): List<MatchResult> =
    "\\[$tag\\]([\\w\\s]+)\\[/$tag\\]".toRegex(RegexOption.IGNORE_CASE).findAll(this).toList()

/**
 * @param matches a pre-computed list of matches (because [removeTags] is called recursively,
 * we only want to compute the matches without the tags once)
 *
 * @param tag the tag to use for markup. So `"[a]yes this is a link[/a]".toSpannable(tag = "a")`
 * Will make `yes this is a link` a clickable link.
 * @return a [String] that matches the original, but with all of the tags removed (but the content intact)
 */
fun String.removeTags(tag: String = "a", matches: List<MatchResult> = findMatchingTags(tag)): String =
    if (matches.isNotEmpty()) {
        val first = matches.first()
        val matchText = first.value
        // Group 1 is not optional in the pattern, so every match has it.
        val group = first.groups[1]!!
        // Literal replacement of the first occurrence; earlier matches are already gone, so the
        // first occurrence is this match.
        val fixed = replaceFirst(matchText, group.value)

        // One call per match, so recursion depth equals the number of tagged sections.
        fixed.removeTags(tag, matches.drop(1))
    } else this
