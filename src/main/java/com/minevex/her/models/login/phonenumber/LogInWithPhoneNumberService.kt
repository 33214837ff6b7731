/*
 * Reactive contract for signing in and linking accounts by phone number: login and verify take a
 * number and then a code, updateProfile and the finalize calls complete sign-up, and the linking
 * pair attaches a number, returning connected accounts. Four calls wrap failures in Either; the
 * finalize calls and verifyLinkingPhoneNumber emit plain values.
 */
package com.minevex.her.models.login.phonenumber

import com.minevex.her.models.Either
import com.minevex.her.models.login.FinalizeAccountResult
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.users.NewUser

import rx.Observable

interface LogInWithPhoneNumberService {

    fun login(phoneNumber: PhoneNumber): Observable<Either<Throwable, Unit>>
    fun verify(phoneNumber: PhoneNumber, verificationCode: Int): Observable<Either<Throwable, NewUser>>

    fun updateProfile(updatableData: ProfileUpdatableData): Observable<Either<Throwable, NewUser>>
    fun finalizeSignUp(): Observable<NewUser>
    fun finalizeSignUpWithQuestions(): Observable<FinalizeAccountResult>

    fun startLinkingPhoneNumber(phoneNumber: PhoneNumber): Observable<Either<Throwable, Unit>>
    fun verifyLinkingPhoneNumber(
        phoneNumber: PhoneNumber,
        verificationCode: Int,
    ): Observable<List<ConnectedAccount>>
}
