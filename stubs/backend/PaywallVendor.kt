// Stand-in for the paywall vendor's server, which can't be had: it answers the calls of the vendored paywall SDK (com.mirivan) with only what that SDK reads.
package standin.backend

import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicLong

/**
 * The vendor's API as the SDK in the tree calls it (NamiApi: `/sdk/v3/platform/{apiKey}/...` on the host named in NamiRefs),
 * reached through [StandInServer] like the backend's own hosts. It holds one campaign for each label the app launches
 * (PremiumScreenLauncherPresenter: the remote-config label with the language, or the hard-coded fallback label), each showing
 * one component paywall whose products are the backend's plans. It sends no prices: the store prices the products. It grants
 * nothing: no entitlement is ever active, and every purchase it is asked to validate or record is refused.
 */
object PaywallVendor {
    val hosts = setOf("api.sdk-vendor.example", "api-staging.sdk-vendor.example")

    /** The languages the app names a label in, and the labels it launches in each. */
    private val languages = listOf("en", "de", "es", "fr", "ja")
    val labels = languages.flatMap { listOf("android-early-prod_$it", "$it-codeless-testing") }

    /** The backend's plans, as GET /v4/premium/products/mapping lists them: each tier for 1, 3 and 12 months. */
    val products = Catalog.tiers.flatMap { (_, tier, _) -> listOf(1, 3, 12).map { months -> "${tier}_$months" to months } }

    private const val PAYWALL = "paywall-premium"
    private val gson = Gson()
    private val ids = AtomicLong()

    /** The answer to [req] if it is for the vendor's host, else null (the backend answers it). */
    fun handle(req: Req): Resp? {
        if (req.headers["host"]?.substringBefore(':') !in hosts) return null
        val path = Regex("^/sdk/v3/platform/[^/]+/?(.*)$").matchEntire(req.path.trimEnd('/'))?.groupValues?.get(1)
            ?: return Resp(404, "{}".toByteArray())
        val device = Regex("device/[^/]+")
        val out: Any? = when {
            req.method == "POST" && path == "device" -> j("id" to "device-${ids.incrementAndGet()}")
            req.method == "PATCH" && device.matches(path) -> null
            req.method == "GET" && path.matches(Regex("$device/profile")) -> j("customer_journey_state" to j())
            req.method == "POST" && path.matches(Regex("$device/session")) -> j("id" to "session-${ids.incrementAndGet()}")
            req.method == "PUT" && path.matches(Regex("$device/session/[^/]+")) -> null
            req.method == "POST" && path.matches(Regex("$device/(login|logout|impression|rfv)")) -> null
            req.method == "GET" && path.matches(Regex("$device/entitlements")) -> emptyList<Any>()
            req.method == "GET" && path == "config" -> j("id" to "app-her", "marketplace_app_id" to "com.minevex.her", "capabilities" to emptyList<String>())
            req.method == "GET" && path == "paywalls" -> listOf(j("id" to PAYWALL, "name" to "Premium plans", "type" to "component",
                "sku_menus" to listOf(j("id" to "menu-premium", "ref" to "premium", "products" to products.map { (id, months) -> sku(id, months) }))))
            req.method == "GET" && path == "campaign_rules" -> labels.mapIndexed { i, label ->
                j("campaign" to "campaign-${i + 1}", "campaign_name" to "Premium ($label)", "type" to "label", "value" to label,
                    "paywall" to PAYWALL, "segment" to "segment-all") }
            req.method == "GET" && path == "products" -> products.map { (id, months) -> sku(id, months) }
            req.method == "POST" && (path.startsWith("purchase/") || path.endsWith("transaction")) ->
                return Resp(402, gson.toJson(j("error" to "No purchase is taken here")).toByteArray())
            else -> return Resp(404, "{}".toByteArray())
        }
        return Resp(200, gson.toJson(out ?: j()).toByteArray())
    }

    /** A product as the catalog and a paywall's product group list it: its ids, its name and its kind. */
    private fun sku(id: String, months: Int) = j("id" to "sku-$id", "sku_ref_id" to id, "sku_type" to "subscription",
        "name" to "${id.substringBefore('_').replaceFirstChar { it.uppercase() }}, $months ${if (months == 1) "month" else "months"}")
}
