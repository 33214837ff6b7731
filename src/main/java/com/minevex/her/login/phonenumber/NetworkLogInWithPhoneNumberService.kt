/*
 * Adapts the Retrofit login endpoints to LogInWithPhoneNumberService and sends each phone number
 * in canonical form inside a Gson request body. login, startLinkingPhoneNumber, verify and
 * updateProfile wrap their outcome in Either and use onErrorReturn, so callers get a left value
 * instead of onError. All of these except verify first pass HTTP failures through fromHttpError to
 * surface the server's message. The finalize methods and verifyLinkingPhoneNumber only map or
 * forward the response, so their errors still reach subscribers as onError.
 */
package com.minevex.her.login.phonenumber

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.minevex.her.models.Either
import com.minevex.her.models.Either.Companion.left
import com.minevex.her.models.Either.Companion.right
import com.minevex.her.models.ErrorResponse
import com.minevex.her.models.login.FinalizeAccountResult
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.login.phonenumber.PhoneNumber
import com.minevex.her.models.login.phonenumber.ProfileUpdatableData
import com.minevex.her.models.users.NewUser
import retrofit2.HttpException
import rx.Observable

class NetworkLogInWithPhoneNumberService(private val retrofitLogInWithPhoneNumberService: RetrofitLogInWithPhoneNumberService) :
    LogInWithPhoneNumberService {
  override fun finalizeSignUp(): Observable<NewUser> =
      retrofitLogInWithPhoneNumberService.loginFinalize().map { it.toUser() }

  override fun finalizeSignUpWithQuestions(): Observable<FinalizeAccountResult> = retrofitLogInWithPhoneNumberService.loginFinalizeWithQuestions().map { it.toFinalizeAccountResult() }


    /**
     * Only a true response counts as success; any other value, null included, becomes a left
     * holding a Throwable with no message.
     */
    override fun login(phoneNumber: PhoneNumber):
            Observable<Either<Throwable, Unit>> =
            retrofitLogInWithPhoneNumberService.logIn(GsonSubmitLogInPhoneNumber(phoneNumber.buildCanonicalNumber()))
                    .map<Either<Throwable, Unit>> { if (it == true ) right(Unit) else left(Throwable()) }
                    .onErrorReturn { left(it.fromHttpError()) }

    override fun startLinkingPhoneNumber(phoneNumber: PhoneNumber): Observable<Either<Throwable, Unit>> =
            retrofitLogInWithPhoneNumberService.startLinkingPhoneNumber(GsonSubmitLogInPhoneNumber(phoneNumber.buildCanonicalNumber()))
                    .map<Either<Throwable, Unit>> { if (it == true) right(Unit) else left(Throwable()) }
                    .onErrorReturn { left(it.fromHttpError()) }

    /**
     * Errors are passed on as they are, without being parsed by fromHttpError.
     */
    override fun verify(phoneNumber : PhoneNumber, verificationCode : Int): Observable<Either<Throwable, NewUser>> =
            retrofitLogInWithPhoneNumberService.verify(GsonSubmitPhoneNumberVerification(phoneNumber.buildCanonicalNumber(), verificationCode))
                    .map<Either<Throwable, NewUser>> { right(it.toUser()) }
                    .onErrorReturn{ left(it) }

    override fun verifyLinkingPhoneNumber(phoneNumber : PhoneNumber, verificationCode : Int): Observable<List<ConnectedAccount>> =
            retrofitLogInWithPhoneNumberService.verifyPhoneForLinking(GsonSubmitPhoneNumberVerification(phoneNumber.buildCanonicalNumber(), verificationCode))

    override fun updateProfile(updatableData : ProfileUpdatableData) : Observable<Either<Throwable, NewUser>> =
            retrofitLogInWithPhoneNumberService.updateTempProfile(updatableData)
                    .map<Either<Throwable, NewUser>> { right(it.toPreUser()) }
                    .onErrorReturn{ left(it.fromHttpError()) }

  // Turns an HTTP error body into a Throwable carrying the server's error message
  private fun Throwable.fromHttpError() : Throwable {
    // Non-HTTP errors, such as network failures, are returned unchanged.
    return if (this is HttpException) {
      // string() consumes the body, so it is read once here and reused in both branches.
      val errorStr = response()?.errorBody()?.string()
      try {
        val error = Gson().fromJson(errorStr, ErrorResponse::class.java)
        Throwable(error?.error)
      } catch (jex: JsonSyntaxException) {
        // Runs when the body is not a JSON object. For the JSON string "Expired", Gson throws, and
        // trimming and then stripping the quotes leaves Expired as the message.
        Throwable(errorStr?.trim()?.removeSurrounding("\""))
      }
    } else this
  }
}
