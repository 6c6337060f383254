/*
 * Decides the Wi-Fi test result and drives the view through its states. showTest records the
 * battery level and start time, cancels earlier coroutines and either waits for Wi-Fi to be
 * enabled or checks the active network. A connected Wi-Fi network succeeds after a minimum display
 * time. When not connected but location permission is held, it polls the scan results for about
 * five seconds while a network callback watches for a Wi-Fi connection. The isTestFinished flag
 * makes the first success or empty-list result win and later ones do nothing. The registration
 * flag makes callback registration and removal repeatable from any path.
 */
package com.ralmefen.diagnosticsdk.hardware.wifi

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState

/**
 * Milliseconds the test must be on screen before success shows, counted from the first view
 * attach; a connection found after 500 ms waits another 1500 ms.
 */
private const val TEST_MIN_DURATION = 2000L

@InjectViewState
class WifiPresenter : BaseTestPresenter<WifiView>() {
    private var startTime = 0L
    private var levelStart = 0
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; immediate dispatch runs
     * launches at once when already on the main thread.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Set only once per presenter, so repeated showTest calls do not extend the minimum display
     * time.
     */
    internal var firstViewAttachTime: Long = 0L
    /**
     * Null means no poll is running; checkWifiConnection starts a new one only in that state.
     */
    internal var scanJob: Job? = null
    internal var scanStartTime: Long = 0L
    internal val wifiManager by lazy {
        context.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
    }
    private val connectivityManager by lazy {
        context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Registering a callback twice, or unregistering one that is not registered, makes
     * ConnectivityManager throw, so both helpers check this flag.
     */
    private var isNetworkCallbackRegistered = false
    private val wifiNetworkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * Set by whichever path reports first; the poll loop also stops when it turns true.
     */
    internal var isTestFinished = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        firstViewAttachTime = System.currentTimeMillis()
    }

    fun onTestPaused() {
        unregisterNetworkCallback()
    }

    // Объект, который используем для обнаружения подключения к Wi-Fi
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Callbacks arrive off the main thread; checkWifiConnection reads capabilities here
            // and then moves view work onto Main through a launch.
            checkWifiConnection(network)
        }
    }

    fun showTest() {
        levelStart = getLevelStartBattery()
        startTime = System.currentTimeMillis()
        isTestFinished = false
        // Stops any earlier poll or pending success delay; scanJob is cleared so the next check
        // can start a fresh poll.
        presenterScope.coroutineContext.cancelChildren()
        scanJob = null

        if (!wifiManager.isWifiEnabled) {
            // With Wi-Fi off, the callback fires onAvailable once a Wi-Fi network connects, which
            // then finishes the test.
            registerNetworkCallback()
            viewState.showWifiNotEnabled()
        } else {
            viewState.showScanning()
            // A null active network yields no capabilities and is treated as not Wi-Fi.
            checkWifiConnection(connectivityManager.activeNetwork)
        }
    }

    fun enableWifi() {
        wifiManager.isWifiEnabled = true
    }

    internal fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkWifiConnection(network: Network?) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        val isWifiNetwork = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ?: false

        presenterScope.launch(Dispatchers.Main) {
            if (!isWifiNetwork) {
                if (!hasLocationPermission()) {
                    // Without permission the scan list can't be used, so the empty-list screen
                    // shows at once and isTestFinished stays false.
                    viewState.showEmptyWifiListError()
                } else {
                    // Не запускаем второй поиск, если уже выполняется
                    if (scanJob == null) {
                        // The poll reads its five-second window from this value, so it is set
                        // before launching.
                        scanStartTime = System.currentTimeMillis()

                        scanJob = presenterScope.launch(Dispatchers.Main) {
                            val foundWifi = run {
                                // Проверяем результаты сканирования раз в секунду в течение 5 секунд
                                while (System.currentTimeMillis() - scanStartTime < 5000 && !isTestFinished) {
                                    // These are the results the system last stored; a null list
                                    // counts as empty. Checks happen at about 0, 1, 2, 3 and 4
                                    // seconds.
                                    val scanResults = wifiManager.scanResults

                                    if (scanResults?.isNotEmpty() == true) {
                                        return@run true // Нашли Wi-Fi сети
                                    }

                                    delay(1000L)
                                }
                                return@run false
                            }

                            if (foundWifi) {
                                // The network callback may already have finished the test while
                                // the poll was waiting.
                                if (!isTestFinished) {
                                    isTestFinished = true
                                    viewState.showTestSuccess()
                                    setSuccess()
                                }
                            } else {
                                if (!isTestFinished) {
                                    isTestFinished = true
                                    viewState.showEmptyWifiListError()
                                    unregisterNetworkCallback()
                                }
                            }
                        }
                    }

                    // Also watches for a real connection during the poll; the scanning screen
                    // shows again on every such call.
                    registerNetworkCallback()
                    viewState.showScanning()
                }
            } else {
                // Тест завершён успешно, останавливаем сканирование
                if (!isTestFinished) {
                    isTestFinished = true

                    // For example, a check 800 ms after the first attach waits 1200 ms before
                    // reporting success.
                    val elapsedTime = System.currentTimeMillis() - firstViewAttachTime
                    if (elapsedTime < TEST_MIN_DURATION) {
                        delay(TEST_MIN_DURATION - elapsedTime)
                    }

                    viewState.showTestSuccess()
                    setSuccess()
                }
            }
        }
    }

    private fun calculateTimeSpent(): Int {
        // Whole seconds truncated, so 2999 ms counts as 2.
        return ((System.currentTimeMillis() - startTime) / 1000).toInt()
    }

    /**
     * The callback is removed and coroutines cancelled before reporting, so no late success can
     * follow the skip report.
     */
    fun onTestSkipped() {
        unregisterNetworkCallback()
        presenterScope.coroutineContext.cancelChildren()
        tryTestCanFail(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
            true
        )
    }

    internal fun setSuccess() {
        unregisterNetworkCallback()
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent()
        )
    }

    internal fun registerNetworkCallback() {
        if (isNetworkCallbackRegistered) return
        connectivityManager.registerNetworkCallback(wifiNetworkRequest, networkCallback)
        isNetworkCallbackRegistered = true
    }

    internal fun unregisterNetworkCallback() {
        if (!isNetworkCallbackRegistered) return
        connectivityManager.unregisterNetworkCallback(networkCallback)
        isNetworkCallbackRegistered = false
    }

    /**
     * Cancelling the scope ends the poll and any pending delay; the scope can't be reused
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
        presenterScope.cancel()
        scanJob?.cancel()
    }
}
