/*
 * Walks the sign-in flow step by step through its view models against TestServer: a basket item,
 * the customer check, then the SMS code read back from the server. Other tests cover token refresh
 * on an expired token and a PIN lookup. Every test starts from cleared stored data.
 */
package ru.landalix.android.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.account.clearStoredData
import ru.landalix.android.idleUntil
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.fragment.pincode.PinCodeViewModel
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel

/** Sign-in, the token refresh and sell sessions through the view models the app's Dagger graph injects. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class SignInSellTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.start()
        }
    }

    @After
    fun finishWrites() = finishStoreWrites()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts as a fresh install: no token, cart or products left by the classes before this one. */
    @Before
    fun freshInstall() = clearStoredData()

    /**
     * A phone put in the basket before sign-in (the basket is merged into the customer's at sign-in), check-customer
     * for a known phone, then the SMS code the server sent; returns the confirm screen's model.
     */
    private fun signIn(phoneId: Int, phone: String = "9001234567"): LoginConfirmBySmsViewModel {
        val catalog = CatalogListViewModel(app)
        catalog.addPhoneToBasket(phoneId)
        // Uses the longer idleUntil limit of 30 and waits for any Success bundle or an Error; the
        // assert below rejects Error and shows the state as its message.
        idleUntil(30) { (catalog.uiState.value as? UIState.Success)?.bundle != null || catalog.uiState.value is UIState.Error }
        assertTrue(catalog.uiState.value.toString(), catalog.uiState.value is UIState.Success)
        val login = LoginViewModel(app).apply { phoneDigits = phone }
        login.checkUser()
        idleUntil { login.uiState.value is UIState.Success || login.uiState.value is UIState.Error }
        // The cast and !! assume success, so an Error state throws here and fails the test.
        val bundle = (login.uiState.value as UIState.Success).bundle!!
        assertEquals(true, bundle.getBoolean("isUserExist"))
        val confirm = LoginConfirmBySmsViewModel(app)
        confirm.phone = bundle.getString("phone")!!
        confirm.userSessionId = bundle.getString("userSessionId")!!
        confirm.setUserExist(true)
        // The server keys codes by the number with 7 before the ten digits, e.g. 79001234567. The
        // wait that follows relies on assigning code to start confirmation.
        confirm.code = TestServer.handle.lastSmsCode("7$phone")!!
        idleUntil(30) { confirm.uiState.value is UIState.Success || confirm.uiState.value is UIState.Error }
        return confirm
    }

    @Test
    fun signInFromCheckCustomerToSavedToken() {
        val confirm = signIn(1005)
        assertTrue(confirm.uiState.value.toString(), confirm.uiState.value is UIState.Success)
        val token = (confirm.uiState.value as UIState.Success).bundle!!.getString("accessToken")
        // The store may be written after the state is posted, so it is polled until it holds the
        // same token.
        idleUntil { runBlocking { confirm.storeManager.getAccessToken() } == token }
        runBlocking {
            // The phone added before sign-in is still among the products afterwards.
            assertTrue(confirm.storeManager.getProducts().contains("1005"))
            assertTrue(!confirm.storeManager.getRefreshToken().isNullOrEmpty())
            assertEquals("9001234567", confirm.storeManager.getUserPhone())
        }
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() {
        val store = signIn(1007).storeManager
        idleUntil { !runBlocking { store.getRefreshToken() }.isNullOrEmpty() }
        val old = runBlocking { store.getAccessToken() }
        // From here the server treats the access tokens it issued as expired.
        TestServer.handle.expireAccessTokens()

        val catalog = CatalogListViewModel(app)
        catalog.updateSellPhones()
        idleUntil { catalog.sellPhones.value != null || catalog.uiState.value is UIState.Error }
        // The request made with the expired token still returns the sell list, here the single
        // session ss-1001.
        assertEquals(listOf("ss-1001"), catalog.sellPhones.value!!.map { it.sellSession })
        // A new access token ends up in the store, which proves the refresh happened.
        idleUntil { runBlocking { store.getAccessToken() } != old }
        assertNotEquals(old, runBlocking { store.getAccessToken() })
    }

    @Test
    fun sellSessionFoundByPin() {
        val vm = PinCodeViewModel()
        // checkPinCode suspends, so it is run blocking. True means the PIN matched, and the state
        // then carries the session to open.
        assertTrue(runBlocking { vm.checkPinCode("482913") })
        assertEquals("ss-1001", (vm.uiState.value as UIState.MoveTechDiagnostic).sellSession)
    }
}
