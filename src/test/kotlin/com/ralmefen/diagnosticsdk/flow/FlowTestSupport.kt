package com.ralmefen.diagnosticsdk.flow

import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import ru.landalix.android.TestServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** A customer of the replacement server, signed in by SMS code through the SDK's own sign-in calls. */
class Customer(val id: Int, val token: String)

/**
 * Seeded from the clock, below 100000, so numbers differ between runs as well as between calls;
 * the atomic counter keeps them unique within a run.
 */
private val phones = AtomicInteger((System.nanoTime() % 100_000).toInt())

/**
 * Registers a new customer (a fresh phone per call, so no earlier diagnostic of another test stands in the way) and
 * keeps the tokens where the app's login keeps them, the storage the SDK shares with the app.
 */
fun newCustomer(): Customer = runBlocking {
    /**
     * "955" and seven digits: a counter value of 42 gives 9550000042, a ten-digit number.
     */
    val phone = "955" + "%07d".format(phones.incrementAndGet())
    val repository = DiagnosticSdk.sdkInstance.shopizerService
    val sms = repository.sendNewSms(phone, null)
    /**
     * Codes are kept under the number with a leading 7.
     */
    val code = TestServer.handle.lastSmsCode("7$phone")
    val tokens = repository.confirmCodeSmsNewUserCoroutine(code, phone, sms.sessionId).oauth2AccessToken
    /**
     * The tokens go to the shared SDK instance, so the most recently made customer is the one
     * signed in there.
     */
    DiagnosticSdk.sdkInstance.setAccessToken(tokens.access_token)
    DiagnosticSdk.sdkInstance.setRefreshToken(tokens.refresh_token)
    Customer(tokens.userId, tokens.access_token)
}

/** One call to the replacement server as the customer; the JSON answer. */
fun serverCall(method: String, path: String, customer: Customer, body: String? = null): JsonObject {
    val connection = URL(TestServer.handle.url + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    // Each call carries the given customer's token, not the one stored in the SDK.
    connection.setRequestProperty("Authorization", "Bearer ${customer.token}")
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    // Statuses of 400 and above carry their body on the error stream; the input stream would
    // throw. Either body must be a JSON object.
    val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    return JsonParser.parseString(text).asJsonObject
}

/** A sell session started on the server for the customer's phone of the given model. */
fun startSellSession(customer: Customer, modelId: String): String =
    serverCall("POST", "/api/v1/sell-sessions/start", customer, """{"modelId":"$modelId"}""").get("id").asString

/** The intent MainActivity.openDiagnostic starts the SDK with. */
fun diagnosticIntent(customer: Customer, sellSessionId: String, action: String = DiagnosticSdk.FUNCTIONAL): Intent =
    Intent(RuntimeEnvironment.getApplication(), DiagnosticMainActivity::class.java)
        .putExtra("access_token", customer.token)
        .putExtra("sellSessionId", sellSessionId)
        .putExtra("action", action)
        .putExtra("channel", "MOBILE_APP")
