package ru.landalix.android

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.utils.BaseLogger
import com.ralmefen.diagnosticsdk.utils.FirebaseLogger
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.google.firebase.analytics.FirebaseAnalytics
import io.branch.referral.Branch
import javax.inject.Inject
import ru.landalix.android.presentation.di.components.AppComponent
import ru.landalix.android.presentation.di.components.DaggerAppComponent
import ru.landalix.android.presentation.ui.util.getDataStore
import ru.landalix.common.util.ShortLinkConstants

/**
 * Android Application class. Used for accessing singletons.
 */
class CiviMarketApp : Application() {

    @Inject
    lateinit var encryptedSharedPreferences: SharedPreferences

    private val isLoaded = MutableLiveData(false)

    fun isLoaded() = isLoaded

    /** метод для вызова Ливдаты */
    fun allIsLoaded() {
        // postValue rather than setValue, so this can be called from a thread other than main,
        // such as the Galvenor callback.
        isLoaded.postValue(true)
    }

    /** this variable stands for getting actual uuid to identity current user */
    var appUuid: String = ""

    /**
     * Built on first access, from appUuid as it is at that moment.
     */
    val appComponent: AppComponent by lazy {
        initializeComponent()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code run later in onCreate can reach the application through instance.
        instance = this

        ShortLinkConstants.initialize(
            "links.example",
            "links.test.example",
            "links-alternate.example",
            "links-alternate.test.example"
        )

        initFlagsmith()

        initMarketingServices()

        //init branch.io
        initBranchIo()

        // Must run before initDiagnosticSdk, which reads encryptedSharedPreferences; a lateinit
        // property read before injection throws. This first access also builds appComponent, so
        // the graph receives appUuid as it is now, the empty string, because Galvenor sets it
        // later.
        appComponent.inject(this)

        initDiagnosticSdk()

        initGalvenor()

        // Forces light mode for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun initGalvenor() {

        val galvenorConfig: GalvenorConfiguration =
            GalvenorConfiguration.Builder(applicationContext, "api.galvenor.ru", "YOUR_GALVENOR_ENDPOINT_ID")
                .shouldCreateCustomer(true)
                .subscribeCustomerIfCreated(true)
                .build()
        // The same list goes to initPushServices and to init, so Firebase and Huawei are both
        // registered for the SDK.
        val pushServices = arrayListOf(GalvenorFirebase, GalvenorHuawei)
        Galvenor.initPushServices(
            this,
            pushServices
        )
        Galvenor.init(applicationContext, galvenorConfig, pushServices)

        // The callback sets appUuid before flagging loaded, so observers of isLoaded can read the
        // uuid. A later uuid does not reach the already built appComponent.
        Galvenor.subscribeDeviceUuid { uuid ->
            appUuid = uuid
            allIsLoaded()
            DiagnosticSdk.sdkInstance.setAppUuid(appUuid)
        }
    }

    private fun initDiagnosticSdk() {

        val sdkInstance = DiagnosticSdk.sdkInstance

        sdkInstance.attachContext(this)

        sdkInstance.initDataStoreManager(this.getDataStore(), encryptedSharedPreferences)

        sdkInstance.setAppVersion("2.1.10 (239)")
    }

    private fun initBranchIo() {
        // Branch object initialization
        Branch.expectDelayedSessionInitialization(true);
        Branch.getAutoInstance(this)
    }

    private fun initMarketingServices() {
        MarketingLogService.addService(
            FirebaseLogger(
                FirebaseAnalytics.getInstance(this)
            ) as BaseLogger
        )
    }

    private fun initFlagsmith() {
        FlagsmithShell.initialization(this)
    }

    private fun initializeComponent(): AppComponent {
        // Creates an instance of AppComponent using its Factory constructor
        // We pass the application and the current uuid to the graph
        return DaggerAppComponent.factory().create(this, appUuid)
    }

    companion object {
        lateinit var instance: CiviMarketApp
    }
}
