/*
 * Checks that a comment on the member's own post, made through the server by a second member,
 * shows in the community notifications screen. One test opens the screen after the comment exists;
 * the other opens it empty, adds the comment and refreshes the counters, so the open list must
 * reload by itself.
 */
package jobs

import com.minevex.feature_notification_section.community.CommunityNotificationsActivity
import com.minevex.her.notifications.NotificationsCounter
import org.junit.Test

/** Job 14: a comment on the member's post shows among her community notifications. */
class J14NotificationsTest : AppTest() {
    @Test fun memberSeesWhoCommentedOnHerPost() {
        val me = signIn("Robin")
        val post = act(me, "POST", "/v4/feed/posts", """{"community_id": 1, "text": "Any good bakeries nearby?"}""")
        // The comment is addressed to the post by the id read from the reply's JSON.
        val postId = com.google.gson.JsonParser.parseString(post).asJsonObject["id"].asLong
        val casey = member("Casey")
        act(casey, "POST", "/v4/feed/posts/$postId/comments", """{"text": "Try the one on 5th."}""")

        val screen = launch(CommunityNotificationsActivity::class.java)
        waitUntil("Casey's comment notification") { screen.shows("Casey commented on your post") }
    }

    /** A new unread community notice in the counters reloads the open, empty list. */
    @Test fun openListReloadsWhenCommunityCounterRises() {
        val me = signIn("Robin")
        val post = act(me, "POST", "/v4/feed/posts", """{"community_id": 1, "text": "Any good bakeries nearby?"}""")
        val postId = com.google.gson.JsonParser.parseString(post).asJsonObject["id"].asLong
        val screen = launch(CommunityNotificationsActivity::class.java)
        // The empty state shows the first load ran before any comment existed.
        waitUntil("the empty list") { screen.shows("No new community updates") }

        act(member("Casey"), "POST", "/v4/feed/posts/$postId/comments", """{"text": "Try the one on 5th."}""")
        NotificationsCounter.refreshCounters()
        waitUntil("Casey's comment after the counters rose") { screen.shows("Casey commented on your post") }
    }
}
