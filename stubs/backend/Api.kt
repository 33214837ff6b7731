// Stand-in for the app's backend server, which can't be had: the route table and what each call does to the store.
package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import kotlin.random.Random

class HttpError(val code: Int, msg: String) : Exception(msg)

class Call(val req: Req, val me: Member?, val s: Store) {
    val my: Member get() = me!!
    fun p(i: Int) = req.params[i]
    fun pl(i: Int) = p(i).toLongOrNull() ?: throw HttpError(404, "Not found")
    fun q(k: String) = req.query[k]?.takeIf { it.isNotEmpty() }
    val body: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(req.body)).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull() ?: JsonObject()
    }
    fun str(k: String) = body[k]?.takeIf { it.isJsonPrimitive }?.asString ?: parts[k]?.let { String(it.second) }
    fun long(k: String) = str(k)?.toDoubleOrNull()?.toLong()
    fun bool(k: String) = str(k)?.toBoolean()
    /** multipart/form-data parts: name -> (file name or null, bytes) */
    val parts: Map<String, Pair<String?, ByteArray>> by lazy {
        val boundary = req.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"') ?: ""
        if (boundary.isEmpty()) return@lazy emptyMap()
        val text = String(req.body, Charsets.ISO_8859_1)
        text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
    fun other(id: Long) = s.member(id)?.takeIf { me == null || !s.blocked(my.id, id) } ?: throw HttpError(404, "Profile not found")
}

class Api {
    val store = Store()
    /** While true, the health check answers 529 as the real API does when it is down. */
    @Volatile var maintenance = false
    /** The Firebase project's remote-config parameters (key -> value), as its maker sets them in the console: none until a test sets one. */
    val remoteConfig = ConcurrentHashMap<String, String>()
    private val gson = Gson()
    private val sockets = mutableListOf<Triple<Long, Long, (String) -> Unit>>()
    private class Route(val method: String, val path: Regex, val auth: Boolean, val run: Call.() -> Any?)
    private val routes = mutableListOf<Route>()
    private fun on(method: String, path: String, auth: Boolean = true, run: Call.() -> Any?) {
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), auth, run)
    }

    // ------------------------------------------------------------------ helpers for tests

    /** The code the server "texted" to a phone number after log-in started. */
    fun sentCode(phone: String) = synchronized(store) { store.pendingCodes[phone.filter { it.isDigit() || it == '+' }] }
    /** Token of a member (seeded or signed up), so a test can act as her through the same API. */
    fun tokenOf(id: Long) = synchronized(store) { store.members[id]?.token }
    /** How many web sockets member [me] holds open on her conversation with [other]. */
    fun liveSockets(me: Long, other: Long) = synchronized(store) { sockets.count { it.first == me && it.second == other } }
    /** A finished account (name, age, one picture), as if she had signed up by phone; returns her token. */
    fun createAccount(phone: String, name: String, age: Int): String = synchronized(store) {
        val m = Member(store.nextId(), name, now() - age * 31_557_600L - 86_400L, phone)
        m.images += Img(store.nextId().toInt(), "https://cdn.app.example/img/member${m.id}-1.png")
        m.communities += 1
        store.members[m.id] = m
        m.token!!
    }
    /** The account as GET /v4/login/profile answers it. */
    fun userJson(token: String) = synchronized(store) { store.byToken(token)?.let { gson.toJson(store.user(it)) } }
    fun seededMembers() = synchronized(store) { store.members.values.filter { it.phone.startsWith("+1555010") }.map { it.id } }
    /** An account at a log-in provider (facebook, google, instagram): gives the token that the provider hands the app for it. */
    fun providerToken(provider: String, name: String, email: String = ""): String = synchronized(store) {
        UUID.randomUUID().toString().also { store.providerTokens[it] = ProviderAccount(provider, "${store.nextId()}", name, email) }
    }
    /** The code Instagram's log-in page redirects with after she logs in to the account of [token]. */
    fun instagramCode(token: String): String = synchronized(store) {
        UUID.randomUUID().toString().also { store.instagramCodes[it] = store.providerTokens.getValue(token) }
    }

    /** The code Spotify's authorization page redirects with after she allows the app on her Spotify account [username], whose top artists are [artists]. */
    fun spotifyCode(username: String, vararg artists: String): String = synchronized(store) {
        UUID.randomUUID().toString().also { store.spotifyCodes[it] = SpotifyAccount(username, artists.toList()) }
    }

    fun handle(req: Req): Resp {
        val path = req.path.trimEnd('/').ifEmpty { "/" }
        if (path.startsWith("/img/") || path.startsWith("/files/")) return file(path)
        for (r in routes) {
            if (r.method != req.method) continue
            val m = r.path.matchEntire(path) ?: continue
            req.params = m.groupValues.drop(1)
            synchronized(store) {
                val me = store.byToken(req.token)
                if (r.auth && me == null) return Resp(401, """{"error":"Not logged in"}""".toByteArray())
                me?.apply { online = true; lastOnline = now() }
                return try {
                    when (val out = r.run.invoke(Call(req, me, store))) {
                        is Resp -> out
                        null, Unit -> Resp(200, "{}".toByteArray())
                        else -> Resp(200, gson.toJson(out).toByteArray())
                    }
                } catch (e: HttpError) {
                    Resp(e.code, gson.toJson(j("error" to e.message)).toByteArray())
                }
            }
        }
        return Resp(404, "{}".toByteArray())
    }

    private fun file(path: String): Resp {
        val id = path.substringAfterLast('/').toLongOrNull()
        val f = synchronized(store) { id?.let { store.files[it] } }
        if (f == null && path == CHALLENGE_IMAGE.substringAfter(".example")) return Resp(200, CHALLENGE_PNG, "image/png")
        return if (f != null) Resp(200, f.second, f.first) else Resp(200, PNG, "image/png")
    }

    private fun list(items: List<Any?>, vararg headers: Pair<String, String>) = Resp(200, gson.toJson(items).toByteArray(), headers = mapOf(*headers))
    private fun etag(items: List<Map<String, Any?>>) = items.joinToString(",") { "${it["id"]}" }.hashCode().toString(16)
    private fun ok() = j("response" to "ok")
    private fun page(items: List<J>, offset: Int?, limit: Int?) = items.drop(offset ?: 0).take(limit ?: 20)

    // ------------------------------------------------------------------ web socket chat

    fun socketOpened(req: Req, sink: (String) -> Unit): Unit = synchronized(store) {
        val me = store.byToken(req.token) ?: return
        val other = Regex("/conversation_with_user/(\\d+)/ws").find(req.path)?.groupValues?.get(1)?.toLong() ?: return
        sockets += Triple(me.id, other, sink)
    }

    fun socketClosed(sink: (String) -> Unit) { synchronized(store) { sockets.removeAll { it.third === sink } } }

    fun socketText(req: Req, text: String, sink: (String) -> Unit): Unit = synchronized(store) {
        val (me, other) = sockets.firstOrNull { it.third === sink } ?: return
        val o = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        if (o["typing"]?.takeIf { !it.isJsonNull }?.asBoolean == true) {
            val frame = gson.toJson(j("typing" to true, "sender_id" to me, "user_id" to other, "type" to "typing"))
            sockets.filter { it.first == other && it.second == me }.forEach { it.third(frame) }
        } else runCatching {
            send(store.members.getValue(me), other, o["message"]?.asString ?: "", o["type"]?.takeIf { !it.isJsonNull }?.asString ?: "message",
                null, o["tag"]?.takeIf { !it.isJsonNull }?.asString, o["gif_ratio"]?.takeIf { !it.isJsonNull }?.asFloat)
        }
    }

    private fun send(me: Member, to: Long, text: String, type: String, image: String?, tag: String?, gifRatio: Float? = null): J {
        val other = store.member(to) ?: throw HttpError(404, "Profile not found")
        val c = store.conversation(me.id, other.id)
        if (c == null || c.closed || store.blocked(me.id, other.id)) throw HttpError(403, "You can only message your matches")
        val msg = Message(store.nextId(), c.id, me.id, other.id, text, type, image, tag, gifRatio)
        c.messages += msg
        c.hiddenFor.clear()
        val frame = store.message(msg)
        val json = gson.toJson(frame)
        sockets.filter { (a, b) -> (a == me.id && b == other.id) || (a == other.id && b == me.id) }.forEach { runCatching { it.third(json) } }
        return frame
    }

    // ------------------------------------------------------------------ the routes

    init {
        // Health check, configuration, tracking
        on("GET", "/check", false) { if (maintenance) Resp(529, "{}".toByteArray()) else ok() }
        on("GET", "/v4/abtests") { my.abTests }
        on("GET", "/v4/settings") { j("show_incognito" to true, "phone_numimages_required" to 1) }
        on("POST", "/v4/track", false) { j("response" to "ok", "success" to true) }
        on("POST", "/v4/track/android/attestations", false) { true }
        on("POST", "/v1/push/events", false) { null }
        on("POST", "/v4/compliance/age_verification_tracking", false) { ok() }
        on("GET", "/v4/onboarding/like") { null }

        // Firebase, at its own hosts: Installations registers the app's install (the id it sent, gzipped) and gives it an auth
        // token; Remote Config's fetch answers the project's parameters
        on("POST", "/v1/projects/{project}/installations", false) {
            // Only the fid is read from the gunzipped body. The project, the API key header and
            // the app id are ignored, so any request carrying a fid gets a fresh installation and
            // auth token. The real Firebase Installations API rejects a request whose API key does
            // not fit the project.
            val fid = JsonParser.parseString(String(GZIPInputStream(req.body.inputStream()).readBytes())).asJsonObject["fid"].asString
            j("name" to "projects/${p(0)}/installations/$fid", "fid" to fid, "refreshToken" to UUID.randomUUID().toString(),
                "authToken" to j("token" to UUID.randomUUID().toString(), "expiresIn" to "604800s"))
        }
        // Each fetch answers every parameter in remoteConfig, whatever the request names. The
        // state is only EMPTY_CONFIG or UPDATE. The real Remote Config fetch can also answer
        // NO_CHANGE or NO_TEMPLATE and adds the template's version, which this stub never does.
        on("POST", "/v1/projects/{project}/namespaces/{namespace}:fetch", false) {
            j("entries" to remoteConfig.toMap(), "state" to if (remoteConfig.isEmpty()) "EMPTY_CONFIG" else "UPDATE")
        }

        // Phone number log-in and sign-up
        on("POST", "/v4/login/phonenumber/start", false) { startCode() }
        on("POST", "/v4/link/sms") { startCode() }
        on("POST", "/v4/login/phonenumber/confirm", false) {
            val phone = checkCode()
            val m = s.members.values.firstOrNull { it.phone == phone && !it.closed }
                ?: Member(s.nextId(), "", 0, phone).also { it.preuser = true; it.signup = true; it.communities += 1; s.members[it.id] = it }
            m.token = UUID.randomUUID().toString()
            s.user(m)
        }
        on("POST", "/v4/link/phonenumber") { my.phone = checkCode(); accounts(my) }
        // Log-in and linking with a provider: the provider's token names her account there; a token it never gave is refused
        for (provider in listOf("facebook", "google", "instagram")) on("POST", "/v4/login/$provider/start", false) {
            val account = providerAccount(provider)
            val m = s.members.values.firstOrNull { it.linked[provider] == account.id && !it.closed }
                ?: Member(s.nextId(), account.name, 0, "").also {
                    it.email = account.email; it.preuser = true; it.signup = true; it.communities += 1; it.linked[provider] = account.id; s.members[it.id] = it
                }
            m.token = UUID.randomUUID().toString()
            s.user(m)
        }
        for (provider in listOf("facebook", "google")) {
            on("POST", "/v4/link/$provider") {
                val account = providerAccount(provider)
                if (s.members.values.any { it.id != my.id && !it.closed && it.linked[provider] == account.id })
                    throw HttpError(409, "This account is linked to another member")
                my.linked[provider] = account.id; accounts(my)
            }
            on("DELETE", "/v4/link/$provider") {
                if (accounts(my).count { it["link_state"] == true } < 2) throw HttpError(409, "This is your only way to log in")
                my.linked.remove(provider); accounts(my)
            }
        }
        // Instagram's token exchange (api.instagram.com), answered on this host: the code from its log-in page gives a token
        on("POST", "/oauth/access_token", false) {
            // Only the code field of the form is used. The client_id, client_secret, grant_type
            // and redirect_uri that Instagram's real token exchange checks are decoded but never
            // looked at.
            val form = String(req.body).split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val account = s.instagramCodes.remove(form["code"] ?: "") ?: throw HttpError(400, "Invalid authorization code")
            val token = UUID.randomUUID().toString().also { s.providerTokens[it] = account }
            j("access_token" to token, "user_id" to account.id.toLong())
        }
        on("PATCH", "/v4/login/preusers/update") {
            long("dob")?.let { my.dob = it }; str("name")?.let { my.name = it }; str("email")?.let { my.email = it }
            s.user(my)
        }
        on("POST", "/v4/login/preusers/finalize") { finalize(); s.user(my) }
        on("POST", "/v4/login/preusers/finalize/onboarding") {
            finalize(picture = false) // her pictures are the onboarding's first step
            val steps = mutableListOf<J>()
            if (my.images.isEmpty()) steps += j("type" to "profile_images", "is_required" to true, "subtitle" to "Add a picture",
                "profile_images" to j("id" to 0, "key" to "profile_images", "title" to "Pictures", "required_length" to 1))
            if (my.answers.isEmpty()) steps += j("type" to "profile_questions", "is_required" to false, "subtitle" to "Answer a question",
                "questions" to j("id" to 5, "key" to "questions", "title" to "Questions", "questions" to s.questionsSection(my)))
            j("user" to s.user(my), "onboarding_questions" to steps)
        }
        on("GET", "/v4/logout") { my.token = null; ok() }
        on("GET", "/v4/login/profile") { s.user(my) }
        on("PUT", "/v4/login/profile") {
            str("name")?.takeIf { it.isNotBlank() }?.let { my.name = it }
            str("email")?.takeIf { it.isNotBlank() }?.let { my.email = it }
            long("dob")?.takeIf { it > 0 }?.let { my.dob = it }
            body["pushNotifications"]?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { n ->
                val o = n.asJsonObject
                my.push[o["param"].asString] = o["value"].asBoolean
            }
            s.user(my)
        }
        on("PATCH", "/v4/login/profile/inappropriate_flags") { null }
        on("POST", "/v4/login/android_token") { my.fcmToken = str("value"); null }

        // Account, settings, privacy
        on("GET", "/v4/link/accounts") { accounts(my) }
        on("DELETE", "/v4/link/phonenumber") {
            if (my.linked.keys.none { it == "facebook" || it == "google" }) throw HttpError(409, "The phone number is your only way to log in")
            my.phone = ""; accounts(my)
        }
        on("PUT", "/v4/account/incognito") {
            val enable = bool("enabled") ?: body["nameValuePairs"]?.asJsonObject?.get("enabled")?.asBoolean ?: false
            if (enable) throw HttpError(403, "Incognito mode is a premium feature")
            my.incognito = false; s.user(my)
        }
        on("PUT", "/v4/account/sapphic_mode") { my.sapphicMode = bool("enabled") ?: my.sapphicMode; s.user(my) }
        on("PATCH", "/v4/account/terms/status") { my.termsAccepted = bool("accepted") ?: false; s.user(my) }
        on("POST", "/v4/account/close") { closeAccount(); ok() }
        on("POST", "/v4/privacy/deleteme") { closeAccount(); null }
        on("POST", "/v4/privacy/mydata") { null }
        on("POST", "/v4/privacy/notarget") { my.dataAccess = if (bool("allow_ad_targeting") == true) 1 else 0; null }
        on("POST", "/v4/privacy/permissions") { my.marketingPush = bool("allow_notifications") ?: false; my.marketingEmails = bool("allow_email") ?: false; null }

        // Own profile: properties, questions, pictures, feelings, completion, verification
        on("GET", "/v4/properties") {
            Catalog.groups.mapIndexed { i, (key, title) ->
                j("id" to i + 1, "key" to key, "title" to title, "properties" to Catalog.properties.filter { it["category_key"] == key }.map { s.property(it, my) })
            } + j("id" to 5, "key" to "questions", "title" to "Questions", "questions" to s.questionsSection(my)) + s.spotifyGroup(my)
        }
        // Spotify: the code from Spotify's authorization page names her Spotify account (as Spotify answers the server's exchange); its top artists join her profile
        on("POST", "/v4/spotify/accounts") {
            val account = s.spotifyCodes.remove(str("code") ?: "") ?: throw HttpError(400, "Invalid authorization code")
            my.spotify = account
            my.artists.clear(); account.artists.forEach { my.artists += Artist(s.nextId(), it, "sp" + Integer.toHexString(it.hashCode())) }
            s.spotifyGroup(my)
        }
        on("DELETE", "/v4/spotify/accounts") { my.spotify = null; my.artists.clear(); null }
        on("PATCH", "/v4/spotify/top_artists") {
            body["artists"]?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { a ->
                val o = a.asJsonObject
                my.artists.firstOrNull { "${it.id}" == o["id"]?.asString }?.shown = o["view_enabled"]?.asBoolean ?: true
            }
            null
        }
        on("GET", "/v4/properties/{id}") { s.property(prop(), my) }
        on("PATCH", "/v4/properties/{id}") {
            val p = prop()
            val values = body["values"]?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { s.normalise(p, it) }.orEmpty()
            my.props[p["id"] as Int] = s.normalise(p, body["value"] ?: JsonNull.INSTANCE) to values
            if (req.headers["host"].orEmpty().contains("datingapp")) s.profile(my, my) else s.property(p, my)
        }
        on("DELETE", "/v4/properties/{id}") { my.props.remove(prop()["id"]); null }
        on("GET", "/v4/profilequestions/{id}") { question().let { s.question(it, my.answers[it]) } }
        on("PATCH", "/v4/profilequestions/{id}") { my.answers[question()] = str("answer") ?: ""; null }
        on("DELETE", "/v4/profilequestions/{id}") { my.answers.remove(question()); null }
        on("POST", "/v4/items") {
            val img = Img(s.nextId().toInt(), upload("image"))
            val pos = str("position")?.toIntOrNull()?.coerceIn(0, my.images.size) ?: my.images.size
            my.images.add(pos, img)
            j("id" to img.id, "url" to img.url, "image" to img.url)
        }
        on("PUT", "/v4/items/reorder") {
            val img = my.images.firstOrNull { it.id.toLong() == long("id") } ?: throw HttpError(404, "Picture not found")
            my.images.remove(img); my.images.add((long("position") ?: 0).toInt().coerceIn(0, my.images.size), img); null
        }
        on("DELETE", "/v4/items/{id}") { if (!my.images.removeIf { it.id.toLong() == pl(0) }) throw HttpError(404, "Picture not found"); null }
        on("GET", "/v4/login/profile/completion") {
            val steps = mutableListOf<J>()
            if (my.images.size < 3) steps += j("type" to "profile_images", "subtitle" to "Add more pictures",
                "profile_images" to j("id" to 0, "key" to "profile_images", "title" to "Pictures", "limit" to 6, "min" to 3))
            Catalog.properties.filter { !my.props.containsKey(it["id"]) }.forEach { steps += j("type" to "profile_property", "subtitle" to it["title"], "property" to s.property(it, my)) }
            if (my.answers.isEmpty()) steps += j("type" to "profile_questions", "subtitle" to "Answer a question",
                "questions" to j("id" to 5, "key" to "questions", "title" to "Questions", "questions" to s.questionsSection(my)))
            j("completion_steps" to steps)
        }
        on("POST", "/v4/login/profile/completion/status") { null }
        on("GET", "/v4/feelings/options") {
            j("title" to "How are you feeling?", "subtitle" to "Share your mood for 24 hours", "selection" to "multiple", "key" to "feelings",
                "placeholder" to "Say more", "limit" to 3, "bottom_label" to "Visible to your matches", "input_title" to "Add a note",
                "input_subtitle" to "Optional", "feelings_title" to "Feeling",
                "options" to listOf("Chatty", "Adventurous", "Cozy", "Flirty").mapIndexed { i, n -> j("id" to i + 1, "display" to n, "url" to "", "is_selected" to false) })
        }
        on("POST", "/v4/feelings") {
            my.feeling = body.deepCopy().apply { addProperty("created_at", now()); addProperty("expires_at", now() + 86_400) }; null
        }
        on("DELETE", "/v4/feelings") { my.feeling = null; null }
        on("POST", "/v4/account/verification/photos") {
            if (parts["image"] == null) throw HttpError(400, "No photo")
            my.verification = "pending"; s.verifiedStatus(my)
        }
        on("PATCH", "/v4/account/verification/status") { if (bool("noface_alert_shown") == true) my.noFaceAlert = false; s.verifiedStatus(my) }

        // Meet: profiles to swipe, like, skip, match, filters
        on("GET", "/v4/meet/config") {
            val liked = s.likes.filter { it.to == my.id }.mapNotNull { s.member(it.from) }
            val tabs = listOf("liked_me" to liked, "online" to s.visible(my).filter { it.online }, "nearby" to s.visible(my), "viewed_me" to viewers(my))
            j("tabs" to tabs.mapNotNull { (k, l) -> l.firstOrNull()?.let { m -> j("key" to k, "profile" to j("id" to m.id, "url" to m.images.firstOrNull()?.url)) } },
                "preset_filters" to listOf(j("id" to 1, "key" to "online", "title" to "Online now"), j("id" to 2, "key" to "verified", "title" to "Verified", "tier" to "gold")))
        }
        on("GET", "/v4/premium/filters") {
            Catalog.properties.filter { it["for_filter"] == true }.map {
                j("id" to it["id"], "key" to it["key"], "type" to it["type"], "selection" to "multiple", "category_key" to it["category_key"],
                    "for_filter" to true, "title" to it["title"], "is_free_filter" to false, "description" to "",
                    "options" to (it["options"] as List<*>).map { o -> o as J; j("id" to o["id"], "name" to o["name"]) })
            }
        }
        on("GET", "/v4/profiles_extended") {
            val minAge = q("min_age")?.toIntOrNull() ?: 18
            val maxAge = q("max_age")?.toIntOrNull() ?: 99
            val maxDistance = q("max_distance")?.toDoubleOrNull() ?: 1e9
            if (q("reset_skips") == "true") s.skips.removeIf { it.first == my.id }
            val left = freeActionsLeft(my)
            val list = s.visible(my).filter { m ->
                m.age in minAge..maxAge && s.distance(my, m) <= maxDistance && s.liked(my.id, m.id) == null && (my.id to m.id) !in s.skips &&
                    !s.matched(my.id, m.id) && (q("preset-filter") != "1" || m.online) && (q("preset-filter") != "2" || m.verification == "verified")
            }.sortedByDescending { s.liked(it.id, my.id) != null }.take(q("limit")?.toIntOrNull() ?: 20)
            j("profiles" to list.map { s.profile(it, my) + ("recommender" to "meet") },
                "out_of_likes" to (left <= 0), "free_actions_left" to left, "total_free_actions" to FREE_ACTIONS)
        }
        on("POST", "/v4/likes") { like() }
        on("POST", "/v4/profiles/skip") {
            val other = other(long("id") ?: 0)
            if (freeActionsLeft(my) <= 0) throw HttpError(429, "You are out of likes for today")
            s.skips += my.id to other.id
            s.notices.filter { it.user == my.id && it.from == other.id && it.type == "liked_you" }.forEach { it.visible = false }
            ok()
        }
        on("DELETE", "/v4/connections/{id}") {
            s.conversation(my.id, pl(0))?.closed = true
            s.likes.removeIf { (it.from == my.id && it.to == pl(0)) }; null
        }

        // Discover: nearby, online now, who liked me, who viewed me
        on("GET", "/v4/nearby") { discover(s.visible(my).filter { !it.incognito }, "X-Nearby-ETag") }
        on("GET", "/v4/profiles_online") { discover(s.visible(my).filter { it.online && !it.incognito }, "x-online-etag") }
        on("GET", "/v4/profiles_liked_me") {
            val items = s.likes.filter { it.to == my.id && !s.matched(my.id, it.from) && (my.id to it.from) !in s.skips }.sortedByDescending { it.at }
                .mapNotNull { l -> s.member(l.from)?.takeIf { !s.blocked(my.id, it.id) }?.let { s.profile(it, my) } }
            list(page(items, q("offset")?.toIntOrNull(), q("limit")?.toIntOrNull()), "x-likes-you-etag" to etag(items))
        }
        on("GET", "/v4/profiles/views") {
            val items = viewers(my).map { m -> s.profile(m, my) + ("viewed_me_timestamp" to s.views[m.id to my.id]) }
            my.viewsSeenAt = now()
            list(items, "x-views-etag" to etag(items))
        }

        // Another member's profile, reporting and blocking
        on("GET", "/v4/profiles/{id}/username") {
            val m = s.visible(my).firstOrNull { "member${it.id}" == p(0) } ?: throw HttpError(404, "Profile not found")
            viewed(m); s.profile(m, my)
        }
        on("GET", "/v4/profiles/{id}") { val m = if (pl(0) == my.id) my else other(pl(0)); viewed(m); s.profile(m, my) }
        on("GET", "/v4/profiles/{id}/events") {
            val m = other(pl(0))
            page(s.events.values.filter { m.id in it.attending }.map { j("id" to it.id, "title" to it.title, "body" to it.body, "image" to it.image, "starts_at" to it.starts) },
                q("offset")?.toIntOrNull(), q("limit")?.toIntOrNull())
        }
        on("GET", "/v4/profiles/{id}/timeline") {
            val m = if (pl(0) == my.id) my else other(pl(0))
            s.posts.filter { it.user == m.id && it.at < (q("before")?.toLongOrNull() ?: Long.MAX_VALUE) }.sortedByDescending { it.at }.take(20)
                .map { j("type" to "user_post", "post" to s.post(it, my)) }
        }
        on("GET", "/v4/reports/profiles/options") {
            j("id" to 0, "title" to "Why are you reporting her?", "text" to "", "options" to Catalog.reasons.mapIndexed { i, (_, t) -> j("id" to i + 1, "text" to t, "title" to t) })
        }
        for (kind in listOf("feed/comments", "feed/posts", "profiles")) on("GET", "/v4/reports/$kind/reasons") {
            j("reasons" to Catalog.reasons.map { (c, t) -> j("code" to c, "text" to t) })
        }
        on("POST", "/v4/profiles/{id}/reports") { report("profile", other(pl(0)).id) }
        on("POST", "/v4/blocked") {
            val other = other(long("id") ?: 0)
            s.blocks += my.id to other.id
            str("reason")?.let { report("profile", other.id) }
            s.conversation(my.id, other.id)?.closed = true
            j("id" to other.id, "reason" to (str("reason") ?: ""), "response" to "ok")
        }
        on("GET", "/v4/blocked") {
            s.blocks.filter { it.first == my.id }.mapNotNull { s.member(it.second) }.map { s.profile(it, my) }
                .drop(q("offset")?.toIntOrNull() ?: 0).take(q("limit")?.toIntOrNull() ?: 50)
        }
        on("DELETE", "/v4/blocked/{id}") { s.blocks.remove(my.id to pl(0)); ok() }

        // Chat
        on("GET", "/v4/inbox/conversations") { inbox(false) }
        on("GET", "/v4/inbox/conversations/hidden") { inbox(true) }
        on("POST", "/v4/inbox/conversations/{id}/restore") {
            val c = s.conversations.firstOrNull { it.id == pl(0) && (it.a == my.id || it.b == my.id) } ?: throw HttpError(404, "Conversation not found")
            c.hiddenFor -= my.id
            s.conversationEntry(c, my) + conversation(c.other(my.id), null, null)
        }
        on("GET", "/v4/messages/{id}/conversation") { conversation(pl(0), q("before")?.toLongOrNull(), q("since")?.toLongOrNull()) }
        on("POST", "/v4/messages") {
            // A picture names its conversation in the user_id part (RetrofitChatService.sendImageMessage); a text names the recipient.
            val to = long("user_id")?.let { id -> s.conversations.firstOrNull { it.id == id && (it.a == my.id || it.b == my.id) }?.other(my.id) ?: id }
                ?: throw HttpError(400, "No recipient")
            if (parts["image"] != null) send(my, to, "", "image", upload("image"), null)
            else send(my, to, str("message") ?: "", str("type")?.takeIf { it.isNotEmpty() } ?: "message", null, str("tag"))
        }
        on("POST", "/v4/send_gif_message") { send(my, long("user_id") ?: 0, str("message") ?: "", "gif", null, null, str("gif_ratio")?.toFloatOrNull()) }
        // GIPHY's API (api.giphy.com), which the GIF dialog searches
        on("GET", "/v1/gifs/{kind}", false) {
            // Any non-empty api_key is accepted here, while GIPHY's API refuses a key it did not
            // issue. A search matches the term as a case-insensitive substring of each GIF's
            // title. The offset and rating parameters are ignored. The answer holds only data,
            // without the pagination and meta objects that GIPHY adds to its lists.
            if (p(0) != "trending" && p(0) != "search") throw HttpError(404, "Not found")
            if (q("api_key") == null) throw HttpError(401, "No API key")
            val term = q("q").takeIf { p(0) == "search" }
            j("data" to s.gifs.filter { term == null || it.title.contains(term, true) }.take(q("limit")?.toIntOrNull() ?: 25).map { it.json() })
        }
        on("GET", "/v4/notifications/unread") {
            val mine = s.notices.filter { it.user == my.id && it.unread && it.visible }
            j("unread_conversations" to s.conversations.count { (it.a == my.id || it.b == my.id) && it.messages.any { m -> m.sender != my.id && m.readAt == 0L } },
                "unread_notifications" to mine.size, "unread_likes" to mine.count { it.kind == "likes" }, "unread_notifications_likes" to mine.count { it.kind == "likes" },
                "unread_notifications_matches" to mine.count { it.kind == "matches" }, "unread_notifications_communities" to mine.count { it.kind == "communities" },
                "unread_notifications_events" to mine.count { it.kind == "events" },
                "unprocessed_views" to s.views.count { (k, at) -> k.second == my.id && at > my.viewsSeenAt && s.member(k.first)?.takeIf { !s.blocked(my.id, it.id) } != null })
        }

        // Notifications
        for (kind in listOf("likes", "matches", "communities")) on("GET", "/v4/notifications/$kind") { notices(kind) }
        on("GET", "/v4/notifications/likes/profiles") { likeQueue() }
        on("GET", "/v4/notifications/likes/spotlight") { j("queue_profiles" to likeQueue(), "icebreakers" to emptyList<J>(), "out_of_likes" to (freeActionsLeft(my) <= 0)) }
        on("POST", "/v4/notifications/likes/spotlight/rewind") {
            val n = s.notices.firstOrNull { it.id == long("notification_id") && it.user == my.id } ?: throw HttpError(404, "Notification not found")
            n.visible = true; n.from?.let { s.skips.remove(my.id to it) }
            j("queue_profiles" to likeQueue(), "icebreakers" to emptyList<J>(), "out_of_likes" to false)
        }

        // Community feed
        on("GET", "/v4/feed/communities") {
            s.communities.values.filter { c -> q("subscribed")?.let { (c.id in my.communities) == it.toBoolean() } ?: true }.map { s.community(it, my) }
        }
        on("GET", "/v4/feed/communities/{id}") { s.community(community(), my) }
        on("POST", "/v4/feed/communities/{id}/members") { community().let { my.communities += it.id; s.community(it, my) } }
        on("DELETE", "/v4/feed/communities/{id}/members") {
            val c = community(); if (c.forced) throw HttpError(403, "This community can't be left"); my.communities -= c.id; null
        }
        on("GET", "/v4/feed/communities/{id}/posts") { feed(s.posts.filter { it.community == community().id }) }
        on("GET", "/v4/feed/posts") { feed(s.posts.filter { it.community in my.communities }) }
        on("POST", "/v4/feed/posts") {
            val c = (long("community_id")?.toInt() ?: q("community_id")?.toIntOrNull())?.let { s.communities[it] } ?: throw HttpError(404, "Community not found")
            val text = str("text") ?: ""
            val fileUrl = long("file_id")?.let { "https://cdn.app.example/files/$it" }
            if (text.isBlank() && fileUrl == null && str("gif_id") == null) throw HttpError(400, "A post needs text or a picture")
            val p = Post(s.nextId(), my.id, c.id, text, fileUrl).also { s.posts += it }
            s.post(p, my)
        }
        on("GET", "/v4/feed/posts/{id}") { s.post(post(), my) }
        on("DELETE", "/v4/feed/posts/{id}") { val p = post(); if (p.user != my.id) throw HttpError(403, "Not your post"); s.posts.remove(p); null }
        on("GET", "/v4/feed/posts/{id}/comments") {
            list(page(post().comments.map { s.comment(it, my) }, q("offset")?.toIntOrNull(), q("limit")?.toIntOrNull()))
        }
        on("POST", "/v4/feed/posts/{id}/comments") {
            val p = post()
            val text = str("text") ?: ""
            if (text.isBlank() && long("file_id") == null && str("gif_id") == null) throw HttpError(400, "A comment needs text or a picture")
            val c = Comment(s.nextId(), p.id, my.id, text, long("file_id")?.let { "https://cdn.app.example/files/$it" }).also { p.comments += it }
            if (p.user != my.id) s.notify(p.user, "communities", "comment", my.id, "${my.name} commented on your post", p.id, "post")
            s.comment(c, my)
        }
        on("DELETE", "/v4/feed/posts/{id}/comments/{cid}") {
            val p = post(); val c = p.comments.firstOrNull { it.id == pl(1) } ?: throw HttpError(404, "Comment not found")
            if (c.user != my.id && p.user != my.id) throw HttpError(403, "Not your comment"); p.comments.remove(c); null
        }
        on("POST", "/v4/feed/posts/{id}/likes") {
            val p = post()
            if (p.likes.add(my.id) && p.user != my.id) s.notify(p.user, "communities", "like", my.id, "${my.name} liked your post", p.id, "post")
            j("like_count" to p.likes.size, "post_id" to p.id)
        }
        on("DELETE", "/v4/feed/posts/{id}/likes") { post().likes.remove(my.id); null }
        on("POST", "/v4/feed/posts/{id}/comments/{cid}/likes") {
            val c = post().comments.firstOrNull { it.id == pl(1) } ?: throw HttpError(404, "Comment not found")
            c.likes += my.id; j("like_count" to c.likes.size, "comment_id" to c.id)
        }
        on("DELETE", "/v4/feed/posts/{id}/comments/{cid}/likes") { post().comments.firstOrNull { it.id == pl(1) }?.likes?.remove(my.id); null }
        on("POST", "/v4/feed/posts/{id}/comments/{cid}/reports") { report("comment", pl(1)) }
        on("POST", "/v4/feed/posts/{id}/reports") { report("post", post().id) }
        on("POST", "/v4/feed/posts/{id}/shares") { val p = post(); p.shares++; j("share_count" to p.shares, "post_id" to p.id) }
        on("GET", "/v4/feed/taggable_users") { taggable() }
        on("GET", "/v4/feed/posts/{id}/taggable_users") { taggable() }
        on("POST", "/v4/files") {
            val url = upload("file").ifEmpty { upload("image") }
            j("result_type" to "file", "file" to j("id" to url.substringAfterLast('/').toLong(), "url" to url, "mime_type" to "image/jpeg", "user_id" to my.id))
        }
        on("POST", "/v4/links") {
            val url = str("url") ?: throw HttpError(400, "No url")
            val site = url.substringAfter("://").substringBefore('/')
            j("type" to "link", "link" to j("id" to s.nextId(), "user_id" to my.id, "url" to url, "title" to site, "sitename" to site, "description" to ""))
        }

        // Events
        on("GET", "/v4/feed/events") {
            page(s.events.values.filter { it.ends > now() }.sortedBy { it.starts }.map { j("type" to "event", "event" to s.event(it, my)) },
                q("offset")?.toIntOrNull(), q("limit")?.toIntOrNull())
        }
        on("GET", "/v4/events/{id}") { s.event(event(p(0)), my) }
        on("DELETE", "/v4/events/{id}") { val e = event(p(0)); if (e.owner != my.id) throw HttpError(403, "Not your event"); s.events.remove(e.id); null }
        on("PUT", "/v4/events/attendance") { val e = event(str("id")); if (!e.attending.remove(my.id)) e.attending += my.id; ok() }
        on("POST", "/v4/events/comment") {
            val e = event(str("id"))
            val image = if (parts["image"] != null) upload("image") else null
            val text = str("comment") ?: ""
            if (text.isBlank() && image == null) throw HttpError(400, "A comment needs text or a picture")
            val c = Comment(s.nextId(), e.id.toLong(), my.id, text, image).also { e.comments += it }
            s.comment(c, my) + ok()
        }
        on("POST", "/v4/events/comment/like") {
            val c = s.events.values.flatMap { it.comments }.firstOrNull { it.id == long("id") } ?: throw HttpError(404, "Comment not found")
            if (!c.likes.remove(my.id)) c.likes += my.id; ok()
        }
        on("DELETE", "/v4/events/{id}/comment/{cid}") {
            val e = event(p(0)); val c = e.comments.firstOrNull { it.id == pl(1) } ?: throw HttpError(404, "Comment not found")
            if (c.user != my.id) throw HttpError(403, "Not your comment"); e.comments.remove(c); null
        }
        on("POST", "/v4/events/report_event") { report("event", long("id") ?: 0) }
        on("POST", "/v4/events/report_comment") { report("event_comment", long("comment_id") ?: 0) }
        on("POST", "/v4/events") { throw HttpError(422, "Facebook could not be reached to import the event") }

        // Premium: no route makes an account premium (a test alone may), and no purchase can be verified here
        on("GET", "/v4/premium/offerings") {
            j("offer_expiration_timestamp" to null, "member_hub_carousel" to Catalog.tiers.map { (_, tier, _) ->
                j("title" to "Upgrade to ${tier.replaceFirstChar { it.uppercase() }}", "subtitle" to "See who likes you", "tier" to tier, "button_text" to "Upgrade") },
                "premium_feature_sets" to tiers())
        }
        on("GET", "/v4/premium/products/mapping") { tiers() }
        on("GET", "/v4/premium/cancel") { tiers().take(1) } // the retention offer: the first tier at its prices
        on("POST", "/v4/premium/cancel") {
            if (my.premiumTier == null) throw HttpError(404, "No subscription to cancel")
            my.cancelReason = (long("reason_id")?.toInt() ?: 0) to (str("betterment") ?: ""); null
        }
        on("POST", "/v4/premium/purchase") { throw HttpError(402, "The purchase could not be verified") }
        on("POST", "/v4/premium/trial1") { throw HttpError(403, "No trial is available for this account") }

        // Consumables: boosts, super likes, credits
        on("GET", "/v4/iap/google/consumables") {
            fun product(id: String, n: Int) = j("store_product_id" to id, "duration" to 30 * 60, "quantity" to n, "default_selection" to (n == 5))
            j("boost_products" to listOf(product("boost_1", 1), product("boost_5", 5)), "superlike_products" to listOf(product("superlike_5", 5)))
        }
        on("POST", "/v4/iap/google/consumables") { throw HttpError(402, "The purchase could not be verified") }
        on("POST", "/v4/boosts") {
            if (my.boostEnd > now()) throw HttpError(409, "A boost is already running")
            if (my.boosts <= 0) throw HttpError(402, "No boosts left")
            my.boosts--; my.boostStart = now(); my.boostEnd = now() + 30 * 60
            my.ledger += j("action" to "use", "quantity" to 1, "created_at" to now())
            j("active_boost" to j("started_at" to my.boostStart, "ends_at" to my.boostEnd), "consumables_inventory" to s.inventory(my))
        }
        on("GET", "/v4/boosts/ledger") { my.ledger.reversed() }
        for (kind in listOf("boosts", "superlikes")) on("POST", "/v4/$kind/credits") {
            val id = str("campaign_id") ?: ""
            val (what, n) = Catalog.campaigns[id] ?: throw HttpError(404, "Unknown campaign")
            if (!my.campaigns.add(id)) throw HttpError(409, "This credit was already applied")
            if (what == "boosts") my.boosts += n else my.superlikes += n
            my.ledger += j("action" to "award", "quantity" to n, "created_at" to now())
            j("active_boost" to j("started_at" to my.boostStart, "ends_at" to my.boostEnd), "consumables_inventory" to s.inventory(my))
        }
    }

    // ------------------------------------------------------------------ handlers

    private fun Call.startCode(): Boolean {
        val phone = str("phone_number")?.filter { it.isDigit() || it == '+' } ?: ""
        if (phone.count { it.isDigit() } < 7) throw HttpError(400, "Invalid phone number")
        s.pendingCodes[phone] = Random.nextInt(1000, 10000)
        return true
    }

    private fun Call.checkCode(): String {
        val phone = str("phone_number")?.filter { it.isDigit() || it == '+' } ?: ""
        if (s.pendingCodes[phone] == null || s.pendingCodes[phone] != long("verification_code")?.toInt()) throw HttpError(400, "Invalid code")
        s.pendingCodes.remove(phone)
        return phone
    }

    private fun Call.finalize(picture: Boolean = true) {
        if (my.name.isBlank() || my.dob == 0L) throw HttpError(400, "Name and birthday are required")
        if (my.age < 18) throw HttpError(403, "You must be 18 or older")
        if (picture && my.images.isEmpty()) throw HttpError(400, "Add at least one picture")
        my.preuser = false
    }

    private fun Call.closeAccount() {
        my.closed = true; my.token = null
        s.conversations.filter { it.a == my.id || it.b == my.id }.forEach { it.closed = true }
    }

    private fun accounts(m: Member) = listOf(j("login_method" to "pnl", "link_state" to m.phone.isNotEmpty()),
        j("login_method" to "facebook", "link_state" to ("facebook" in m.linked)), j("login_method" to "google", "link_state" to ("google" in m.linked)))

    /** The provider account that the token sent names (Google's log-in sends it as "value"); a token the provider never gave is refused. */
    private fun Call.providerAccount(provider: String) = s.providerTokens[str("token") ?: str("value") ?: ""]?.takeIf { it.provider == provider }
        ?: throw HttpError(401, "The $provider token could not be verified")

    private fun Call.prop() = Catalog.properties.firstOrNull { it["id"] == p(0).toIntOrNull() } ?: throw HttpError(404, "Property not found")
    private fun Call.question() = p(0).toIntOrNull()?.takeIf { it in Catalog.questions } ?: throw HttpError(404, "Question not found")
    private fun Call.community() = p(0).toIntOrNull()?.let { s.communities[it] } ?: throw HttpError(404, "Community not found")
    private fun Call.post() = s.posts.firstOrNull { it.id == pl(0) } ?: throw HttpError(404, "Post not found")
    private fun Call.event(id: String?) = id?.toDoubleOrNull()?.toInt()?.let { s.events[it] } ?: throw HttpError(404, "Event not found")

    private fun Call.upload(part: String): String {
        val (name, bytes) = parts[part] ?: return ""
        val id = s.nextId()
        s.files[id] = (if (name?.endsWith(".png") == true) "image/png" else "image/jpeg") to bytes
        return "https://cdn.app.example/files/$id"
    }

    private fun Call.report(kind: String, id: Long): J {
        s.reports += j("by" to my.id, "kind" to kind, "id" to id, "body" to body.toString()); return ok()
    }

    private fun Call.viewed(m: Member) { if (m.id != my.id && !my.incognito) s.views[my.id to m.id] = now() }

    private fun Call.viewers(m: Member) = s.views.entries.filter { it.key.second == m.id }.sortedByDescending { it.value }
        .mapNotNull { s.member(it.key.first)?.takeIf { v -> !s.blocked(m.id, v.id) } }

    private fun freeActionsLeft(m: Member): Int {
        val today = now() - now() % 86_400
        return FREE_ACTIONS - store.likes.count { it.from == m.id && it.at >= today }
    }

    private fun Call.like(): J {
        val other = other(long("id") ?: 0)
        if (other.id == my.id) throw HttpError(400, "You can't like yourself")
        val superLike = bool("is_super_like") == true
        if (s.liked(my.id, other.id) == null) {
            if (superLike) { if (my.superlikes <= 0) throw HttpError(402, "No super likes left"); my.superlikes-- }
            else if (freeActionsLeft(my) <= 0) throw HttpError(429, "You are out of likes for today")
            s.likes += Like(my.id, other.id, superLike)
            s.skips.remove(my.id to other.id)
        }
        s.notices.filter { it.user == my.id && it.from == other.id && it.type == "liked_you" }.forEach { it.visible = false; it.unread = false }
        val matched = s.liked(other.id, my.id) != null
        var c = s.conversation(my.id, other.id)
        if (matched && c == null) {
            c = Conversation(s.nextId(), my.id, other.id).also { s.conversations += it }
            s.notify(my.id, "matches", "match", other.id, "You matched with ${other.name}")
            s.notify(other.id, "matches", "match", my.id, "You matched with ${my.name}")
        } else if (!matched) s.notify(other.id, "likes", "liked_you", my.id, if (superLike) "${my.name} super liked you" else "${my.name} liked you")
        return j("conversation_id" to (c?.id ?: 0), "matched" to matched, "profile_dynamic" to s.profile(other, my),
            "icebreakers" to if (matched) Catalog.questions.entries.take(2).map { (id, q) -> j("id" to id, "question" to q) } else emptyList())
    }

    private fun Call.discover(members: List<Member>, header: String): Resp {
        val maxDistance = q("max_distance")?.toDoubleOrNull() ?: 1e9
        val minAge = q("min_age")?.toIntOrNull() ?: 18
        val items = members.filter { s.distance(my, it) <= maxDistance && it.age >= minAge }.sortedBy { s.distance(my, it) }.map { s.profile(it, my) }
        val page = (q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return list(items.drop((page - 1) * 20).take(20), header to etag(items))
    }

    private fun Call.inbox(hidden: Boolean): Resp {
        val all = s.conversations.filter { (it.a == my.id || it.b == my.id) && (my.id in it.hiddenFor) == hidden && s.members[it.other(my.id)] != null }
            .sortedByDescending { it.messages.lastOrNull()?.at ?: it.created }
        val offset = q("offset")?.toIntOrNull() ?: 0
        val limit = q("limit")?.toIntOrNull() ?: 20
        val items = all.drop(offset).take(limit).map { s.conversationEntry(it, my) }
        val next = if (offset + limit < all.size) mapOf("x-offset" to "${offset + limit}") else emptyMap()
        return Resp(200, gson.toJson(j("conversations" to items)).toByteArray(), headers = next)
    }

    private fun Call.conversation(userId: Long, before: Long?, since: Long?): J {
        // A match who closed her account keeps the conversation, shown as unavailable.
        val other = s.member(userId) ?: s.members[userId]?.takeIf { s.conversation(my.id, it.id) != null } ?: throw HttpError(404, "Profile not found")
        val c = s.conversation(my.id, other.id)
        c?.messages?.filter { it.sender != my.id && it.readAt == 0L }?.forEach { it.readAt = now() }
        val msgs = c?.messages.orEmpty().filter { (before == null || it.id < before) && (since == null || it.id > since) }.takeLast(30)
        return j("conversation_id" to (c?.id ?: 0), "websockets_disabled" to false, "messages" to msgs.map { s.message(it) },
            "profile_dynamic" to s.profile(other, my), "read" to (c?.messages?.lastOrNull { it.sender == my.id }?.readAt ?: 1L).let { it > 0 },
            "last_online" to other.lastOnline, "disable_interaction" to (c == null || c.closed || s.blocked(my.id, other.id)),
            "display_timestamp" to (c?.messages?.lastOrNull()?.at ?: c?.created), "expiration_status" to null)
    }

    private fun Call.notices(kind: String): List<J> {
        val before = q("before_notification_id")?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE  // 0: the first page
        val items = s.notices.filter { it.user == my.id && it.kind == kind && it.id < before && it.from?.let { f -> !s.blocked(my.id, f) } != false }
            .sortedByDescending { it.id }.take(q("limit")?.toIntOrNull() ?: 20)
        return items.map { s.notice(it, my) }.also { items.forEach { it.unread = false } }
    }

    private fun Call.likeQueue() = s.notices.filter { it.user == my.id && it.type == "liked_you" && it.visible }.sortedByDescending { it.id }
        .mapNotNull { n -> n.from?.let { s.member(it) }?.takeIf { !s.blocked(my.id, it.id) && !s.matched(my.id, it.id) }
            ?.let { j("notification_id" to n.id, "profile" to s.profile(it, my)) } }

    private fun Call.feed(posts: List<Post>): Resp {
        // The feed filters (FeedFilter keys): each one set narrows the posts to authors it selects; max_distance is in miles.
        val on = { k: String -> q(k) == "true" }
        val all = posts.filter { !s.blocked(my.id, it.user) }.filter { p ->
            (!on("matched") || s.matched(my.id, p.user)) && (!on("in_likes") || s.liked(p.user, my.id) != null) &&
                (!on("out_likes") || s.liked(my.id, p.user) != null) &&
                q("max_distance")?.toDoubleOrNull()?.let { d -> s.member(p.user)?.let { s.distance(my, it) <= d } } != false
        }.sortedByDescending { it.at }
        val page = (q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val items = all.drop((page - 1) * 10).take(10).map { j("type" to "user_post", "post" to s.post(it, my)) }
        return list(items, "x-page" to "$page", "x-feed-etag" to etag(all.map { j("id" to it.id) }))
    }

    private fun Call.taggable() = s.conversations.filter { !it.closed && (it.a == my.id || it.b == my.id) }.mapNotNull { s.feedUser(s.member(it.other(my.id)), my) }

    private fun tiers() = Catalog.tiers.map { (id, tier, features) ->
        j("id" to id, "tier" to tier, "name" to tier.replaceFirstChar { it.uppercase() }, "desc" to "Her ${tier.replaceFirstChar { it.uppercase() }}",
            "features" to features.map { f -> j("id" to f, "title" to Catalog.features[f], "desc" to "", "image" to "", "icon_url" to "", "copy_1" to "", "copy_2" to Catalog.features[f]) },
            "prices" to listOf(1, 3, 12).map { months -> j("duration" to months * 30, "name" to "$months months", "play_store_id" to "${tier}_$months",
                "show_discount" to (months == 12), "trial_duration" to 0, "callout_text" to if (months == 12) "Best value" else null) })
    }

    companion object {
        const val FREE_ACTIONS = 50
        /** The challenge picture: a plain grey 240x320 placeholder. */
        private val CHALLENGE_PNG: ByteArray by lazy { plainPng(240, 320, 0xB0B0B0) }
        private fun plainPng(w: Int, h: Int, rgb: Int): ByteArray {
            val row = byteArrayOf(0) + ByteArray(w * 3) { ((rgb shr (16 - 8 * (it % 3))) and 255).toByte() }
            val raw = java.io.ByteArrayOutputStream().apply { repeat(h) { write(row) } }.toByteArray()
            val out = java.io.ByteArrayOutputStream()
            fun chunk(type: String, data: ByteArray) {
                val body = type.toByteArray() + data
                out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array()); out.write(body)
                out.write(java.nio.ByteBuffer.allocate(4).putInt(java.util.zip.CRC32().apply { update(body) }.value.toInt()).array())
            }
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
            val z = java.util.zip.Deflater().apply { setInput(raw); finish() }
            val buf = ByteArray(raw.size + 64)
            chunk("IDAT", buf.copyOf(z.deflate(buf)))
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
