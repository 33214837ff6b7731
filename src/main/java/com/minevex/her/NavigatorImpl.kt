/*
 * Turns navigation routes into screens. getIntent maps every NavigatorRoutes case to an Intent
 * without starting it. navigate either launches a route itself, when the route needs the live
 * FragmentActivity, or falls back to startActivity with getIntent's intent. getInstance builds the
 * single kind of fragment route. The two route methods must agree on the overlay routes: navigate
 * shows them directly, and getIntent throws for them. No state is kept between calls, so the
 * methods can be used in any order.
 */
package com.minevex.her

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minevex.coreui.navigator.FragmentRoute
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.model.ConsumablePaywallType
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity
import com.minevex.feature_events.attendees.EventAttendeesActivity
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment
import com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.gdpr.GdprActivity
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity
import com.minevex.gdpr.termsofuse.TermsOfUseActivity
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.chat.ChatActivity
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.UserPostsActivity
import com.minevex.her.feed.communitynotifications.CommunityNotificationsActivity
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment
import com.minevex.her.gallery.GalleryActivity
import com.minevex.her.items.AddItemActivity
import com.minevex.her.login.LoginActivity
import com.minevex.her.meet.MatchRainbowDialog
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.ProfileEventsActivity
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.profile.feelings.FeelingCreationActivity
import com.minevex.her.profile.pridepins.PridePinPickerActivity
import com.minevex.her.settings.SettingsActivity
import com.minevex.her.splash.SplashActivity
import com.minevex.her.thirstmode.ThirstModePurchaseActivity
import com.minevex.her.thirstmode.boost.BoostBottomSheet
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet
import com.minevex.her.verification.FacePhotoRequiredActivity
import com.minevex.her.verification.VerificationIntroActivity
import com.minevex.her.verification.VerificationRejectedActivity
import com.minevex.review.ReviewActivity

/**
 * Opens the screen of each route. Routes shown over the current screen (bottom sheets, match
 * dialogs, reports) and pickers that answer with a result need the FragmentActivity given to
 * navigate; getIntent has no intent for the overlays.
 */
class NavigatorImpl : Navigator {

    /**
     * ThirstModeScreen and ChatScreen are launched here with more than getIntent gives them. The
     * purchase screen gets its origin and the animation start point. Chat gets the conversation,
     * nameView, imageView and displayReMatchToast, while getIntent's versions carry no extras or
     * only the conversation. Bottom sheets are shown with a null fragment tag, and the report with
     * EmbeddedReportingFragment.TAG.
     */
    override fun navigate(fragmentActivity: FragmentActivity, navigatorRoute: NavigatorRoutes) {
        // The four overlay routes matched here never reach the else branch, so getIntent's throw
        // is not hit from navigate.
        when (navigatorRoute) {
            is NavigatorRoutes.ThirstModeScreen -> ThirstModePurchaseActivity.Builder()
                .withOrigin(navigatorRoute.origin)
                .animateFrom(navigatorRoute.animationPoint.x, navigatorRoute.animationPoint.y)
                .start(fragmentActivity)
            is NavigatorRoutes.ChatScreen -> ChatActivity.startForResult(
                fragmentActivity,
                navigatorRoute.conversation,
                navigatorRoute.nameView,
                navigatorRoute.imageView,
                navigatorRoute.displayReMatchToast
            )
            is NavigatorRoutes.PridePinsActivity ->
                PridePinPickerActivity.start(fragmentActivity, navigatorRoute.propertyId, navigatorRoute.selectedPins)
            is NavigatorRoutes.MatchScreen -> MatchRainbowDialog.start(navigatorRoute.match, fragmentActivity)
            is NavigatorRoutes.AddItemScreen -> {
                // resultCode picks the launch. A non-null value starts the activity for a result
                // with it as the request code, so 7 gives startActivityForResult(intent, 7); null
                // falls through to startActivity. The elvis fires only on null, because let
                // returns the Unit from startActivityForResult, which is never null.
                val intent = getIntent(fragmentActivity, navigatorRoute)
                navigatorRoute.resultCode?.let { fragmentActivity.startActivityForResult(intent, it) }
                    ?: fragmentActivity.startActivity(intent)
            }
            is NavigatorRoutes.BoostBottomSheet -> BoostBottomSheet.getInstance(navigatorRoute.source)
                .show(fragmentActivity.supportFragmentManager, null)
            is NavigatorRoutes.SuperLikeBottomSheet ->
                SuperLikeBottomSheet.getInstance(navigatorRoute.source, navigatorRoute.campaignId)
                    .show(fragmentActivity.supportFragmentManager, null)
            is NavigatorRoutes.EmbeddedReport -> EmbeddedReportingFragment.getInstance(
                navigatorRoute.offenderName,
                navigatorRoute.offenderUserId,
                navigatorRoute.startingOptionId
            ).show(fragmentActivity.supportFragmentManager, EmbeddedReportingFragment.TAG)
            else -> fragmentActivity.startActivity(getIntent(fragmentActivity, navigatorRoute))
        }
    }

    /**
     * A when expression with no else must cover every FragmentRoute, so a new route type needs a
     * branch here before it compiles. A null stringUri is passed on as an empty string.
     */
    override fun getInstance(context: Context, fragmentRoute: FragmentRoute): Fragment =
        when (fragmentRoute) {
            is FragmentRoute.MemberHubTabRoute -> MemberHubTabFragment.getInstance(fragmentRoute.stringUri.orEmpty())
        }

    /**
     * Returns the intent without starting it. Object routes are matched by equality and data
     * routes by is. DeepLinkTo parses its route as an ACTION_VIEW URI and pins it to this app's
     * package, so only this app's activities can resolve it. GalleryScreen wraps each photo in an
     * ImageGalleryItem and puts the resulting ArrayList under GalleryActivity.IMAGES. ChatScreen
     * carries only the conversation under extra_conversation. The two paywall routes both open
     * ConsumablesPaywallActivity and differ only by ConsumablePaywallType BOOST or SUPER_LIKE.
     */
    override fun getIntent(context: Context, navigatorRoute: NavigatorRoutes): Intent =
        when (navigatorRoute) {
            // Main opens MainActivity with no action or data, unlike the two tab routes below.
            NavigatorRoutes.Main -> Intent(context, MainActivity::class.java)
            NavigatorRoutes.Login -> Intent(context, LoginActivity::class.java)
            NavigatorRoutes.MemberHub -> mainActivityOn(context, "profile")
            NavigatorRoutes.MeetScreen -> mainActivityOn(context, "meet")
            NavigatorRoutes.CommunityNotifications -> Intent(context, CommunityNotificationsActivity::class.java)
            NavigatorRoutes.Settings -> Intent(context, SettingsActivity::class.java)
            // Same activity as Settings; the MANAGE_ACCOUNT extra set to true is the only
            // difference between the two routes.
            NavigatorRoutes.AccountSettings -> Intent(context, SettingsActivity::class.java)
                .putExtra(SettingsActivity.MANAGE_ACCOUNT, true)
            NavigatorRoutes.SplashScreen -> Intent(context, SplashActivity::class.java)
            // Several routes defer to a factory on the target activity, such as
            // MarketingOptInActivity.getIntent, so that activity's own code decides what the
            // intent holds.
            NavigatorRoutes.MarketingOptIn -> MarketingOptInActivity.getIntent(context)
            NavigatorRoutes.FeedWrapperScreen -> Intent(context, FeedWrapperActivity::class.java)
            is NavigatorRoutes.ThirstModeScreen -> Intent(context, ThirstModePurchaseActivity::class.java)
            // The verification, face photo and profile completion screens open with no extras.
            NavigatorRoutes.VerificationIntroScreen -> Intent(context, VerificationIntroActivity::class.java)
            NavigatorRoutes.FacePhotoRequiredScreen -> Intent(context, FacePhotoRequiredActivity::class.java)
            NavigatorRoutes.ProfileCompletionScreen -> Intent(context, ProfileCompletionActivity::class.java)
            NavigatorRoutes.ViewedMeScreen -> ViewedMeActivity.getIntent(context)
            NavigatorRoutes.HiddenInboxScreen -> HiddenInboxActivity.getIntent(context)
            NavigatorRoutes.VerificationRejectedScreen -> Intent(context, VerificationRejectedActivity::class.java)
            is NavigatorRoutes.PremiumPurchaseScreen -> PremiumPurchaseActivity.getIntent(
                context,
                origin = navigatorRoute.origin,
                knownPremiumFeatures = navigatorRoute.knownPremiumFeature,
                postPurchaseAction = navigatorRoute.postPurchaseActionType
            )
            is NavigatorRoutes.SelfProfileActivity -> SelfProfileActivity.getIntent(context, navigatorRoute.stringUri)
            is NavigatorRoutes.ChatScreen -> Intent(context, ChatActivity::class.java)
                .putExtra("extra_conversation", navigatorRoute.conversation)
            is NavigatorRoutes.ProfileScreen ->
                ProfileActivity.newIntent(context, navigatorRoute.profile.id, navigatorRoute.profile.username)
            is NavigatorRoutes.ProfileEventsActivity -> ProfileEventsActivity.getIntent(context, navigatorRoute.id)
            is NavigatorRoutes.UserPostsScreen -> UserPostsActivity.getIntent(context, navigatorRoute.id, navigatorRoute.name)
            is NavigatorRoutes.PridePinsActivity -> Intent(context, PridePinPickerActivity::class.java)
            NavigatorRoutes.UnavailableChatScreen -> Intent(context, UnavailableChatActivity::class.java)
            NavigatorRoutes.FeatureGdpr -> Intent(context, GdprActivity::class.java)
            is NavigatorRoutes.GalleryScreen -> Intent(context, GalleryActivity::class.java).putExtra(
                GalleryActivity.IMAGES,
                ArrayList<GalleryItem>(navigatorRoute.photos.map { GalleryItem.ImageGalleryItem(it) })
            )
            NavigatorRoutes.FeaturePrivacyOptions -> Intent(context, PrivacyOptionsActivity::class.java)
            is NavigatorRoutes.ChangeLocationScreen -> ChangeLocationActivity.newIntent(context)
            is NavigatorRoutes.DeepLinkTo -> Intent(Intent.ACTION_VIEW, Uri.parse(navigatorRoute.route))
                .setPackage(context.packageName)
            is NavigatorRoutes.SocialEventAttendeeList -> EventAttendeesActivity.getIntent(context, navigatorRoute.eventId)
            is NavigatorRoutes.AddItemScreen -> AddItemActivity.newIntent(
                context,
                navigatorRoute.imageSource,
                navigatorRoute.photoPickerType,
                navigatorRoute.forceCropping
            )
            NavigatorRoutes.ReviewScreen -> Intent(context, ReviewActivity::class.java)
            is NavigatorRoutes.BoostPaywall ->
                ConsumablesPaywallActivity.getIntent(context, navigatorRoute.source, ConsumablePaywallType.BOOST)
            is NavigatorRoutes.SuperLikePaywall ->
                ConsumablesPaywallActivity.getIntent(context, navigatorRoute.source, ConsumablePaywallType.SUPER_LIKE)
            is NavigatorRoutes.AddFeelingFlow -> FeelingCreationActivity.getIntent(context)
            is NavigatorRoutes.EditProfileScreen -> EditProfileActivity.getIntent(
                context,
                navigatorRoute.isDeepLinkToTopArtists,
                navigatorRoute.editPropertyId,
                navigatorRoute.questionId,
                navigatorRoute.questionPickerMode
            )
            is NavigatorRoutes.WebView -> Intent(context, WebViewActivity::class.java)
                .putExtra(WebViewActivity.START_URL, navigatorRoute.url)
                .putExtra(WebViewActivity.START_URL_TITLE, navigatorRoute.title)
            // TermsOfUse is the last route that yields an intent. The next branch makes
            // MatchScreen, BoostBottomSheet, SuperLikeBottomSheet and EmbeddedReport throw an
            // IllegalArgumentException naming the route, because they open as dialogs or sheets
            // that only navigate shows.
            NavigatorRoutes.TermsOfUse -> Intent(context, TermsOfUseActivity::class.java)
            is NavigatorRoutes.MatchScreen, is NavigatorRoutes.BoostBottomSheet,
            is NavigatorRoutes.SuperLikeBottomSheet, is NavigatorRoutes.EmbeddedReport ->
                throw IllegalArgumentException("$navigatorRoute opens over the current screen, use navigate")
        }

    /**
     * The main screen opened on one of its tabs, e.g. "meet" or "profile".
     */
    private fun mainActivityOn(context: Context, tab: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("her://$tab"), context, MainActivity::class.java)
}
