/*
 * Carries the feeling screen's texts, selection limit and options, starting as loading at the
 * OPTIONS step with the button disabled.
 */
package com.minevex.her.profile.feelings

import com.minevex.her.models.feelings.FeelingOption

/**
 * All fields are read-only, so updates go through copy(), which keeps the fields it is not given.
 */
data class FeelingSelectionUiState(
    val trackingSource: String = "",
    val isLoading: Boolean = true,
    val isButtonEnabled: Boolean = false,
    val currentStep: FeelingInputStep = FeelingInputStep.OPTIONS,
    val mainTitleText: String = "",
    val inputTitleText: String = "",
    val mainSubtitleText: String = "",
    val inputSubtitleText: String = "",
    val bottomLabelText: String = "",
    val feelingInputLabel: String = "",
    val placeholderHint: String = "",
    val selectionLimit: Int = 0,
    val feelings: List<FeelingOption> = listOf(),
)
