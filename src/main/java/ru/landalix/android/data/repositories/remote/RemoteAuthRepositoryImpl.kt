/*
 * Sends phone-login and SMS-confirmation requests through RestService in two styles. Rx methods
 * return a Single that subscribes on the IO scheduler and delivers on the Android main thread;
 * suspend methods return the result directly and leave threading to the caller. Every phone number
 * sent has a 7 put in front of what the caller passes. authorizePhone and sendNewSms sign their
 * requests with a timestamp and an HMAC over template code, login and timestamp, while the confirm
 * methods send the caller's sessionId together with the entered code.
 */
package ru.landalix.android.data.repositories.remote

import com.ralmefen.diagnosticsdk.utils.CryptoUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.landalix.android.data.api.RestService
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.data.entities.auth.OutAuthEntity
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.data.entities.auth.SmsCodeResult
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository

/**
 * shopizerService carries the login, SMS and confirmation calls; authenticationService is used
 * only by refreshAccessToken.
 */
class RemoteAuthRepositoryImpl(
    private val shopizerService: RestService,
    private val authenticationService: RestService
) :
    RemoteAuthRepository {
    /**
     * For phone "9001234567" the login is "79001234567" and ts is epoch milliseconds as decimal
     * text. The message joins template code, login and ts with %, leaving an empty field between
     * login and ts: "login_passcode_ru%79001234567%%<ts>". The same ts string is the HMAC key,
     * part of the message and the timestamp field, so all three must come from this one read of
     * the clock.
     */
    override fun authorizePhone(phone: String): Single<OutAuthEntity> {
        val login = "7$phone"
        val ts = System.currentTimeMillis().toString()

        // The request is signed with an HMAC keyed by the current timestamp
        return shopizerService.authorization(
            signature = CryptoUtil.hmacSHA512(
                message = "login_passcode_ru%${login}%%${ts}",
                key = ts
            ),
            timestamp = ts,
            phone = login,
            templateCode = "login_passcode_ru"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Confirmation for a returning user: the body holds the caller's sessionId, the entered code
     * and the 7-prefixed phone, with no signature or timestamp.
     */
    override fun confirmCodeSms(
        code: String,
        phone: String,
        sessionId: String
    ): Single<OutSmsConfirmEntity> {
        val requestBody = mapOf(
            "sessionId" to sessionId,
            "passCode" to code,
            "phone" to "7$phone"
        )

        return shopizerService.confirmSms(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the same fields as confirmCodeSms plus two consent records, USER_AGREEMENT and
     * CONSENT. The coroutine variant below adds a third, ADVERTISING, so the two new-user paths
     * submit different consents.
     */
    override fun confirmCodeSmsNewUser(
        code: String,
        phone: String,
        sessionId: String
    ): Single<OutSmsConfirmEntity> {
        val requestBody = mapOf(
            "consents" to listOf(
                mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "USER_AGREEMENT"),
                mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "CONSENT")
            ),
            "sessionId" to sessionId,
            "passCode" to code,
            "phone" to "7$phone"
        )

        return shopizerService.confirmSmsNewUser(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Suspend counterpart of the signing in authorizePhone, using the register_passcode_ru
     * template. The template code goes in the JSON body, and the signature and timestamp go as
     * separate arguments. The caller's token is passed along unchanged, and no scheduler is
     * applied.
     */
    override suspend fun sendNewSms(phone: String?, token: String?): SmsCodeResult {
        val login = "7$phone"
        val ts = System.currentTimeMillis().toString()
        val privateKey = CryptoUtil.hmacSHA512(
            message = "register_passcode_ru%${login}%%${ts}",
            key = ts
        )

        return shopizerService.passNewSms(
            body = mapOf(
                "phone" to login,
                "templateCode" to "register_passcode_ru"
            ),
            signature = privateKey,
            timestamp = ts,
            token = token
        )
    }

    override fun confirmCodeEmail(code: String): Single<Any> {
        TODO("Not yet implemented")
    }

    /**
     * Goes through authenticationService rather than shopizerService and hands over the refresh
     * token as given.
     */
    override suspend fun refreshAccessToken(refreshToken: String?): RefreshTokenData {
        return authenticationService.refreshToken(refreshToken)
    }

    /**
     * Sends the same body as confirmCodeSms, but suspends and returns the entity directly instead
     * of wrapping it in a Single.
     */
    override suspend fun confirmCodeSmsCoroutine(
        code: String,
        phone: String,
        sessionId: String
    ): OutSmsConfirmEntity {
        val requestBody = mapOf(
            "sessionId" to sessionId,
            "passCode" to code,
            "phone" to "7$phone"
        )
        return shopizerService.confirmCodeSmsCoroutine(requestBody)
    }

    override suspend fun confirmCodeSmsNewUserCoroutine(
        code: String,
        phone: String,
        sessionId: String
    ): OutSmsConfirmEntity {
        val requestBody = mapOf(
            "consents" to listOf(
                mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "USER_AGREEMENT"),
                mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "CONSENT"),
                mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "ADVERTISING")
            ),
            "sessionId" to sessionId,
            "passCode" to code,
            "phone" to "7$phone"
        )
        return shopizerService.confirmCodeSmsNewUserCoroutine(requestBody)
    }


}
