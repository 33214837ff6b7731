/*
 * Declares a closed set of message types carrying app happenings: feed actions on posts and
 * comments, push-driven counter and refresh updates, navigation and deep-link triggers, location
 * and loading state, and the steps of phone-number sign-in. Because Event is sealed, a `when` over
 * it can be exhaustive.
 */
package com.minevex.her.models

import com.minevex.her.models.communities.Community
import com.minevex.her.models.countries.Country
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.login.phonenumber.PhoneNumber
import com.minevex.her.models.profiles.SuspendedAccount
import com.minevex.her.models.users.NewUser

/**
 * Subtypes come in three shapes: objects are single shared instances with no data, data classes
 * compare by their fields, and plain classes without data compare by identity, so two separately
 * created RefreshUser instances are never equal.
 */
sealed class Event {
    class RefreshUser : Event()
    object MeasurementUnitsChanged : Event()
    object LogInChangePhoneNumber : Event()
    class AddYoursToQuestionClick : Event()
    class MainFeedNavigateTop : Event()
    data class CommentDeleted(val post: FeedPost, val comment: PostComment) : Event()
    /**
     * newValue carries the count exactly as given; this type applies no range check.
     */
    class PushUpdateNotificationsCounter(val newValue: Int): Event()
    class PushUpdateConversationsCounter(val newValue: Int): Event()
    class PushRefreshNotifications : Event()
    class PushRefreshConversation(val remoteUserId: Long, val messageId: Long) : Event()
    object OnboardingFeedCompleted : Event()
    object FeedFiltersChanged : Event()
    data class PostLiked(val post: FeedPost): Event()
    data class PostUnliked(val post: FeedPost): Event()
    data class PostShared(val post: FeedPost): Event()
    data class PostDeleted(val post: FeedPost): Event()
    data class CommentPosted(val comment: PostComment): Event()
    data class CommunityFeedNavigateTop(val community: Community): Event()
    data class WebViewFinishedLoading(val post: FeedPost.FeedLongFormBrandPost): Event()
    data class UserPostSubmitted(val userPost: FeedPost.FeedUserPost): Event()
    data class LocationReceived(val location: LatLon): Event()
    data class LoadingIndicator(val isLoading: Boolean): Event()
    object CommunitiesDeepLink : Event()
    object FeedFiltersDeeplink : Event()
    data class OnboardingCommunityJoined(val community: Community): Event()
    data class UserBlocked(val user: ProfileStub): Event()
    data class UserAccountSuspended(val suspendedAccount: SuspendedAccount): Event()
    data class RefreshProfile(val profileId: Long): Event()
    class FriendCountChanged : Event()
    object LocationNudgeTrigger : Event()



    data class CountryCodeSelected(val country: Country) : Event()

    /**
     * Nested sealed subclass of Event, so a handler can match every phone login step with one `is
     * PhoneNumberLogInSteps` branch or split them exhaustively.
     */
    sealed class PhoneNumberLogInSteps : Event() {
        data class PhoneNumberVerified(val user: NewUser) : PhoneNumberLogInSteps()
        /**
         * pnlMode is a plain String; the type puts no limit on its values.
         */
        data class PhoneNumberLoginModeSet(val pnlMode: String) : PhoneNumberLogInSteps()
        data class NameAndDobEntered(val user: NewUser) : PhoneNumberLogInSteps()
        data class GenderAndIdentityEntered(val user: NewUser) : PhoneNumberLogInSteps()
        object ProfilePicturesUploaded : PhoneNumberLogInSteps()

        data class LogInCallSuccess(val phoneNumber: PhoneNumber) : PhoneNumberLogInSteps()

        /**
         * Holds the Throwable itself, so a handler can inspect the failure's type and message.
         */
        data class PhoneNumberVerificationError(val error: Throwable) : PhoneNumberLogInSteps()
        object ContinueButtonClicked : PhoneNumberLogInSteps()
    }
}
