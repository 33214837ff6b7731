/*
 * Holds a question section with its answers and questions, capped by max_answers read from JSON.
 */
package com.minevex.her.models.profiles

import com.google.gson.annotations.SerializedName

data class ProfileQuestionsSection(
    @SerializedName("max_answers") val _maxAnswers: Int?,
    val id: Int,
    val answers: List<ProfileQuestion>,
    val questions: List<ProfileQuestion>,
) {

    /**
     * A null cap falls back to 6; any value that is sent, even 0, is kept as is.
     */
    val maxAnswersAllowed: Int
        get() = _maxAnswers ?: DEFAULT_MAX_ANSWERS

    companion object {
        private const val DEFAULT_MAX_ANSWERS = 6
    }

}
