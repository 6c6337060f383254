/*
 * Declares the authentication calls against the remote side: requesting a code for a phone,
 * confirming SMS codes for existing and new users, confirming an email code and refreshing an
 * access token. The two SMS confirmations come both as RxJava Single methods and as suspend
 * functions with the same arguments and result type, so either style of caller can use them.
 */
package ru.landalix.android.domain.repositories.remote

import io.reactivex.Single
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.data.entities.auth.OutAuthEntity
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.data.entities.auth.SmsCodeResult

interface RemoteAuthRepository {

    /**
     * Both arguments are nullable, and the result comes back directly rather than wrapped in a
     * Single.
     */
    suspend fun sendNewSms(phone: String?, token: String?): SmsCodeResult

    fun authorizePhone(phone: String): Single<OutAuthEntity>
    fun confirmCodeSms(code: String, phone: String, sessionId: String): Single<OutSmsConfirmEntity>
    /**
     * Same signature as confirmCodeSms; only the method chosen separates the new-user flow from
     * the existing-user one.
     */
    fun confirmCodeSmsNewUser(
        code: String,
        phone: String,
        sessionId: String
    ): Single<OutSmsConfirmEntity>

    /**
     * Returns Single<Any>, so callers get no typed body and can only rely on success or error.
     */
    fun confirmCodeEmail(code: String): Single<Any>
    /**
     * Coroutine counterpart of confirmCodeSms.
     */
    suspend fun confirmCodeSmsCoroutine(
        code: String,
        phone: String,
        sessionId: String
    ): OutSmsConfirmEntity

    suspend fun confirmCodeSmsNewUserCoroutine(
        code: String,
        phone: String,
        sessionId: String
    ): OutSmsConfirmEntity

    /**
     * A nullable refresh token is accepted, so callers need not check for a stored token before
     * calling.
     */
    suspend fun refreshAccessToken(refreshToken: String?): RefreshTokenData

}
