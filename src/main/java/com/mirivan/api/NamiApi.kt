/*
 * Retrofit description of the Nami service. Every call suspends and returns the raw Response, so
 * callers such as ApiFlowAdapter decide between success and error from the status. Platform calls
 * sit under the API version and api key. Device calls add the device id that registerDevice
 * returns, validation calls carry an optional Authorization header, and transaction calls are
 * keyed by user id. Overloads sharing one path differ only in body type, so the body class chosen
 * decides what JSON is sent. Two small data classes hold the ids parsed from registration and
 * session responses.
 */
package com.mirivan.api

import com.mirivan.Nami
import com.mirivan.api.model.ActiveEntitlement
import com.mirivan.api.model.AppConfig
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.api.model.SingleRfv
import com.mirivan.api.request.DeviceRequestAdvertisingIdBody
import com.mirivan.api.request.DeviceRequestBody
import com.mirivan.api.request.DeviceRequestCustomerDataPlatformIdBody
import com.mirivan.api.request.DeviceRequestVendorIdBody
import com.mirivan.api.request.ImpressionRequest
import com.mirivan.api.request.LoginRequest
import com.mirivan.api.request.PurchaseValidationRequest
import com.mirivan.api.request.SessionRequest
import com.mirivan.api.request.TransactionRequest
import com.mirivan.api.request.amazon.AmazonPurchaseValidationRequest
import com.mirivan.api.request.amazon.AmazonTransactionRequest
import com.mirivan.customer.DeviceProfile
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The path is a compile-time constant built from Nami.API_VERSION, giving
 * sdk/<version>/platform/{apiKey}, so that version must be a constant as well.
 */
private const val PLATFORM = "sdk/" + Nami.API_VERSION + "/platform/{apiKey}"
/**
 * Device paths extend the platform path, so every DEVICE call needs both apiKey and deviceId.
 */
private const val DEVICE = "$PLATFORM/device/{deviceId}"

/**
 * The Nami service. [apiKey] is the app platform id; calls about this device take the device id
 * the service assigned, and the session token where the service asks for one.
 */
internal interface NamiApi {
    /**
     * Registration is the only device-related call without a device id in its path, and its
     * returned id is the one DEVICE paths take.
     */
    @POST("$PLATFORM/device")
    suspend fun registerDevice(@Path("apiKey") apiKey: String, @Body body: DeviceRequestBody): Response<RegisteredDevice>

    /**
     * These three PATCH overloads hit the same URL. Only the Kotlin body type selects which of
     * them runs, and so which fields are sent.
     */
    @PATCH(DEVICE)
    suspend fun updateDevice(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: DeviceRequestAdvertisingIdBody): Response<Unit>

    @PATCH(DEVICE)
    suspend fun updateDevice(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: DeviceRequestVendorIdBody): Response<Unit>

    @PATCH(DEVICE)
    suspend fun updateDevice(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: DeviceRequestCustomerDataPlatformIdBody): Response<Unit>

    /**
     * Reads the device profile with no body. The DeviceProfile shape is parsed straight from the
     * response.
     */
    @GET("$DEVICE/profile")
    suspend fun deviceProfile(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String): Response<DeviceProfile>

    /**
     * Login sends a LoginRequest body to the device path. Logout, below, sends no body at all.
     */
    @POST("$DEVICE/login")
    suspend fun login(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: LoginRequest): Response<Unit>

    @POST("$DEVICE/logout")
    suspend fun logout(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String): Response<Unit>

    /**
     * The StartedSession id returned here is the sessionId that endSession puts into its path, and
     * both calls send a SessionRequest.
     */
    @POST("$DEVICE/session")
    suspend fun startSession(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: SessionRequest): Response<StartedSession>

    @PUT("$DEVICE/session/{sessionId}")
    suspend fun endSession(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Path("sessionId") sessionId: String, @Body body: SessionRequest): Response<Unit>

    /**
     * ImpressionFlow calls this with the api key and device id from Nami.refs.
     */
    @POST("$DEVICE/impression")
    suspend fun impression(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: ImpressionRequest): Response<Unit>

    /**
     * Reads the entitlements for this device. An empty list is an ordinary 2xx body.
     */
    @GET("$DEVICE/entitlements")
    suspend fun activeEntitlements(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String): Response<List<ActiveEntitlement>>

    /**
     * The body is a list, so several RFV entries go in one request.
     */
    @POST("$DEVICE/rfv")
    suspend fun rfv(@Path("apiKey") apiKey: String, @Path("deviceId") deviceId: String, @Body body: List<SingleRfv>): Response<Unit>

    /**
     * This call and the three below read platform-wide data and take no device id.
     */
    @GET("$PLATFORM/config")
    suspend fun appConfig(@Path("apiKey") apiKey: String): Response<AppConfig>

    @GET("$PLATFORM/paywalls")
    suspend fun paywalls(@Path("apiKey") apiKey: String): Response<List<Paywall>>

    @GET("$PLATFORM/campaign_rules")
    suspend fun campaignRules(@Path("apiKey") apiKey: String): Response<List<CampaignRule>>

    @GET("$PLATFORM/products")
    suspend fun products(@Path("apiKey") apiKey: String): Response<List<SKU>>

    /**
     * A null token is skipped by Retrofit, so the request is sent without an Authorization header.
     */
    @POST("$PLATFORM/purchase/validate")
    suspend fun validate(@Path("apiKey") apiKey: String, @Header("Authorization") token: String?, @Body body: PurchaseValidationRequest): Response<Unit>

    /**
     * Same header rule as the call above. The Amazon body type alone selects this store-specific
     * path.
     */
    @POST("$PLATFORM/purchase/amazon/validate")
    suspend fun validate(@Path("apiKey") apiKey: String, @Header("Authorization") token: String?, @Body body: AmazonPurchaseValidationRequest): Response<Unit>

    /**
     * Transactions are keyed by user id rather than device id, and the Amazon overload below uses
     * its own path.
     */
    @POST("$PLATFORM/user/{userId}/transaction")
    suspend fun submitTransaction(@Path("apiKey") apiKey: String, @Path("userId") userId: String, @Body body: TransactionRequest): Response<Unit>

    @POST("$PLATFORM/user/{userId}/amazon/transaction")
    suspend fun submitTransaction(@Path("apiKey") apiKey: String, @Path("userId") userId: String, @Body body: AmazonTransactionRequest): Response<Unit>
}

/** The id the service gave this device. */
internal data class RegisteredDevice(@Json(name = "id") val id: String, @Json(name = "token") val token: String? = null)

/** The id of a session the service opened. */
internal data class StartedSession(@Json(name = "id") val id: String)
