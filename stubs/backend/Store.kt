// Stand-in for the app's backend server, which can't be had: its in-memory data and the JSON views of it.
package standin.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

typealias J = MutableMap<String, Any?>

fun j(vararg p: Pair<String, Any?>): J = linkedMapOf(*p)
fun now() = System.currentTimeMillis() / 1000

class Img(val id: Int, val url: String) { fun json() = j("id" to id, "url" to url) }

class Member(val id: Long, var name: String, var dob: Long, var phone: String) {
    var token: String? = UUID.randomUUID().toString()
    var preuser = false
    var signup = false
    var closed = false
    var email = ""
    val images = mutableListOf<Img>()
    /** property id -> (value, values) as the app sends them, normalised to {id, display, custom} objects */
    val props = mutableMapOf<Int, Pair<J?, List<J>>>()
    val answers = linkedMapOf<Int, String>()
    var lat = HOME_LAT
    var lon = HOME_LON
    var online = false
    var lastOnline = now()
    var incognito = false
    var sapphicMode = true
    var verification = "initial"
    /** The server found no face in her pictures: the app asks her for one until it says it did (a test sets it). */
    var noFaceAlert = false
    var dataAccess = -1
    var termsAccepted = false
    /** When she last looked at who viewed her: views after it are unprocessed. */
    var viewsSeenAt = 0L
    /** The A/B test values the server hands her (GET /v4/abtests); a test may set others. */
    val abTests: J = j("new_feed" to true, "one_day_trial" to false, "premium_buttons_layout" to 1, "premium_filters" to true, "show_about_me" to true,
        "open_feed" to true, "show_push_settings" to true, "swipes_allowed" to Api.FREE_ACTIONS, "use_mopub_meet" to false,
        "use_mopub_notifications" to false, "clear_notifications_threshold" to 15, "default_age_range_value" to 10,
        "trial_benefits_reminder" to false, "heron_new_likes_on_meet" to true, "heron_events" to true, "heron_swly" to true,
        "feelings_frequency_in_days" to 7, "learning_mode_requirement" to 0)
    var marketingEmails = false
    var marketingPush = false
    var fcmToken: String? = null
    /** Her accounts at the log-in providers she linked: provider (facebook, google, instagram) -> the account's id there. */
    val linked = mutableMapOf<String, String>()
    /** The paid tier and its features: no route grants them (the store answers unpaid); only a test sets them. */
    var premiumTier: String? = null
    val premiumFeatures = mutableListOf<Int>()
    /** Her reason id and words when she said why she cancels. */
    var cancelReason: Pair<Int, String>? = null
    var boosts = 0
    var superlikes = 0
    var boostStart = 0L
    var boostEnd = 0L
    val ledger = mutableListOf<J>()
    val campaigns = mutableSetOf<String>()
    var feeling: JsonObject? = null
    var registered = now()
    val push = mutableMapOf("messages" to true, "matches" to true, "likes" to true, "community" to true, "events" to true)
    val communities = mutableSetOf<Int>()
    /** Her linked Spotify account (null: none) and its top artists, each shown or hidden as she chose in the editor. */
    var spotify: SpotifyAccount? = null
    val artists = mutableListOf<Artist>()
    val age get() = ((now() - dob) / 31_557_600).toInt()
    val about get() = props[PROP_ABOUT]?.first?.get("display") as String? ?: ""

    companion object {
        const val HOME_LAT = 37.7749
        const val HOME_LON = -122.4194
        const val PROP_ABOUT = 4
    }
}

/** An account at a log-in provider (Facebook, Google, Instagram), as the provider's token names it. */
class ProviderAccount(val provider: String, val id: String, val name: String, val email: String)

/** A Spotify account as Spotify's API shows it to the server: its user name and its top artists' names. */
class SpotifyAccount(val username: String, val artists: List<String>)

/** One of her top artists: the server's id for it, Spotify's, and whether she shows it. */
class Artist(val id: Long, val name: String, val spotifyId: String, var shown: Boolean = true) {
    fun json() = j("id" to "$id", "name" to name, "spotify_id" to spotifyId, "view_enabled" to shown, "image_url" to "https://cdn.app.example/img/artist$id.png")
}

class Like(val from: Long, val to: Long, val superLike: Boolean, val at: Long = now())

class Message(val id: Long, val conv: Long, val sender: Long, val to: Long, val text: String, val type: String, val image: String?, val tag: String?,
              val gifRatio: Float? = null, val at: Long = now()) { var readAt = 0L }

class Conversation(val id: Long, val a: Long, val b: Long) {
    val messages = mutableListOf<Message>()
    val hiddenFor = mutableSetOf<Long>()
    var closed = false
    val created = now()
    fun other(me: Long) = if (me == a) b else a
}

class Notice(val id: Long, val user: Long, val kind: String, val type: String, val from: Long?, val text: String,
             val itemId: Long? = null, val itemType: String? = null, val at: Long = now()) { var unread = true; var visible = true }

class Community(val id: Int, val name: String, val description: String, val forced: Boolean)

class Post(val id: Long, val user: Long, val community: Int, val text: String, val fileUrl: String? = null, val at: Long = now()) {
    val likes = mutableSetOf<Long>()
    var shares = 0
    val comments = mutableListOf<Comment>()
}

class Comment(val id: Long, val item: Long, val user: Long, val text: String, val image: String? = null, val at: Long = now()) {
    val likes = mutableSetOf<Long>()
}

/** A GIF in GIPHY's catalogue, as its API lists it (GIPHY's hosts are answered by the stand-in too). */
class Gif(val id: String, val title: String, val width: Int, val height: Int) {
    fun json(): J {
        val url = "https://media.giphy.com/media/$id/"
        // Only the original and fixed_height renditions are built here, with width and height as
        // numbers, while GIPHY's API returns many more renditions per GIF and gives each
        // rendition's width and height as strings.
        return j("id" to id, "title" to title, "images" to j("original" to j("url" to url + "giphy.gif", "width" to width, "height" to height),
            "fixed_height" to j("url" to url + "200.gif", "width" to width * 200 / height, "height" to 200)))
    }
}

class Event(val id: Int, val owner: Long?, val title: String, val body: String, val city: String, val address: String,
            val starts: Long, val ends: Long, val image: String) {
    val attending = linkedSetOf<Long>()
    val comments = mutableListOf<Comment>()
}

/** The verification challenge picture: a plain placeholder that the stand-in serves itself (Api.file). */
const val CHALLENGE_IMAGE = "https://cdn.app.example/img/challenge.png"

class Store {
    private var seq = 1000L
    fun nextId() = ++seq
    val members = linkedMapOf<Long, Member>()
    val likes = mutableListOf<Like>()
    val skips = mutableSetOf<Pair<Long, Long>>()
    val views = linkedMapOf<Pair<Long, Long>, Long>()
    val blocks = mutableSetOf<Pair<Long, Long>>()
    val reports = mutableListOf<J>()
    val conversations = mutableListOf<Conversation>()
    val notices = mutableListOf<Notice>()
    val communities = linkedMapOf<Int, Community>()
    val posts = mutableListOf<Post>()
    val events = linkedMapOf<Int, Event>()
    val files = mutableMapOf<Long, Pair<String, ByteArray>>()
    val pendingCodes = mutableMapOf<String, Int>()
    /** The tokens the log-in providers gave out -> the account each names; Instagram's authorization codes -> the account. */
    val providerTokens = mutableMapOf<String, ProviderAccount>()
    val instagramCodes = mutableMapOf<String, ProviderAccount>()
    /** The authorization codes Spotify's page gave out -> the Spotify account each names. */
    val spotifyCodes = mutableMapOf<String, SpotifyAccount>()
    val gifs = listOf(Gif("hello-wave", "Hello wave", 480, 270), Gif("coffee-time", "Coffee time", 400, 400), Gif("happy-dance", "Happy dance", 360, 480))

    fun byToken(t: String?) = t?.let { tok -> members.values.firstOrNull { it.token == tok && !it.closed } }
    fun member(id: Long) = members[id]?.takeIf { !it.closed }
    fun blocked(a: Long, b: Long) = (a to b) in blocks || (b to a) in blocks
    fun liked(from: Long, to: Long) = likes.firstOrNull { it.from == from && it.to == to }
    fun conversation(a: Long, b: Long) = conversations.firstOrNull { (it.a == a && it.b == b) || (it.a == b && it.b == a) }
    fun matched(a: Long, b: Long) = conversation(a, b)?.closed == false
    fun notify(user: Long, kind: String, type: String, from: Long?, text: String, itemId: Long? = null, itemType: String? = null) =
        Notice(nextId(), user, kind, type, from, text, itemId, itemType).also { notices += it }

    fun distance(a: Member, b: Member): Double {
        val r = Math::toRadians
        val h = sin(r(b.lat - a.lat) / 2).pow(2) + cos(r(a.lat)) * cos(r(b.lat)) * sin(r(b.lon - a.lon) / 2).pow(2)
        return 3958.8 * 2 * asin(sqrt(h))
    }

    /** Members that [me] may see: not herself, not closed, not a pre-user, no block either way. */
    fun visible(me: Member) = members.values.filter { it.id != me.id && !it.closed && !it.preuser && !blocked(me.id, it.id) }

    // ---------------------------------------------------------------- JSON views

    fun feedUser(m: Member?, viewer: Member?): J? = m?.let {
        j("id" to it.id, "name" to it.name, "image_url" to it.images.firstOrNull()?.url, "online" to it.online,
            "verified" to (it.verification == "verified"), "available" to !it.closed, "has_superliked_the_viewer" to
                (viewer != null && liked(it.id, viewer.id)?.superLike == true),
            "relation" to when { viewer == null -> ""; viewer.id == it.id -> "self"; matched(viewer.id, it.id) -> "match"; else -> "" })
    }

    fun property(p: J, m: Member?): J {
        val stored = m?.props?.get(p["id"] as Int)
        return LinkedHashMap(p).apply { put("value", stored?.first); put("values", stored?.second ?: emptyList<J>()) }
    }

    fun questionsSection(m: Member) = j("id" to 5, "max_answers" to 3,
        "answers" to m.answers.map { (q, a) -> question(q, a) }, "questions" to Catalog.questions.keys.map { question(it, m.answers[it]) })

    /** The editor's Spotify group: not connected, or her account's name and top artists. */
    fun spotifyGroup(m: Member) = j("id" to 6, "key" to "spotify", "title" to "Spotify", "spotify" to j("auth_state" to if (m.spotify == null) "initial" else "authenticated",
        "username" to (m.spotify?.username ?: ""), "artists" to m.artists.map { it.json() }))

    fun question(id: Int, answer: String?) = j("id" to id, "question" to Catalog.questions[id], "answer" to answer, "prompt" to "Write your answer")

    fun profile(m: Member, viewer: Member?): J {
        val mine = viewer?.id == m.id
        val attending = events.values.filter { m.id in it.attending }
        val liked = viewer?.let { liked(it.id, m.id) }
        val likedMe = viewer?.let { liked(m.id, it.id) }
        return j("id" to m.id, "name" to m.name, "age" to m.age, "about" to m.about, "username" to "member${m.id}",
            "images" to m.images.drop(1).map { it.json() }, "profile_image" to m.images.firstOrNull()?.json(),
            "properties" to Catalog.properties.filter { m.props.containsKey(it["id"]) }.map { property(it, m) },
            "answers" to m.answers.map { (q, a) -> question(q, a) }, "available" to !m.closed,
            "distance" to if (viewer == null || mine) 0.0 else Math.round(distance(viewer, m) * 10) / 10.0,
            "events" to attending.map { j("id" to it.id, "image_url" to it.image) },
            "future_event_count" to attending.count { it.starts > now() }, "past_event_count" to attending.count { it.starts <= now() },
            "feed_post_count" to posts.count { it.user == m.id }, "friend_count" to 0,
            "height" to (m.props[Catalog.HEIGHT]?.first?.get("display") as String?)?.toFloatOrNull(),
            "liked_by_user" to (liked != null), "liked_timestamp" to liked?.at,
            "has_liked_the_viewer" to (likedMe != null), "has_superliked_the_viewer" to (likedMe?.superLike == true),
            "matched" to (viewer != null && matched(viewer.id, m.id)), "moderator" to false, "online" to m.online,
            "last_online" to m.lastOnline, "recommender" to "", "verified" to (m.verification == "verified"),
            "feelings" to m.feeling?.takeIf { (it["expires_at"]?.asLong ?: 0) > now() })
    }

    fun user(m: Member): J {
        val filled = Catalog.properties.count { m.props.containsKey(it["id"]) } + minOf(m.images.size, 3) + minOf(m.answers.size, 1)
        return j("completeness" to filled * 100f / (Catalog.properties.size + 4), "dob" to m.dob, "email" to m.email,
            "has_password" to false, "images" to m.images.drop(1).map { it.json() }, "profile_image" to m.images.firstOrNull()?.json(),
            "incognito" to m.incognito, "sapphic_mode" to m.sapphicMode, "latitude" to m.lat, "longitude" to m.lon,
            "name" to m.name, "data_access" to m.dataAccess, "phone_number" to m.phone, "preuser" to m.preuser,
            "profile_dynamic" to profile(m, m), "push_notifications" to Catalog.push.mapIndexed { i, (key, title) ->
                j("name" to title, "param" to key, "value" to m.push[key], "category_identifier" to i + 1,
                    "category_title" to title, "category_subtitle" to null) },
            "premium_status" to j("active_tier" to m.premiumTier, "active_features" to m.premiumFeatures),
            "registration_date" to m.registered, "signup" to m.signup, "status" to "active", "test_user" to false,
            "token" to m.token, "active_boost" to if (m.boostEnd > now()) j("started_at" to m.boostStart, "ends_at" to m.boostEnd) else null,
            "consumables_inventory" to inventory(m), "verified_status" to verifiedStatus(m),
            "offensive_content_flags" to j("flags" to emptyList<String>()), "last_online" to m.lastOnline,
            "marketing_emails_allowed" to m.marketingEmails, "marketing_notifications_allowed" to m.marketingPush,
            "consent_for_moderating_messages_needed" to false, "consent_for_moderating_messages_granted" to false,
            "is_docker" to false, "friend_requests" to 0, "friend_requests_sent" to 0, "terms_accepted" to m.termsAccepted)
    }

    /** Her verification state; the terms-of-use screen is asked for while she has not accepted the terms, the face-photo
     *  screen while no face was found in her pictures. */
    fun verifiedStatus(m: Member) = j("status" to m.verification, "challenge_image_url" to CHALLENGE_IMAGE, "show_terms_of_use" to !m.termsAccepted,
        "show_noface_lock" to m.noFaceAlert)

    fun inventory(m: Member) = j("boosts" to m.boosts, "superlikes" to m.superlikes)

    fun community(c: Community, viewer: Member?) = j("id" to c.id, "name" to c.name, "description" to c.description,
        "viewer_subscribed" to (viewer?.communities?.contains(c.id) == true), "is_force_subscribe" to c.forced,
        "profile_image" to j("id" to c.id, "url" to "https://cdn.app.example/img/community${c.id}.png", "mime_type" to "image/png"),
        "banner_image" to j("id" to c.id, "url" to "https://cdn.app.example/img/banner${c.id}.png", "mime_type" to "image/png"),
        "moderators" to emptyList<J>())

    fun post(p: Post, viewer: Member?) = j("id" to p.id, "user" to feedUser(members[p.user], viewer),
        "community" to communities[p.community]?.let { community(it, viewer) }, "text" to p.text, "created_at" to p.at,
        "like_count" to p.likes.size, "comment_count" to p.comments.size, "share_count" to p.shares,
        "viewer_has_liked" to (viewer != null && viewer.id in p.likes), "tagged_users" to emptyMap<String, J>(),
        "file" to p.fileUrl?.let { j("id" to 0, "url" to it, "mime_type" to "image/jpeg", "user_id" to p.user) })

    fun comment(c: Comment, viewer: Member?) = j("id" to c.id, "post_id" to c.item, "user" to feedUser(members[c.user], viewer),
        "text" to c.text, "created_at" to c.at, "like_count" to c.likes.size, "viewer_has_liked" to (viewer != null && viewer.id in c.likes),
        "tagged_users" to emptyMap<String, J>(), "file" to c.image?.let { j("id" to 0, "url" to it, "mime_type" to "image/jpeg", "user_id" to c.user) })

    fun event(e: Event, viewer: Member?) = j("id" to e.id, "title" to e.title, "body" to e.body, "city" to e.city, "address" to e.address,
        "administrative_area" to "CA", "starts_at" to e.starts, "ends_at" to e.ends, "image" to e.image, "ticket_uri" to "",
        "attend" to (viewer != null && viewer.id in e.attending), "attending_count" to e.attending.size, "share_count" to 0,
        "attending" to e.attending.mapNotNull { feedUser(member(it), viewer) }, "comment_count" to e.comments.size,
        "comments" to e.comments.map { comment(it, viewer) }, "user_id" to e.owner, "profile" to e.owner?.let { feedUser(members[it], viewer) })

    fun message(msg: Message) = j("id" to msg.id, "conversation_id" to msg.conv, "sender_id" to msg.sender, "user_id" to msg.to,
        "message" to msg.text, "image" to msg.image, "type" to msg.type, "tag" to msg.tag, "gif_ratio" to msg.gifRatio,
        "typing" to false, "sent_at" to msg.at, "read" to (msg.readAt > 0), "read_at" to msg.readAt.takeIf { it > 0 })

    fun conversationEntry(c: Conversation, me: Member): J {
        val other = members.getValue(c.other(me.id))
        val last = c.messages.lastOrNull()
        return j("id" to c.id, "message" to last?.text, "sent_at" to (last?.at ?: c.created), "display_timestamp" to (last?.at ?: c.created),
            "your_turn" to (last != null && last.sender != me.id), "is_empty" to (last == null), "expiration_status" to (if (me.id in c.hiddenFor) "expired" else null),
            "unread" to c.messages.count { it.sender != me.id && it.readAt == 0L },
            "profile_stub" to feedUser(other, me), "profile_dynamic" to profile(other, me))
    }

    fun notice(n: Notice, viewer: Member) = j("id" to n.id, "type" to n.type, "main_text" to n.text, "received_at" to n.at,
        "unread" to n.unread, "is_visible" to n.visible, "item_id" to n.itemId, "item_type" to n.itemType,
        "profile" to n.from?.let { feedUser(members[it], viewer) }, "action_image" to n.from?.let { members[it]?.images?.firstOrNull()?.url },
        "action_target" to n.itemId?.let { "her://${n.itemType}/$it" }, "main_target" to n.from?.let { "her://profile/$it" })

    // ---------------------------------------------------------------- seed: what a fresh account finds

    fun normalise(p: J, raw: JsonElement?): J? {
        if (raw == null || raw.isJsonNull) return null
        @Suppress("UNCHECKED_CAST") val options = p["options"] as List<J>
        if (raw.isJsonPrimitive) return raw.asString.takeIf { it.isNotBlank() }?.let { j("id" to 0, "display" to it) }
        val o = raw.asJsonObject
        val id = o["id"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val custom = o["custom"]?.takeIf { !it.isJsonNull }?.asString
        val display = options.firstOrNull { it["id"] == id }?.get("name") ?: o["display"]?.takeIf { !it.isJsonNull }?.asString ?: custom
        return if (id == 0 && (display as String?).isNullOrBlank()) null else j("id" to id, "display" to display, "custom" to custom,
            "icon_url" to options.firstOrNull { it["id"] == id }?.get("icon_url"))
    }

    private fun seedMember(name: String, age: Int, about: String, dLat: Double, dLon: Double, online: Boolean, vararg picks: Pair<Int, Int>) =
        Member(nextId(), name, now() - age * 31_557_600L - 86_400L * 40, "+1555010${members.size}").also { m ->
            m.lat = Member.HOME_LAT + dLat; m.lon = Member.HOME_LON + dLon; m.online = online
            m.lastOnline = now() - if (online) 0 else 3_600L * (members.size + 1)
            m.images += Img(nextId().toInt(), "https://cdn.app.example/img/member${m.id}-1.png")
            m.images += Img(nextId().toInt(), "https://cdn.app.example/img/member${m.id}-2.png")
            m.props[Member.PROP_ABOUT] = j("id" to 0, "display" to about) to emptyList()
            // The picks are the identity properties, which are multiple-choice: their choices are held in the values
            for ((prop, option) in picks) Catalog.properties.first { it["id"] == prop }.let { m.props[prop] = null to listOfNotNull(normalise(it, JsonObject().apply { addProperty("id", option) })) }
            m.answers[1] = "Sunday markets and a long walk by the water."
            m.verification = if (members.size % 2 == 0) "verified" else "initial"
            m.communities += listOf(1, 2, 3)
            members[m.id] = m
        }

    init {
        listOf(Community(1, "Introductions", "Say hello to the community.", true), Community(2, "Dating Advice", "Ask and share.", false),
            Community(3, "Books & Film", "What are you reading and watching?", false), Community(4, "Pride Events", "Marches, parties and meetups.", false))
            .forEach { communities[it.id] = it }
        val seeds = listOf(
            seedMember("Maya", 27, "Coffee, climbing and bad puns.", 0.01, 0.01, true, 1 to 11, 2 to 21, 3 to 31),
            seedMember("Alex", 31, "Painter by night, nurse by day.", -0.02, 0.015, true, 1 to 12, 2 to 22, 3 to 33),
            seedMember("Sam", 24, "Looking for someone to share playlists with.", 0.03, -0.02, false, 1 to 13, 2 to 21, 3 to 32),
            seedMember("Jordan", 35, "Dog mom, amateur chef.", -0.04, -0.03, true, 1 to 11, 2 to 23, 3 to 31),
            seedMember("Riley", 29, "Board games and hiking.", 0.06, 0.02, false, 1 to 12, 2 to 21, 3 to 34),
            seedMember("Casey", 33, "Bookworm. Ask me about my favourite poet.", -0.07, 0.05, true, 1 to 11, 2 to 22, 3 to 32),
            seedMember("Taylor", 26, "New in town, show me around?", 0.09, -0.06, false, 1 to 13, 2 to 21, 3 to 33),
            seedMember("Morgan", 38, "Yoga teacher, plant collector.", -0.12, 0.08, true, 1 to 11, 2 to 23, 3 to 31))
        listOf(1 to "Hi all! Just moved to the city and would love some tips.", 2 to "What is the best first-date spot you know?",
            3 to "Just finished a great novel, recommendations welcome.", 1 to "Hello from the east side!", 4 to "Who is going to the parade?")
            .forEachIndexed { i, (c, text) ->
                val p = Post(nextId(), seeds[i].id, c, text, at = now() - 3_600L * (10 - i))
                p.likes += seeds[(i + 1) % seeds.size].id
                p.comments += Comment(nextId(), p.id, seeds[(i + 2) % seeds.size].id, "Welcome! Happy to help.", at = p.at + 600)
                posts += p
            }
        listOf(Triple("Picnic in the Park", "Bring a blanket and a snack to share.", 3), Triple("Queer Book Club", "This month: a classic.", 7),
            Triple("Dance Night", "DJs until late.", 12)).forEachIndexed { i, (title, body, days) ->
            val e = Event(i + 1, null, title, body, "San Francisco", "${100 + i} Market St", now() + days * 86_400L,
                now() + days * 86_400L + 4 * 3_600, "https://cdn.app.example/img/event${i + 1}.png")
            e.attending += seeds.drop(i).take(3).map { it.id }
            events[e.id] = e
        }
    }
}

/** The server's fixed catalogue: profile properties, questions, reasons, products. */
object Catalog {
    const val HEIGHT = 5
    private fun prop(id: Int, key: String, title: String, category: String, type: String, selection: String, style: String,
                     vararg options: Pair<Int, String>) = j("id" to id, "key" to key, "title" to title, "edit_title" to title,
        "category_key" to category, "type" to type, "selection" to selection, "style" to style, "required" to false,
        "for_filter" to (selection != "" && options.isNotEmpty()), "min" to if (key == "height") 48 else null /* inches, as the app reads it */,
        "limit" to if (selection == "multiple") 5 else null, "section" to if (category == "identity") "basics" else "lifestyle",
        "options" to options.map { (i, n) -> j("id" to i, "name" to n, "is_selected" to false, "is_free_text" to false, "limit" to 100,
            "icon_url" to if (category == "pride_pins") "https://cdn.app.example/img/pin$i.png" else null) })

    val properties = listOf(
        prop(1, "pronoun", "Pronouns", "identity", "string", "multiple", "select", 11 to "she/her", 12 to "they/them", 13 to "she/they"),
        prop(2, "gender", "Gender identity", "identity", "string", "multiple", "select", 21 to "Woman", 22 to "Non-binary", 23 to "Trans woman"),
        prop(3, "sexuality", "Sexual identity", "identity", "string", "multiple", "select", 31 to "Lesbian", 32 to "Bisexual", 33 to "Queer", 34 to "Pansexual"),
        prop(Member.PROP_ABOUT, "about", "About me", "bio", "string", "", "free_text"),
        prop(HEIGHT, "height", "Height", "fun_facts", "integer", "single", "picker"),
        prop(6, "relationship_status", "Relationship status", "fun_facts", "string", "single", "select", 61 to "Single", 62 to "In a relationship", 63 to "It's complicated"),
        prop(7, "looking_for", "Looking for", "fun_facts", "string", "multiple", "select", 71 to "Friends", 72 to "Dating", 73 to "Relationship"),
        prop(8, "star_sign", "Star sign", "fun_facts", "string", "single", "select", 81 to "Aries", 82 to "Leo", 83 to "Virgo", 84 to "Pisces"),
        prop(10, "cigarettes", "Nicotine use", "fun_facts", "string", "multiple", "select", 634 to "Cigarettes", 635 to "Vapes", 636 to "Cigars",
            637 to "Nicotine pouches", 638 to "None"),
        prop(18, "pride_pins", "Pride pins", "pride_pins", "string", "multiple", "select", 91 to "Rainbow", 92 to "Trans", 93 to "Bi", 94 to "Lesbian"))

    val groups = listOf("identity" to "Identity", "bio" to "Bio", "fun_facts" to "Fun facts", "pride_pins" to "Pride pins")

    val questions = linkedMapOf(1 to "My ideal Sunday", 2 to "The way to my heart is", 3 to "I geek out on", 4 to "My most controversial opinion")

    val push = listOf("messages" to "New messages", "matches" to "New matches", "likes" to "New likes", "community" to "Community activity", "events" to "Events")

    val reasons = listOf("fake" to "Fake profile", "inappropriate" to "Inappropriate content", "harassment" to "Harassment", "spam" to "Spam", "other" to "Other")

    val campaigns = mapOf("welcome-boost" to ("boosts" to 1), "welcome-superlike" to ("superlikes" to 1))

    val consumables = mapOf("boost_1" to ("boosts" to 1), "boost_5" to ("boosts" to 5), "superlike_5" to ("superlikes" to 5))

    val tiers = listOf(Triple(1, "gold", listOf(2, 5, 6, 10)), Triple(2, "platinum", listOf(1, 2, 4, 5, 6, 8, 9, 10, 13, 14, 15, 16)))

    /** What each premium feature id is, as the tiers title it. */
    val features = mapOf(1 to "Who is online", 2 to "Who liked you", 4 to "Change location", 5 to "Unlimited swipes", 6 to "Rewind profiles",
        8 to "Read receipts", 9 to "Incognito", 10 to "Filters", 13 to "Who is nearby", 14 to "Who viewed me", 15 to "Priority likes", 16 to "Re-match")
}
