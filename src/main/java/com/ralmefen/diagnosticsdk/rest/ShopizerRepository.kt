/*
 * Wraps ShopizerApi with suspend methods that shape arguments and return the service's result
 * unchanged. The SMS login and registration requests prefix the phone with 7 and add a millisecond
 * timestamp plus an HMAC-SHA512 signature over the template code, phone and that timestamp. The
 * cart calls turn an access token into a Bearer header or omit it, while the remaining calls
 * forward their token as given. Apart from the service reference no state is kept, and no method
 * catches, so service exceptions reach the caller.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.entity.StoreTokenResponse
import com.ralmefen.diagnosticsdk.entity.auth.OutAuthEntity
import com.ralmefen.diagnosticsdk.entity.auth.OutSmsConfirmEntity
import com.ralmefen.diagnosticsdk.entity.auth.SmsCodeResult
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import com.ralmefen.diagnosticsdk.entity.basket.MergedCartCode
import com.ralmefen.diagnosticsdk.entity.order.OrderList
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.PaymentDistributionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.QRCodeDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.UserInfoDTO
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto.VisualTestsResultDTO
import com.ralmefen.diagnosticsdk.rest.api.ShopizerApi
import com.ralmefen.diagnosticsdk.utils.CryptoUtil

class ShopizerRepository constructor(val service : ShopizerApi) {
    suspend fun getUserId(token: String?): UserInfoDTO {
        return service.getUserId(token)
    }

    suspend fun authorizePhone(phone: String?): OutAuthEntity {
        // The country code 7 is prepended as text, so 123 becomes 7123; the signed string and the
        // request both use this form.
        val phoneWithCountryCode = "7$phone"
        // Read once so the timestamp that is sent and the one inside the signature are identical.
        val currentTimestamp = System.currentTimeMillis().toString()
        // The message joins template code, prefixed phone, an empty field and timestamp with
        // percent signs, as login_passcode_ru%7123%%T for timestamp T; the timestamp is also
        // CryptoUtil's second argument.
        val validSign = CryptoUtil.hmacSHA512("login_passcode_ru%$phoneWithCountryCode%%$currentTimestamp", currentTimestamp)

        return service.authorization(
            signature = validSign,
            timestamp = currentTimestamp,
            phone = phoneWithCountryCode,
            templateCode = "login_passcode_ru"
        )
    }

    suspend fun sendNewSms(phone: String?, token: String?): SmsCodeResult {
        val phoneWithCountryCode = "7$phone"
        val currentTimestamp = System.currentTimeMillis().toString()
        // Same scheme as authorizePhone but with the register_passcode_ru template, which also
        // appears in the body map below.
        val sign = CryptoUtil.hmacSHA512("register_passcode_ru%$phoneWithCountryCode%%$currentTimestamp", currentTimestamp)

        // Passed positionally: body map, signature, timestamp, then the token unchanged.
        return service.passNewSms(
            mapOf("phone" to phoneWithCountryCode, "templateCode" to "register_passcode_ru"),
            sign,
            currentTimestamp,
            token
        )
    }

    suspend fun confirmCodeSmsCoroutine(
        code: String?,
        phone: String?,
        sessionId: String?
    ): OutSmsConfirmEntity {
        // No signature or timestamp is built here; the phone takes the same 7 prefix as when the
        // code was requested.
        return service.confirmCodeSmsCoroutine(
            mapOf(
                "sessionId" to sessionId,
                "passCode" to code,
                "phone" to "7$phone"
            )
        )
    }

    suspend fun confirmCodeSmsNewUserCoroutine(
        code: String?,
        phone: String?,
        sessionId: String?
    ): OutSmsConfirmEntity {
        // The three entries differ only in type.
        val consents = mutableListOf(
            mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "USER_AGREEMENT"),
            mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "CONSENT"),
            mapOf("consentType" to "SMS_CONFIRMED_TEXT", "sourceCode" to "LANDALIX", "type" to "ADVERTISING")
        )

        // Same body as confirmCodeSmsCoroutine plus the consents list.
        return service.confirmCodeSmsNewUserCoroutine(
            mapOf(
                "consents" to consents,
                "sessionId" to sessionId,
                "passCode" to code,
                "phone" to "7$phone"
            )
        )
    }

    suspend fun mergeCart(accessToken: String?, id: String?): MergedCartCode {
        // A null or empty token sends no Authorization value rather than a bare Bearer prefix, and
        // abc becomes Bearer abc; getBasketData applies the same rule.
        val authHeader = if (!accessToken.isNullOrEmpty()) {
            "Bearer $accessToken"
        } else {
            null
        }

        return service.mergeCart(id, authHeader)
    }

    suspend fun getBasketData(cart: String?, accessToken: String?): BasketOut {
        val authHeader = if (!accessToken.isNullOrEmpty()) {
            "Bearer $accessToken"
        } else {
            null
        }

        return service.getBasket(
            cartId = cart,
            accessToken = authHeader
        )
    }

    /**
     * The token is forwarded without a Bearer prefix added here, unlike the cart methods; the
     * other session, report, payment and store calls do the same.
     */
    suspend fun getDeviceInfo(saleId: String?, token: String?): DeviceSaleInfo {
        return service.getDeviceInfo(
            sessionId = saleId,
            accessToken = token
        )
    }

    suspend fun getModelPreoffer(saleId: String?, token: String?): BestPreofferPrice {
        return service.getModelPreoffer(
            sessionId = saleId,
            accessToken = token
        )
    }

    suspend fun generateQrCode(
        saleId: String?,
        action: String?,
        token: String?
    ): QRCodeDTO {
        return service.generateQrCode(
            sessionId = saleId,
            action = action,
            accessToken = token
        )
    }

    suspend fun getResultTests(sellSessionId: String?, token: String?): VisualTestsResultDTO {
        return service.getResultTests(sellSessionId = sellSessionId, accessToken = token)
    }

    suspend fun getDeviceCoroutine(saleId: String?, token: String?) : SellSessionDTO{
        return service.getDeviceCoroutine(
            sessionId = saleId,
            accessToken = token
        )
    }

    suspend fun getReport(reportUid: String?, token: String?) : FileData{
        return service.getReport(reportUId = reportUid, accessToken = token)
    }

    /**
     * Returns nothing; only completion or an exception from the service reaches the caller.
     */
    suspend fun sendLastSocketMessage(saleId: String?, token: String?) {
        service.sendLastSocketMessage(
            id = saleId,
            accessToken = token
        )
    }

    suspend fun getReports(saleId: String?, token: String?) : OrderList{
        return service.getReports(saleId = saleId, accessToken = token)
    }

    suspend fun acceptOffer(saleId: String?, token: String?) {
        service.acceptOffer(sessionId = saleId, accessToken = token)
    }

    /**
     * Takes the token first, then the store code, unlike the id-then-token order elsewhere.
     */
    suspend fun checkStoreConfig(accessToken: String?, storeCode: String?) : StoreTokenResponse {
        return service.checkStoreConfig(accessToken = accessToken, storeCode = storeCode)
    }

    suspend fun getPaymentDistribution(saleId: String?, token: String?): PaymentDistributionDTO {
        return service.getPaymentDistribution(saleId = saleId, accessToken = token)
    }
}
