/*
 * Click events that profile list rows send up through the adapter's callback; the first five carry
 * no data, while social and like clicks carry a button type or a position.
 */
package com.minevex.feature_profile.ui.adapter

sealed class ProfileAdapterItemClick {
    data object AddYourPridePinClick : ProfileAdapterItemClick()
    data object AddYourQuestionsClick : ProfileAdapterItemClick()

    data object ReportButtonClick : ProfileAdapterItemClick()
    data object BlockButtonClick : ProfileAdapterItemClick()
    data object ShareButtonClick : ProfileAdapterItemClick()

    data class SocialButtonClick(val socialButtonType: SocialButtonType) : ProfileAdapterItemClick()
    data class LikeButtonClick(val position: Int) : ProfileAdapterItemClick()
}
