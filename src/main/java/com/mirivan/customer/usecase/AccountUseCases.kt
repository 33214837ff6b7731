/*
 * Each account change calls the Nami service for this device through the shared call helper. The
 * helper reads the stored device id, sends the request through the transaction use case, and turns
 * the adapted result into a success flag and an optional error. Login and logout also record or
 * clear the session's user id, but only once the service accepts. The setters send an id, and the
 * clearers send null in the same body type.
 */
package com.mirivan.customer.usecase

import com.mirivan.api.ApiError
import com.mirivan.api.ApiResult
import com.mirivan.api.ApiSuccess
import com.mirivan.api.adapt
import com.mirivan.api.request.DeviceRequestAdvertisingIdBody
import com.mirivan.api.request.DeviceRequestCustomerDataPlatformIdBody
import com.mirivan.api.request.DeviceRequestVendorIdBody
import com.mirivan.api.request.LoginRequest
import com.mirivan.internal.NamiRefs
import com.mirivan.util.NamiError
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import retrofit2.Response
import java.util.UUID

/**
 * A change of this device's account on the Nami service. [execute] answers whether it was made
 * and, if not, why.
 */
internal abstract class AccountUseCase(protected val refs: NamiRefs) {

    /**
     * The request receives the device id as its argument; with no stored id nothing is sent and
     * the answer is (false, error).
     */
    protected suspend fun call(request: suspend (deviceId: String) -> Response<Unit>): Pair<Boolean, NamiError?> {
        val deviceId = refs.customerRepository().deviceId()
            ?: return false to NamiError("No device id is assigned yet.")
        // The single response is wrapped in a one-element flow so the transaction use case can
        // adapt it, and single() takes the one ApiResult that comes out.
        val result: ApiResult<Unit> = refs.transactionUseCase { flow { emit(request(deviceId)) }.adapt() }.single()
        // An ApiError without a message still names its code; for example, code 500 gives "Request
        // failed (500)".
        return when (result) {
            is ApiSuccess -> true to null
            is ApiError -> false to NamiError(result.message ?: "Request failed (${result.code})")
        }
    }
}

internal class LoginUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    /**
     * The user id is stored only when the service accepted the login, so a failed login keeps the
     * previous user.
     */
    suspend fun execute(apiKey: String, externalId: String): Pair<Boolean, NamiError?> =
        call { refs.api.login(apiKey, it, LoginRequest(externalId)) }.also { (success, _) ->
            if (success) refs.sessionRepository().session.setUserId(externalId)
        }
}

internal class LogoutUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    /**
     * A failed logout leaves the stored user id in place.
     */
    suspend fun execute(apiKey: String): Pair<Boolean, NamiError?> =
        call { refs.api.logout(apiKey, it) }.also { (success, _) ->
            if (success) refs.sessionRepository().session.setUserId(null)
        }
}

internal class SetAdvertisingIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String, advertisingId: UUID) =
        call { refs.api.updateDevice(apiKey, it, DeviceRequestAdvertisingIdBody(advertisingId.toString())) }
}

internal class ClearAdvertisingIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String) = call { refs.api.updateDevice(apiKey, it, DeviceRequestAdvertisingIdBody(null)) }
}

internal class SetVendorIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String, vendorId: UUID) =
        call { refs.api.updateDevice(apiKey, it, DeviceRequestVendorIdBody(vendorId.toString())) }
}

internal class ClearVendorIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String) = call { refs.api.updateDevice(apiKey, it, DeviceRequestVendorIdBody(null)) }
}

internal class SetCustomerDataPlatformIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String, customerDataPlatformId: String) =
        call { refs.api.updateDevice(apiKey, it, DeviceRequestCustomerDataPlatformIdBody(customerDataPlatformId)) }
}

internal class ClearCustomerDataPlatformIdUseCase(refs: NamiRefs) : AccountUseCase(refs) {
    suspend fun execute(apiKey: String) =
        call { refs.api.updateDevice(apiKey, it, DeviceRequestCustomerDataPlatformIdBody(null)) }
}
