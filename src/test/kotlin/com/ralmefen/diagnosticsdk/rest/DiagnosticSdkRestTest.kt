package com.ralmefen.diagnosticsdk.rest

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.entity.auth.Oauth2AccessToken
import com.ralmefen.diagnosticsdk.utils.toToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.presentation.di.modules.DataStoreModule
import ru.landalix.stubserver.StubServer

/**
 * The SDK's REST layer against the replacement server, wired as the app wires it (CiviMarketApp.initDiagnosticSdk):
 * the app's storage and the SDK share the app's DataStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosticSdkRestTest {

    private lateinit var server: StubServer.Handle
    private lateinit var appStorage: LocalDataStorageManager
    private lateinit var sdk: DiagnosticSdk
    private lateinit var repository: ShopizerRepository

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; its url is read back below.
        server = StubServer.start(0)
        System.setProperty("SERVER_URL", server.url)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("sessions", Context.MODE_PRIVATE)
        val module = DataStoreModule()
        val dataStore = module.providePreferenceDataStore(app)
        appStorage = module.provideLocalDataStorageManager(dataStore, prefs)
        sdk = DiagnosticSdk.sdkInstance.apply {
            attachContext(app)
            // The SDK gets the same DataStore and preferences as the app's storage, so both read
            // and write one place.
            initDataStoreManager(dataStore, prefs)
            setAppVersion("2.1.10 (239)")
            setAppUuid("device-uuid")
        }
        // Built as DiagnosticSdk.shopizerService builds it, but for this test's server port.
        repository = ShopizerRepository(RestWebService.getShopizerApi(sdk.storeManager, sdk.appUuid, sdk.version))
    }

    @After
    fun tearDown() {
        System.clearProperty("SERVER_URL")
        server.stop()
    }

    /** Sign-in by SMS code as the SDK does it; the app saves the tokens as its login does. */
    private fun signIn(): Oauth2AccessToken = runBlocking {
        // Sent as ten digits; the server files the SMS code under the same number with a leading
        // 7.
        val auth = repository.authorizePhone("9001234567")
        val code = server.lastSmsCode("79001234567")
        val tokens = repository.confirmCodeSmsCoroutine(code, "9001234567", auth.sessionId).oauth2AccessToken
        // Saved through the app's storage, not the SDK's, as the app's login does.
        appStorage.saveAccessToken(tokens.access_token)
        appStorage.saveRefreshToken(tokens.refresh_token)
        tokens
    }

    @Test
    fun signedCheckCustomerPassesSignatureCheckAndSmsCodeSignsIn() = runBlocking {
        val auth = repository.authorizePhone("9001234567")
        assertTrue(auth.userExist)
        val code = server.lastSmsCode("79001234567")
        assertNotNull(code)
        val confirmed = repository.confirmCodeSmsCoroutine(code, "9001234567", auth.sessionId)
        assertEquals("MATCH", confirmed.confirmationCodeVerificationResult.resultCode)
        // 501 is the user id the server gives this phone.
        assertEquals(501, confirmed.oauth2AccessToken.userId)
    }

    @Test
    fun tokenAndChannelTheAppSavesAreWhatTheSdkSends() = runBlocking {
        val saved = signIn().access_token
        appStorage.saveChannel("PARTNER_SHOP")

        // Read where the app wrote it (a refresh by the authenticator would hide a token read under another key).
        assertEquals(saved, sdk.getAccessToken())
        val token = sdk.getAccessToken().toToken()
        assertEquals(501, repository.getUserId(token).id)
        // The server answers the store config of the store code it received: PARTNER_SHOP is store 2, DEFAULT store 1.
        assertEquals(2, repository.checkStoreConfig(token, sdk.getChannel()).id)
    }

    @Test
    fun expiredTokenIsRefreshedOnceByTokenAuthenticator() = runBlocking {
        val old = signIn().access_token
        server.expireAccessTokens()

        // Succeeds even though the token has expired: the authenticator refreshes it and the
        // request is retried.
        assertEquals(501, repository.getUserId(sdk.getAccessToken().toToken()).id)

        // The authenticator saves the new token in the background.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 50 ms for up to 5 seconds until the stored token changes.
        while (appStorage.getAccessToken() == old && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val renewed = appStorage.getAccessToken()
        assertNotEquals(old, renewed)
        assertEquals(501, repository.getUserId(renewed.toToken()).id)
    }
}
