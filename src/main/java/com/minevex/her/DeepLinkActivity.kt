/*
 * Routes an incoming link to a screen each time this activity resumes. It splits the intent's URI
 * into path segments and chooses a destination from the first segment, lowercased, and often from
 * the second. Most routes go through forwardIntentToActivity, which points this activity's own
 * intent, with its data and extras, at the target class, starts it and finishes this activity.
 * Many routes end at MainActivity. An unknown first segment makes BranchHer re-resolve the link in
 * a new session and sends the returned URL back through the same routing.
 */
package com.minevex.her

import android.content.Intent
import android.net.Uri
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.unifyDeeplinkHosts
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.analytics.BranchHer
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.chat.ChatActivity
import com.minevex.her.extensions.herPushId
import com.minevex.her.feed.FeedItemActivity
import com.minevex.her.feed.v3.communities.details.CommunityDetailsActivity
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.maintenance.ApiHealthCheck
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.settings.AccountInformationActivity
import com.minevex.her.settings.FilterActivity
import com.minevex.her.settings.SettingsActivity
import com.minevex.her.settings.connectedaccounts.ConnectedAccountsActivity
import com.minevex.her.thirstmode.ThirstModeCreditActivity
import com.minevex.her.thirstmode.ThirstModePurchaseActivity
import com.minevex.her.util.HerApplication
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {

    /**
     * Read from the HerApplication singleton on every access rather than injected, so each call
     * sees whatever repository the application holds at that moment.
     */
    private val userLocalRepository: UserLocalRepository
        get() = HerApplication.instance.userLocalRepository

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var abTestRepository: AbTestRepository

    /**
     * Routing lives in onResume, not onCreate, so it runs on every return to the foreground; most
     * routes call finish() so that this rarely happens twice.
     */
    override fun onResume() {
        super.onResume()
        ApiHealthCheck.runHealthCheck(this)
        // Logged-out users still get routed below; the intent is only handed to BranchHer first.
        if (!HerApplication.instance.isLoggedIn()) BranchHer.deferDeeplink(intent)
        processInternalLink(intent)

        // Runs after routing has already started the next activity, so a push open is tracked
        // whatever route was taken, but only when the intent carries a herPushId.
        intent.herPushId?.let { herPushId ->
            HerApplication.instance.androidAnalytics.trackPushOpened(herPushId)
        }
    }

    private fun processInternalLink(intent: Intent) {
        // With no data URI nothing is routed and only the log line below runs.
        intent.data?.let { data ->
            val segments = data.unifyDeeplinkHosts()
            // Locale.ROOT keeps the match independent of the device locale. An empty segment list
            // returns from the let block, which skips routing but still logs. Second segments are
            // never lowercased, so they match case-sensitively.
            val firstSegment = segments.getOrNull(0)?.lowercase(Locale.ROOT) ?: return@let
            when (firstSegment) {
                "feed" -> {
                    // For example feed/post opens post details, while feed/Post or a bare feed
                    // falls to openFeed.
                    when (segments.getOrNull(1)) {
                        "community" -> openCommunityDetails()
                        "communities" -> openCommunitiesTab()
                        "notifications" -> openCommunityNotifications()
                        "post" -> openFeedPostDetails()
                        "event", "events" -> openEventDetails()
                        "filters" -> openFeedFilters()
                        else -> openFeed()
                    }
                }

                "community", "communities" -> {
                    openCommunityDetails()
                }

                "profiles" -> {
                    // With no second segment nothing is started and this activity stays open.
                    segments.getOrNull(1)?.let {
                        startActivity(ProfileActivity.newIntent(this, username = it))
                        finish()
                    }
                }

                "shared-profile" -> {
                    // The username comes from the u query parameter, for example
                    // shared-profile?u=someone.
                    data.getQueryParameter("u")?.let {
                        startActivity(
                            ProfileActivity.newIntent(
                                this,
                                username = it
                            )
                        )
                        finish()
                    }
                }

                "shared-post" -> {
                    openFeedPostDetails()
                }

                "offer" -> {
                    openMainActivity()
                }

                "view", "views" -> {
                    openWhoViewedMe()
                }

                "user" -> {
                    // Only a numeric id opens a profile: user/42 opens ProfileActivity with 42,
                    // while user/abc or a bare user goes to openMeet.
                    segments.getOrNull(1)?.toLongOrNull()?.let {
                        startActivity(ProfileActivity.newIntent(this, it))
                        finish()
                    } ?: run {
                        openMeet()
                    }
                }

                "meet", "open" -> {
                    when (segments.getOrNull(1)) {
                        "online" -> openOnlineNow()
                        "feed" -> openFeed()
                        "chats" -> openChatsTab()
                        "likedme" -> openWhoLikedMeTab()
                        "notification", "notifications" -> openNotificationsTab()
                        else -> openMeet()
                    }
                }

                "notifications" -> {
                    when (segments.getOrNull(1)) {
                        "communities", "community" -> openCommunityNotifications()
                        else -> openNotificationsTab()
                    }
                }

                "chat_init_with_like", "chat_init" -> {
                    openConversation()
                }

                "chats", "chat" -> {
                    // The parsed number is only a check that an id is present. ChatActivity
                    // receives the id only through the forwarded original intent. chats/abc or a
                    // bare chats opens the chats tab.
                    segments.getOrNull(1)?.toLongOrNull()?.let {
                        openConversation()
                    } ?: run {
                        openChatsTab()
                    }
                }

                "onlinenow" -> {
                    openOnlineNow()
                }

                "nearby" -> {
                    openNearBy()
                }

                "my_profile" -> {
                    openMainActivity()
                }

                "filters", "filter" -> {
                    openMeetFilters()
                }

                "completion" -> {
                    // A fresh intent is used here, so the link's data and extras are not passed
                    // on, unlike routes that use forwardIntentToActivity.
                    val intent = Intent(this, ProfileCompletionActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                "location" -> {
                    openChangeLocation()
                }

                "account_settings", "settings" -> {
                    // account_linking and connected_accounts both open the same screen; push,
                    // push_settings and anything else open general settings.
                    when (segments.getOrNull(1)) {
                        "account" -> openAccountInformation()
                        "account_linking" -> openAccountLinking()
                        "push" -> openSettings()
                        "connected_accounts" -> openAccountLinking()
                        "push_settings" -> openSettings()
                        else -> openSettings()
                    }
                }

                "verification" -> {
                    openMainActivity()
                }

                "wildflowers", "wildflower" -> {
                    openMainActivity()
                }

                "premium" -> {
                    openMainActivity()
                }

                "review_incentive" -> {
                    openReviewScreen()
                }

                "boosts", "boost", "thirst_mode" -> {
                    // ledger and apply both open the credit ledger. Any other second segment, or
                    // none, decides between the main screen and purchase from the boost inventory.
                    segments.getOrNull(1)?.let { path ->
                        when (path) {
                            "ledger" -> openThirstModeLedger()
                            "apply" -> openThirstModeLedger()
                            else -> openThirstModeScreen(data)
                        }
                    } ?: run {
                        openThirstModeScreen(data)
                    }
                }

                "events", "event" -> {
                    openEventDetails()
                }

                "spotify" -> {
                    // Only a link with a code query parameter is forwarded, with the code intact,
                    // to EditProfileActivity. Without one nothing starts and this activity stays
                    // open.
                    data.getQueryParameter("code")?.let {
                        val spotifyIntent = Intent(this, EditProfileActivity::class.java)
                        forwardIntentToActivity(spotifyIntent)
                    }
                }

                else -> {
                    // Unknown paths are resolved through a fresh Branch session
                    forceNewBranchSession()
                    // The forced-session extra is set on the intent before reinitializing. On
                    // success the resolved URL replaces intent.data and routing runs again from
                    // the top; on failure the user lands on the meet screen.
                    BranchHer.reInitializeForActivity(
                        activity = this,
                        onDeeplinkObtained = { deeplinkUrl ->
                            intent.data = Uri.parse(deeplinkUrl)
                            processInternalLink(intent)
                        },
                        onFailure = { openMeet() }
                    )
                }
            }
        }
        // Logged after routing, so it shows the data as it is now. In the BranchHer branch the
        // callback may replace it later.
        Timber.i("DeepLinkActivity started with intent data: ${intent.data}")
    }

    private fun openThirstModeScreen(data: Uri) {
        // Falls back to "consumable-deeplink" when the link carries no origin_identifier.
        val originIdentifier = data.getQueryParameter("origin_identifier") ?: "consumable-deeplink"
        // With boosts = 3 the user goes to the main screen. With 0 the purchase screen opens,
        // tagged with the origin.
        if (userLocalRepository.retrieveUser().consumablesInventory.boosts > 0) {
            openMainActivity()
        } else {
            openThirstPurchase(originIdentifier)
        }
    }

    private fun openThirstPurchase(origin: String) {
        // The builder starts the purchase screen itself, so this activity only finishes.
        ThirstModePurchaseActivity.Builder()
            .withOrigin(origin)
            .start(this)
        finish()
    }

    private fun openThirstModeLedger() {
        val thirstIntent = Intent(this, ThirstModeCreditActivity::class.java)
        forwardIntentToActivity(thirstIntent)
    }

    private fun openAccountInformation() {
        val accountIntent = Intent(this, AccountInformationActivity::class.java)
        forwardIntentToActivity(accountIntent)
    }

    private fun openChangeLocation() {
        forwardIntentToActivity(ChangeLocationActivity.newIntent(this))
    }

    private fun openChatsTab() {
        openMainActivity()
    }

    private fun openCommunitiesTab() {
        openMainActivity()
    }

    private fun openCommunityDetails() {
        val communityDetailsIntent = Intent(this, CommunityDetailsActivity::class.java)
        forwardIntentToActivity(communityDetailsIntent)
    }

    private fun openEventDetails() {
        launchRepeatOnLifecycle {
            // The choice depends on A/B tests fetched inside a lifecycle-scoped coroutine, so
            // navigation happens after processInternalLink has already returned. When true the
            // user goes to the main screen; otherwise FeedItemActivity gets the forwarded intent.
            if (abTestRepository.fetchAndCacheAbTests().enableHeronEventsScreen) {
                openMainActivity()
            } else {
                // this@DeepLinkActivity is needed because the receiver inside the coroutine block
                // is not the activity.
                val eventDetailsIntent = Intent(this@DeepLinkActivity, FeedItemActivity::class.java)
                forwardIntentToActivity(eventDetailsIntent)
            }
        }
    }

    private fun openConversation() {
        val conversationIntent = Intent(this, ChatActivity::class.java)
        forwardIntentToActivity(conversationIntent)
    }

    private fun openFeed() {
        openMainActivity()
    }

    private fun openFeedFilters() {
        openMainActivity()
    }

    private fun openFeedPostDetails() {
        val postDetailsIntent = Intent(this, PostDetailsActivity::class.java)
        forwardIntentToActivity(postDetailsIntent)
    }

    private fun openMainActivity() {
        forwardIntentToActivity(Intent(this, MainActivity::class.java))
    }

    private fun openMeet() {
        openMainActivity()
    }

    private fun openMeetFilters() {
        val filterIntent = Intent(this, FilterActivity::class.java)
        forwardIntentToActivity(filterIntent)
    }

    private fun openNotificationsTab() {
        openMainActivity()
    }

    private fun openCommunityNotifications() {
        // Goes through the Navigator route rather than forwarding, so the link's data and extras
        // are not passed along.
        navigator.navigate(this, NavigatorRoutes.CommunityNotifications)
        finish()
    }

    private fun openOnlineNow() {
        openOnlineNowDiscoverTab()
    }

    private fun openOnlineNowDiscoverTab() {
        openMainActivity()
    }

    private fun openNearBy() {
        openMainActivity()
    }

    private fun openWhoViewedMe() {
        openMainActivity()
    }

    private fun openSettings() {
        val settingsIntent = Intent(this, SettingsActivity::class.java)
        forwardIntentToActivity(settingsIntent)
    }

    private fun openWhoLikedMeTab() {
        openMainActivity()
    }

    private fun openAccountLinking() {
        val linkingIntent = Intent(this, ConnectedAccountsActivity::class.java)
        forwardIntentToActivity(linkingIntent)
    }

    private fun openReviewScreen() {
        // When the Navigator returns no intent for this route, nothing starts and this activity is
        // not finished.
        navigator.getIntent(this, NavigatorRoutes.ReviewScreen)?.let {
            forwardIntentToActivity(it)
        }
    }

    /**
     * Only the target's component class name is used; any extras, data or flags set on
     * targetIntent are discarded. For example, whatever ChangeLocationActivity.newIntent puts in
     * its intent is dropped, and the original link intent is started instead.
     */
    private fun forwardIntentToActivity(targetIntent: Intent) {
        val currentIntent = intent
        val className = targetIntent.component?.className
        // setClassName changes this activity's own intent in place and returns it, so the started
        // intent keeps the link URI and every extra, including branch_force_new_session.
        val newIntent = currentIntent.setClassName(this, className ?: "")
        startActivity(newIntent)
        this.finish()
    }

    private fun forceNewBranchSession() {
        // Written onto this activity's own intent, so it is present when
        // BranchHer.reInitializeForActivity runs and travels with any later forwarded intent.
        intent.putExtra("branch_force_new_session", true)
    }
}
