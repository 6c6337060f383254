/*
 * Shows a bottom sheet explaining why configuration failed, with its text chosen by a TypeFailEnum
 * passed through the arguments. newInstance stores the enum in the arguments bundle, and
 * onCreateView reads it back and fills the text view. For the Default case, tapping the text opens
 * a Telegram chat through openTelegram. onCreateDialog makes a sheet dragged to hidden dismiss the
 * whole fragment.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.landalix.android.R
import ru.landalix.android.databinding.DialogFragmentConfigFailedBinding
import ru.landalix.android.presentation.ui.enums.TypeFailEnum
import ru.landalix.android.presentation.ui.util.LinkTextUtil

class ConfigBottomFailedDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding : DialogFragmentConfigFailedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentConfigFailedBinding.inflate(inflater)

        // A missing argument, or a value of another type, gives null, and the layout's text is
        // then left as inflated.
        val type = arguments?.getSerializable(KEY_TYPE) as? TypeFailEnum

        if (type != null) {
            // type.text goes to getString, so it is a string resource id.
            val result = getString(type.text)
            when (type){
                TypeFailEnum.Default -> {
                    LinkTextUtil(binding.textCall).setHTMLText(result)
                    // Only the Default case makes the text tappable; the tap calls openTelegram
                    // with a fixed user name.
                    binding.textCall.setOnClickListener {
                        openTelegram(requireActivity(), "exampleSupportBot")
                    }
                }
               // NoSellSession gets the link variant of the HTML text and no click listener; any
               // other type leaves the text untouched.
               TypeFailEnum.NoSellSession -> LinkTextUtil(binding.textCall).setHTMLTextWithLink(result)

                else -> {}

            }
        }

        return binding.root
    }

    //открываем telegram по ссылке
    private fun openTelegram(context: Activity, userName: String) {

        // Packages that open the plain web link; they are left out of the count of Telegram-link
        // handlers below, so general link handlers are not counted as Telegram clients.
        val nameOfDefaultActivitiesTG = HashSet<String>()

        //собираем приложения, открывающие обычные ссылки
        val webInfoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.com/$userName"))
        val infos: List<ResolveInfo> =
            context.packageManager
                .queryIntentActivities(webInfoIntent, 0)
        for (info in infos) {
            if (info.activityInfo.packageName != null) {
                nameOfDefaultActivitiesTG.add(info.activityInfo.packageName)
            }
        }

        //ищем приложения, открывающие ссылки t.me, кроме обычных
        var countOfTelegramApplications = 0
        var telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$userName"))
        val telegramTgInfos: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(telegramIntent, 0)

        if (telegramTgInfos.isNotEmpty()) {
            for (info: ResolveInfo in telegramTgInfos) {
                if (info.activityInfo.packageName != null &&
                    !nameOfDefaultActivitiesTG.contains(info.activityInfo.packageName)
                ) {

                    // Each extra match pins the intent to its package, so after the loop the
                    // intent points at the last one found. With one such app the count is 1 and
                    // the pin stays; with two the count is 2 and the pin is cleared below.
                    ++countOfTelegramApplications
                    telegramIntent.setPackage(info.activityInfo.packageName)
                }
            }
        }

        //если такое приложение не одно, выбор остается системе
        if (countOfTelegramApplications != 1) {
            telegramIntent = telegramIntent.setPackage(null)
        }
        // If nothing can open the intent, the tap does nothing instead of failing in
        // startActivity.
        if (telegramIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(telegramIntent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the sheet container is not found, the dialog is returned as is, with no hide
        // callback.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return dialog
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down calls dismiss(), which removes the fragment as
                // well as closing the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    override fun getTheme() = R.style.MyDialog

    companion object {

        private const val KEY_TYPE = "type"

        fun newInstance(type: TypeFailEnum): ConfigBottomFailedDialogFragment {
            val fragment = ConfigBottomFailedDialogFragment()
            // The enum is stored as a Serializable under KEY_TYPE, which matches the
            // getSerializable read in onCreateView.
            val args = bundleOf(KEY_TYPE to type)
            fragment.arguments = args
            return fragment
        }
    }


}
