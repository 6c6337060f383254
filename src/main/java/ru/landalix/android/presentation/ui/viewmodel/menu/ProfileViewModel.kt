/*
 * Backs the profile screen: it publishes every outcome as a UIState through one state flow that
 * starts at Loading, downloads a report by uid and writes its Base64 content into a
 * caller-supplied Uri, and checks sell session ids from JSON messages against the sessions saved
 * in local storage. It also exchanges the stored refresh token for new tokens and forwards parsed
 * deeplink prompts to RxBus as CallDiagnostic events. The use cases and storage are field-injected
 * during construction, so they are set before any public method can run.
 */
package ru.landalix.android.presentation.ui.viewmodel.menu

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.utils.CallDiagnostic
import com.ralmefen.diagnosticsdk.utils.DateTimeUtil
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.GetReportUseCase
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.fragment.sell.PromptMessage

class ProfileViewModel(val app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var getReportUseCase: GetReportUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    @Inject
    lateinit var refreshAccessTokenUseCase: RefreshAccessTokenUseCase

    private val gson: Gson by lazy { GsonBuilder().create() }

    /**
     * Injection runs inside the constructor, so the lateinit fields are ready before any caller
     * can use the instance; reading them before inject would throw
     * UninitializedPropertyAccessException.
     */
    init {
        CiviMarketApp.instance.appComponent.inject(this)
    }

    /**
     * Starts at Loading, and each result path below reaches it only through showData.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Loading)
    val uiState: StateFlow<UIState>
        get() = _uiState

    /**
     * Emits from a new coroutine, so it can be called from any dispatcher. StateFlow keeps only
     * the latest value, so a quick Loading followed by Error may reach a collector as Error alone.
     */
    fun showData(data: UIState) {
        viewModelScope.launch {
            _uiState.emit(data)
        }
    }

    val profileUrl get() = "https://market.example/mobile/my-account"

    val profileSalesUrl get() = "https://market.example/mobile/my-account/orders/sales"

    fun getSalesUrl(sellId: String) = "https://market.example/mobile/my-account/orders/sales/$sellId/checkout"

    /**
     * Reported as an Info state carrying the string "authorized" or "notAuthorized".
     */
    fun setAuthorizedState(authorized: Boolean) {
        showData(UIState.Info(if (authorized) "authorized" else "notAuthorized"))
    }

    /**
     * Sends the stored access token with the request and does not retry with a refreshed one.
     * Network and generic failures become Error states, and on success the Base64 payload goes to
     * saveFile for the given uri.
     */
    fun getOrder(uid: String, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            showData(UIState.Loading)

            val accessToken = storeManager.getAccessToken()
            when(val response = getReportUseCase.executeCoroutineSafe(uid = uid, accessToken = accessToken)) {
                is ResultWrapper.NetworkError -> {
                    showData(UIState.Error("Ошибка соединения с сервером"))
                }
                is ResultWrapper.GenericError -> {
                    showData(UIState.Error("Неверные данные"))
                }
                is ResultWrapper.Success -> {
                    val file = response.value
                    saveFile(file.data,  uri)
                }
            }
        }
    }

    private fun storeToPdfAndOpen(base: String) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val fileName = "Report-${DateTimeUtil.getDataTime()}.pdf"
        val file = File(path, fileName)
        if (file.exists()) {
            file.delete()
        }
        var uri: Uri? = null

        try {
            val fos = FileOutputStream(file)
            fos.write(Base64.decode(base, Base64.DEFAULT))
            fos.flush()
            fos.close()

            uri = Uri.parse("content://${File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)}")
            showData(UIState.Success(bundle = bundleOf("file" to uri)))
        } catch (e: Exception) {
            e.printStackTrace()
            showData(UIState.Error("Ошибка сохранения отчета"))
        }
    }

    // Decodes the Base64 report and writes it to the given content Uri
    private fun saveFile(input: String, uri: Uri?) {
        try {
            if (uri == null) {
                showData(UIState.Error("Ошибка сохранения отчета"))
                return
            }
            // use closes the stream even when write throws. If openOutputStream returns null, the
            // write is skipped and execution continues to the Success emission.
            app.contentResolver?.openOutputStream(uri)?.use {
                it.write(Base64.decode(input, Base64.DEFAULT))
                it.flush()
            }
            showData(UIState.Success(bundle = bundleOf("file" to "")))
        } catch (e: IOException) {
            showData(UIState.Error("Ошибка сохранения отчета"))
            e.printStackTrace()
        }
    }

    /**
     * Expects a shape like {"params":{"reportUid":"r1"}} and returns "r1". A missing key or
     * invalid JSON throws JSONException to the caller.
     */
    fun getResultUid(json: String): String {
        val jObject = JSONObject(json)
        return jObject.getJSONObject("params").getString("reportUid")
    }

    suspend fun getSellSessionId(): String? = storeManager.getLastSessionId()

    /**
     * Blocks the calling thread until the IO read finishes. Each saved session becomes a JSON
     * object holding only its id.
     */
    fun getSessionList(): List<JSONObject> = runBlocking(Dispatchers.IO) {
        val list = storeManager.getSessionList().map {
            JSONObject().apply {
                put("id", it.id)
            }
        }
        list
    }

    // Returns the message's sell session id only if it is among the saved sessions
    fun getSellSessionId(message: String): String? {
        var result: String? = null
        val sellId = try {
            val jObject = JSONObject(message)
            jObject.getJSONObject("params").getString("sellSessionId")
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // Example: for {"params":{"sellSessionId":"42"}} with saved ids "7" and "42", the result
        // is "42". An unsaved id, an empty id or a parse failure gives null.
        if (!sellId.isNullOrEmpty()) {
            // runBlocking holds the caller's thread while storage is read on IO.
            val sessionList = runBlocking(Dispatchers.IO) {
                storeManager.getSessionList()
            }

            sessionList.forEach {
                if (it.id == sellId) {
                    result = sellId
                }
            }
        }
        return result
    }

    /**
     * Besides returning null, each failure also pushes an Error state, so the UI reports refresh
     * failures as well.
     */
    private suspend fun refreshAccessToken(refreshToken: String?): RefreshTokenData? {
        return when(val response = refreshAccessTokenUseCase.executeCoroutineSafe(refreshToken)) {
            is ResultWrapper.NetworkError -> {
                showData(UIState.Error("Ошибка соединения с сервером"))
                null
            }
            is ResultWrapper.GenericError -> {
                showData(UIState.Error("Неверные данные"))
                null
            }
            is ResultWrapper.Success -> {
                response.value
            }
        }
    }

    /**
     * The new access token is saved before the new refresh token, and then the access token is
     * returned. The method returns null if the exchange fails or anything throws, and thrown
     * exceptions are recorded to Crashlytics instead of being rethrown.
     */
    suspend fun refreshToken() : String? {
        try {
            val refreshToken = storeManager.getRefreshToken()
            val tokenData = refreshAccessToken(refreshToken) ?: return null

            storeManager.saveAccessToken(tokenData.accessToken)
            storeManager.saveRefreshToken(tokenData.refreshToken)

            return tokenData.accessToken
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    fun processDeeplinkMessage(message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Malformed or empty messages, or ones without params, are ignored.
            val promptMessage = try {
                gson.fromJson(message, PromptMessage::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            } ?: return@launch
            // Gson fills objects without Kotlin's null checks, so params can be null even when
            // declared non-null. This guard stops the later dereferences from throwing.
            if (promptMessage.params == null) return@launch
            val sellSessionId: String = promptMessage.params.sellSessionId
            val accessToken: String? = storeManager.getAccessToken()
            val action: String = promptMessage.params.action
            val channel: String? = promptMessage.params.channel
            // The check is an exact, case-sensitive match, so "functional" gives false.
            val funcTypeFlag: Boolean = (promptMessage.params.action == "FUNCTIONAL")
            RxBus.publish(CallDiagnostic(sellSessionId, accessToken, action, channel, funcTypeFlag))
        }
    }
}
