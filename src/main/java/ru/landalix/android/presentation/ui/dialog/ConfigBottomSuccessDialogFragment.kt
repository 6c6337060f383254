/*
 * Walks the user through four instruction screens in one bottom sheet, swapping each screen's
 * inflated layout into a shared container. The state field records which screen is shown.
 * onViewCreated calls openScreen to draw the screen for the current state, and each tap on the
 * accept button draws the next screen and advances state. On the fourth screen the button opens
 * system settings instead. The code from the arguments appears on the first screen, the third
 * screen can open a web instructions dialog, and dismissing the sheet posts a reload result to the
 * parent fragment.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.ralmefen.diagnosticsdk.utils.InvoiceEnteredEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.landalix.android.R
import ru.landalix.android.databinding.DialogFragmentConfigSuccess1Binding
import ru.landalix.android.databinding.DialogFragmentConfigSuccess2Binding
import ru.landalix.android.databinding.DialogFragmentConfigSuccess3Binding
import ru.landalix.android.databinding.DialogFragmentConfigSuccess4Binding
import ru.landalix.android.databinding.DialogFragmentConfigSuccessBinding

class ConfigBottomSuccessDialogFragment : BottomSheetDialogFragment() {

    /**
     * Each nullable backing field is set when its layout is inflated, and the matching non-null
     * getter throws if read before that.
     */
    private var _rootBinding: DialogFragmentConfigSuccessBinding? = null
    private val rootBinding get() = _rootBinding!!

    private var _screen1binding: DialogFragmentConfigSuccess1Binding? = null
    private val screen1binding get() = _screen1binding!!

    private var _screen2binding: DialogFragmentConfigSuccess2Binding? = null
    private val screen2binding get() = _screen2binding!!

    private var _screen3binding: DialogFragmentConfigSuccess3Binding? = null
    private val screen3binding get() = _screen3binding!!

    private var _screen4binding: DialogFragmentConfigSuccess4Binding? = null
    private val screen4binding get() = _screen4binding!!

    /**
     * Stays "-" when the argument is absent or null. newInstance(null) stores a null string, so
     * containsKey is true but getString returns null and the fallback applies.
     */
    var code: String = "-"
    /**
     * Not written to the bundle, so it lasts only as long as this fragment instance; if the view
     * is recreated, openScreen redraws the screen for the stored value.
     */
    private var state = SuccessState.SCREEN_1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _rootBinding = DialogFragmentConfigSuccessBinding.inflate(inflater)

        if (arguments != null && arguments?.containsKey(CODE) == true) {
            code = arguments?.getString(CODE) ?: "-"
        }

        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openScreen()

        // Screens advance strictly from 1 to 4, with state updated after the new screen is drawn.
        // On SCREEN_4 the state no longer changes, so every further tap opens settings again.
        rootBinding.accept.setOnClickListener {
            when (state) {
                SuccessState.SCREEN_1 -> {
                    setSecondScreen()
                    state = SuccessState.SCREEN_2
                }

                SuccessState.SCREEN_2 -> {
                    setThirdScreen()
                    state = SuccessState.SCREEN_3
                }

                SuccessState.SCREEN_3 -> {
                    setFourthScreen()
                    state = SuccessState.SCREEN_4
                }

                SuccessState.SCREEN_4 -> {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
        }
    }

    //вызываем стартовый экран
    private fun openScreen() {
        when (state) {
            SuccessState.SCREEN_1 -> {
                // The event is pushed every time the first screen is opened here, including when
                // the view is recreated while still on screen 1.
                MarketingLogService.pushEvent(requireContext(), InvoiceEnteredEvent())
                setFirstScreen()
            }

            SuccessState.SCREEN_2 -> setSecondScreen()
            SuccessState.SCREEN_3 -> setThirdScreen()
            SuccessState.SCREEN_4 -> setFourthScreen()
        }
    }

    //добвляем первый экран
    private fun setFirstScreen() {
        // Every set*Screen method clears the container first, so only one screen layout is
        // attached at a time. Inflation does not attach to the parent; the view is added
        // explicitly at the end.
        rootBinding.container.removeAllViews()
        rootBinding.accept.text = this.resources.getString(R.string.continue_text)

        _screen1binding = DialogFragmentConfigSuccess1Binding.inflate(
            layoutInflater, rootBinding.container, false
        )
        screen1binding.setNumber(code)
        rootBinding.container.addView(screen1binding.root)
    }

    //добавляем второй экран
    private fun setSecondScreen() {
        rootBinding.container.removeAllViews()
        rootBinding.accept.text = this.resources.getString(R.string.continue_text)

        _screen2binding = DialogFragmentConfigSuccess2Binding.inflate(
            layoutInflater, rootBinding.container, false
        )

        // Tapping the code opens the dialer prefilled with a fixed dial code. The code is encoded
        // because # has a special meaning in a URI.
        screen2binding.textCode.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + Uri.encode("*#06#"))
            startActivity(intent)
        }

        screen2binding.textCopyCode.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(
                rootBinding.root.context, ClipboardManager::class.java
            )
            val clip: ClipData = ClipData.newPlainText("code", "*#06#")
            // If no clipboard service is returned, nothing is copied.
            clipboard?.setPrimaryClip(clip)
        }

        rootBinding.container.addView(screen2binding.root)
    }

    //добавляем третий экран
    private fun setThirdScreen() {
        rootBinding.container.removeAllViews()
        rootBinding.accept.text = this.resources.getString(R.string.continue_text)

        _screen3binding = DialogFragmentConfigSuccess3Binding.inflate(
            layoutInflater, rootBinding.container, false
        )

        val span = SpannableString(this.resources.getString(R.string.reset_instructions))
        // Underlines the whole label, from 0 to its length, so it reads as a link.
        span.setSpan(UnderlineSpan(), 0, span.length, 0)

        screen3binding.textCode.text = span
        screen3binding.textCode.setOnClickListener { openResetInstructions() }

        // The resource string is parsed as HTML in legacy mode, so its markup shows as styled
        // text.
        val descriptionResetText =
            Html.fromHtml(
                this.resources.getString(R.string.reset_description),
                Html.FROM_HTML_MODE_LEGACY
            )
        screen3binding.resetDescription.text = descriptionResetText

        rootBinding.container.addView(screen3binding.root)
    }

    //добавляем четвертый экран
    private fun setFourthScreen() {
        rootBinding.container.removeAllViews()
        // The last screen relabels the button because its next tap opens settings rather than
        // advancing.
        rootBinding.accept.text = this.resources.getString(R.string.continue_settings)

        _screen4binding = DialogFragmentConfigSuccess4Binding.inflate(
            layoutInflater, rootBinding.container, false
        )

      screen4binding.textView9.text =  Html.fromHtml(
        this.resources.getString(R.string.device_preparation_info),
        Html.FROM_HTML_MODE_LEGACY)

        rootBinding.container.addView(screen4binding.root)
    }

    private fun openResetInstructions() {

        // The launch is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before it runs. The web dialog goes to parentFragmentManager, so it is shown beside this
        // sheet rather than inside it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            WebViewDialogFragment.newInstance("instructions/how-to-pick-up-smartphone-from-client/android?type=self-service")
                .show(parentFragmentManager, "webView")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The hide handling matches the failed dialog: a sheet dragged to hidden calls dismiss(),
        // and if no sheet is found no callback is added.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return dialog
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The empty bundle only signals the key, and with no parent fragment nothing is posted.
        // The result goes through the parent fragment's parentFragmentManager, where a listener
        // for this key receives it.
        parentFragment?.setFragmentResult("reload_profile_request_key", Bundle())
    }

    override fun getTheme() = R.style.MyDialog

    companion object {

        private const val CODE = "code"

        fun newInstance(currentCode: String?): ConfigBottomSuccessDialogFragment {
            val fragment = ConfigBottomSuccessDialogFragment()
            val bundle = Bundle()
            bundle.putString(CODE, currentCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The declaration order matches the order in which the accept button moves through the
     * screens, SCREEN_1 to SCREEN_4.
     */
    enum class SuccessState {
        SCREEN_1,
        SCREEN_2,
        SCREEN_3,
        SCREEN_4
    }


}
