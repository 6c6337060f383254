/*
 * Checks that the sign-in's first step refuses a request whose signature the server does not
 * accept, and sends no SMS code for it. It starts its own server, points SERVER_URL at it, and
 * sends the request by hand with a bare OkHttp client, so none of the SDK's own request code takes
 * part.
 */
package ru.landalix.android

import com.ralmefen.diagnosticsdk.rest.ServerUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.landalix.stubserver.StubServer

/** The sign-in's first step refuses a request whose X-Signature doesn't match, and sends no SMS code for it. */
class ServerSignatureTest {

    @Test
    fun checkCustomerWithWrongSignatureIsRefused() {
        // This is a server of the test's own, apart from TestServer's shared one, so stopping it
        // at the end leaves the other test classes' server running.
        val server = StubServer.start(0)
        System.setProperty("SERVER_URL", server.url)
        try {
            val request = Request.Builder()
                .url(ServerUrl.of("https://store.shop.example/api/v1/front/customer/check-customer?phone=79001234567&templateCode=login_passcode_ru"))
                .header("X-Signature", "0".repeat(128))
                .header("X-Timestamp", System.currentTimeMillis().toString())
                .post(ByteArray(0).toRequestBody())
                .build()
            // `use` closes the response, and with it its body, after the checks.
            OkHttpClient().newCall(request).execute().use { response ->
                assertEquals(403, response.code)
                assertTrue(response.body!!.string().contains("INVALID_SIGNATURE"))
            }
            // Null means the server kept no code for the number.
            assertNull(server.lastSmsCode("79001234567"))
        } finally {
            // This runs even when an assertion fails, so later tests in the JVM never reach a
            // stopped server through a stale SERVER_URL.
            System.clearProperty("SERVER_URL")
            server.stop()
        }
    }
}
