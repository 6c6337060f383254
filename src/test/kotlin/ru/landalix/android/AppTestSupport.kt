package ru.landalix.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.activity.SplashActivity
import ru.landalix.stubserver.StubServer
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.landalix.android.presentation.ui.util.getDataStore
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Play services' measurement backend is not on this host, so the app instance id would only come after its 120 s
 * timeout: here it answers at once, with no id, as on a phone whose id is not ready.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    /**
     * An already completed task with a null result, so callers get no id at once.
     */
    @Implementation
    fun getAppInstanceId(): Task<String> = Tasks.forResult(null)
}

/**
 * The phone's hardware-backed key store, which EncryptedSharedPreferences' master key lives in, is not on this host:
 * a software "AndroidKeyStore" provider keeps AES keys in memory in its place.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests") {
    init {
        // Class names, as the Provider entries need them; the JCA builds each engine by reflection
        // with no arguments.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * Every Store instance reads the one shared map, and the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Creation time is not recorded: any existing key reports the time of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read, so keys live only in the map for the life of the JVM.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        /**
         * Only a KeyGenParameterSpec is accepted; any other spec fails the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // A key size of 0 or no spec falls back to 256-bit AES.
            val key = KeyGenerator.getInstance("AES").apply { init(spec?.keySize?.takeIf { it > 0 } ?: 256) }.generateKey()
            // Kept under the spec's alias so the key store finds it; a key made without a spec is
            // returned but never kept.
            spec?.let { keys[it.keystoreAlias] = key }
            return key
        }
    }

    companion object {
        /**
         * Held in the companion, so keys outlive each test and each provider instance.
         */
        val keys = ConcurrentHashMap<String, Key>()

        fun install() {
            // The check by name means a second call adds no second provider.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}

/** One replacement server for the test JVM; every call points SERVER_URL at it again. */
object TestServer {
    /**
     * Started on first use and never stopped; every test class that calls start shares it.
     */
    val handle: StubServer.Handle by lazy { StubServer.start(0) }

    fun start(): StubServer.Handle = handle.also {
        // Set again on each call, because other tests clear SERVER_URL when they end.
        System.setProperty("SERVER_URL", it.url)
        FakeAndroidKeyStore.install()
    }
}

/** Runs the main looper until [done] holds, letting background threads (network, coroutines) work between steps. */
fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
    // For example, seconds = 30 gives a deadline 30 000 ms ahead.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // Fails the test with "timed out" instead of waiting forever.
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The looper runs its own tasks; the real sleep gives network and coroutine threads time.
        Thread.sleep(20)
    }
}

/**
 * The DataStore (one for the app and the SDK) runs an edit's transform in the caller's context, one edit at a time,
 * and Robolectric drops the main looper's tasks when a test ends: an edit a screen started on the main thread would
 * then never end, and every later edit of the sandbox would wait behind it. Each test ends by letting those finish,
 * twice over, for the writes that the first ones lead to.
 */
fun finishStoreWrites() {
    val store = RuntimeEnvironment.getApplication().getDataStore()
    repeat(2) {
        // The empty edit queues behind the pending ones, so its completion means they have run.
        // Being on Main, it only runs while the looper is idled.
        val done = CoroutineScope(Dispatchers.Main).launch { store.edit { } }
        idleUntil { done.isCompleted }
        // What a write is followed by (a server answer, then the next write, as the final screen does) comes meanwhile.
        val end = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > end }
    }
}

/** Starts the launcher activity from the manifest, as a phone does, and follows it to MainActivity. */
fun launchApp(intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // Robolectric creates no manifest providers: FirebaseInitProvider starts Firebase here, as on the phone.
    app.contentResolver.acquireContentProviderClient("${app.packageName}.firebaseinitprovider")?.close()
    // The !! fails if the manifest declares no launcher activity.
    val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    var next: Intent? = null
    // Captures the intent SplashActivity starts; Robolectric does not start it, so MainActivity is
    // built from it on the next line.
    idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
    // The idle runs what MainActivity posted during setup.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** The texts of the shown views of an activity, top to bottom. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // isShown is false when any ancestor is hidden, so a hidden group skips its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

/** Whether [view] is shown, has a height and lies wholly inside its window's height, where a finger can reach it. */
fun liesInWindow(view: View): Boolean {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // Only the vertical position is checked. Example: top 1700 and height 200 in a 1920-high
    // window gives 1900 <= 1920, so the view lies inside.
    return view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
}
