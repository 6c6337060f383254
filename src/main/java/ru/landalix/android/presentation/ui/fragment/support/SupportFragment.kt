/*
 * Support screen that sends the user to outside apps: a legal-documents web page, a Telegram chat,
 * a prefilled email and a WhatsApp chat. onCreateView inflates the binding and attaches one click
 * listener per button, and each listener calls one private launcher that builds an Intent and
 * starts it. Email and WhatsApp failures are caught and reported with a short toast. Telegram
 * starts only when some activity resolves its intent, and otherwise does nothing.
 */
package ru.landalix.android.presentation.ui.fragment.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.landalix.android.databinding.FragmentSupportBinding

class SupportFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSupportBinding
    private val viewModel: SupportViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSupportBinding.inflate(inflater)
        binding.apply {
            version.text = "Версия приложения: 2.1.10 (239)"
            juristicDocuments.setOnClickListener {
                startBrowser()
            }
            telegramButton.setOnClickListener {
                openTelegram(requireActivity(),"exampleSupportBot")
            }
            mailButton.setOnClickListener {
                chooseMailClient()
            }
            whatsAppButton.setOnClickListener {
                openWhatsApp("70000000000")
            }
        }
        return binding.root
    }



    /**
     * With CATEGORY_BROWSABLE, only activities that accept links opened from a browser match this
     * intent.
     */
    fun startBrowser() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse("https://shop.example/content/pages/all-legal-documents/")
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    /**
     * Открывает Telegram и чат с пользователем userName, если установлен,
     * либо в веб-версии, если не установлен.
     *
     * @param context контекст активности.
     * @param userName имя пользователя.
     */
    private fun openTelegram(context: Activity, userName: String?) {
        // получаем список приложений, открывающих обычные ссылки (браузеры)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.com/$userName"))
        // Every app that resolves an ordinary link (typically browsers) ends up in this set, so it
        // can be excluded from the Telegram lookup below.
        val clientPackages = HashSet<String>() // пакеты, открывающие обычные ссылки
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        for (info in resolveInfos) {
            if (info.activityInfo.packageName != null) {
                clientPackages.add(info.activityInfo.packageName)
            }
        }
        // собственно поход в Telegram
        val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$userName"))
        val tgInfos = context.packageManager.queryIntentActivities(telegramIntent, 0)
        if (!tgInfos.isEmpty()) {
            var counter = 0
            // Counts handlers of the t.me link that are not generic link handlers, pinning the
            // intent to the last one found. Example: a browser and Telegram both resolve it, the
            // browser is in clientPackages, so counter is 1 and Telegram is pinned.
            for (info in tgInfos) {
                if (info.activityInfo.packageName != null && !clientPackages.contains(info.activityInfo.packageName)) {
                    counter++
                    telegramIntent.setPackage(info.activityInfo.packageName)
                }
            }
            // With zero or several dedicated handlers, the pin is cleared so the system chooses or
            // shows a chooser.
            if (counter != 1) {
                telegramIntent.setPackage(null)
            }
        }
        // If nothing resolves, the tap silently does nothing.
        if (telegramIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(telegramIntent)
        }
    }

    private fun chooseMailClient() {
        try {
            val cmailto = Intent(Intent.ACTION_SENDTO)
            cmailto.data =Uri.parse("mailto:")
            val cemail = Intent(Intent.ACTION_SEND)
            cemail.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@shop.example"))
            cemail.putExtra(Intent.EXTRA_SUBJECT, "Обращение пользователя приложения Android")
            val systemVersion = Build.VERSION.RELEASE

            // Blank lines leave room for the user's message above the device manufacturer and
            // model.
            val dis = "\n\n${Build.MANUFACTURER} ${Build.MODEL}\n"
            cemail.putExtra(
                Intent.EXTRA_TEXT,
            "Android ${systemVersion}, build 2.1.10, $dis")
            cemail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cemail.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The mailto selector limits matching apps to email clients, while ACTION_SEND still
            // carries the recipient, subject and body extras.
            cemail.setSelector(cmailto)
            startActivity(cemail)
        } catch (ex: Exception) { // Если возникла ошибка
            Toast.makeText(requireContext(), "Не удалось найти Email-Клиент", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun openWhatsApp(phoneNumber: String) {
        try {
            val smsNumber = phoneNumber
            val intent = Intent(Intent.ACTION_VIEW)
            val url = "https://wa.me/$smsNumber"
            // Pinning the package means that without WhatsApp installed, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a log entry and a toast.
            intent.setPackage("com.whatsapp")
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("ERROR WHATSAPP", e.toString())
            Toast.makeText(
                activity,
                "Ошибка открытия WhatsApp",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
