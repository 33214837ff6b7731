/*
 * Defines the closed set of navigation destinations as a sealed hierarchy, so a `when` over a
 * route can be checked for exhaustiveness at compile time. Destinations without arguments are data
 * objects, which are single instances whose equality and toString come from the data modifier.
 * Destinations that need input are classes whose constructor properties carry it: domain models,
 * view references, ids, and origin or source strings. Nothing here performs navigation. These
 * values only describe where to go and are handed to whatever resolves them.
 */
package com.minevex.coreui.navigator

import android.graphics.Point
import android.view.View
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.feed.ImageSources
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures

sealed class NavigatorRoutes {
    data object Main : NavigatorRoutes()

    data object Login : NavigatorRoutes()

    data object MemberHub : NavigatorRoutes()

    data object CommunityNotifications : NavigatorRoutes()

    data object Settings : NavigatorRoutes()

    data object AccountSettings : NavigatorRoutes()

    data object SplashScreen : NavigatorRoutes()

    data object MarketingOptIn : NavigatorRoutes()

    data object FeedWrapperScreen : NavigatorRoutes()

    data object MeetScreen : NavigatorRoutes()

    /**
     * Point is mutable, so changing it after the route is built also changes what this route's
     * equals and hashCode see.
     */
    data class ThirstModeScreen(val origin: String, val animationPoint: Point) : NavigatorRoutes()

    data object VerificationIntroScreen : NavigatorRoutes()

    data object FacePhotoRequiredScreen : NavigatorRoutes()

    data object ProfileCompletionScreen : NavigatorRoutes()

    data object ViewedMeScreen : NavigatorRoutes()

    data object HiddenInboxScreen : NavigatorRoutes()

    data object VerificationRejectedScreen : NavigatorRoutes()

    /**
     * This is not a data class, so two instances with the same arguments are unequal, and there is
     * no generated copy or readable toString. postPurchaseActionType stays null when no follow-up
     * action is given.
     */
    class PremiumPurchaseScreen(
        val origin: String,
        val knownPremiumFeature: KnownPremiumFeatures,
        val postPurchaseActionType: PostPurchaseActionType? = null
    ) : NavigatorRoutes()

    data class SelfProfileActivity(val stringUri: String? = null) : NavigatorRoutes()

    /**
     * Holds nullable Android View references, so keeping this route alive also keeps those views,
     * and through them their context, in memory.
     */
    data class ChatScreen(
        val conversation: Conversation,
        val nameView: View?,
        val imageView: View?,
        val displayReMatchToast: Boolean
    ) : NavigatorRoutes()

    data class ProfileScreen(
        val profile: NewProfile,
        val origin: String? = null
    ) : NavigatorRoutes()

    data class ProfileEventsActivity(
        val id: Long
    ) : NavigatorRoutes()

    data class UserPostsScreen(
        val id: Long,
        val name: String
    ) : NavigatorRoutes()

    data class PridePinsActivity(
        val selectedPins: List<Int>,
        val propertyId: Int
    ) : NavigatorRoutes()

    data object UnavailableChatScreen : NavigatorRoutes()

    data object FeatureGdpr : NavigatorRoutes()

    data class GalleryScreen(
        val photos: List<String>
    ) : NavigatorRoutes()

    data object FeaturePrivacyOptions : NavigatorRoutes()

    data class ChangeLocationScreen(
        val origin: String? = null
    ) : NavigatorRoutes()

    data class MatchScreen(
        val match: NewMatch,
    ) : NavigatorRoutes()

    /**
     * Unlike the typed destinations, this one carries its target only as a raw string.
     */
    data class DeepLinkTo(val route: String) : NavigatorRoutes()

    data class SocialEventAttendeeList(val eventId: Int) : NavigatorRoutes()

    data class AddItemScreen(
        val imageSource: ImageSources,
        val photoPickerType: PhotoPickerType,
        val forceCropping: Boolean = false,
        val resultCode: Int? = null
    ) : NavigatorRoutes()

    data object ReviewScreen : NavigatorRoutes()

    data class BoostPaywall(val source: String) : NavigatorRoutes()

    data class BoostBottomSheet(val source: String) : NavigatorRoutes()

    data class SuperLikePaywall(val source: String) : NavigatorRoutes()

    data class SuperLikeBottomSheet(
        val source: String,
        val campaignId: String? = null
    ) : NavigatorRoutes()

    data class AddFeelingFlow(
        val source: String
    ) : NavigatorRoutes()

    /**
     * Every parameter is nullable with a non-null default. Callers that omit an argument get false
     * or -1, while an explicit null is a separate value that the resolving code must handle
     * itself.
     */
    data class EditProfileScreen(
        val isDeepLinkToTopArtists: Boolean? = false,
        val editPropertyId: Int? = -1,
        val questionId: Int? = -1,
        val questionPickerMode: Boolean? = false
    ) : NavigatorRoutes()

    data class WebView(
        val url: String,
        val title: String
    ) : NavigatorRoutes()

    /**
     * startingOptionId is null unless a caller supplies one.
     */
    data class EmbeddedReport(
        val offenderName: String,
        val offenderUserId: Long,
        val startingOptionId: Int? = null
    ) : NavigatorRoutes()

    data object TermsOfUse : NavigatorRoutes()
}
