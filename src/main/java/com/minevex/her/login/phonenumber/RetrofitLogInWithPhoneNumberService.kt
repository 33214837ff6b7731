/*
 * Retrofit declarations of the phone-number login and linking endpoints; each call returns an
 * RxJava 1 Observable of the parsed body. The start calls send a phone number and yield a Boolean.
 * The confirm calls send a verification body and yield a user or the connected accounts. The
 * preuser calls finalize or patch a temporary profile.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.login.GsonFinalizeAccountResult
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.login.phonenumber.ProfileUpdatableData
import com.minevex.her.models.users.GsonUserResponse
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import rx.Observable

interface RetrofitLogInWithPhoneNumberService {

  @POST("/v4/login/phonenumber/start")
  fun logIn(@Body phoneNumber: GsonSubmitLogInPhoneNumber): Observable<Boolean>

  /**
   * Unlike the others, this path has no leading slash, so Retrofit resolves it relative to the
   * base URL's path instead of from the host root.
   */
  @POST("v4/link/sms")
  fun startLinkingPhoneNumber(@Body phoneNumber: GsonSubmitLogInPhoneNumber): Observable<Boolean>

  @POST("/v4/login/phonenumber/confirm")
  fun verify(@Body verification: GsonSubmitPhoneNumberVerification): Observable<GsonUserResponse>

  @POST("/v4/link/phonenumber")
  fun verifyPhoneForLinking(@Body verification: GsonSubmitPhoneNumberVerification): Observable<List<ConnectedAccount>>

  @POST("/v4/login/preusers/finalize")
  fun loginFinalize(): Observable<GsonUserResponse>

  @POST("/v4/login/preusers/finalize/onboarding")
  fun loginFinalizeWithQuestions(): Observable<GsonFinalizeAccountResult>

  @PATCH("/v4/login/preusers/update")
  fun updateTempProfile(@Body updatableData: ProfileUpdatableData): Observable<GsonUserResponse>
}
