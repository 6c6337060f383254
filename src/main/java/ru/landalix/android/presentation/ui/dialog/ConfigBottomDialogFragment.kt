/*
 * A bottom sheet where the user enters a delivery code for a sell session and submits it through
 * PutDeliveryNumberUseCase. Typing updates currentCode, enables the accept button once the code
 * has six characters and clears any shown error. Pressing accept launches execute in the
 * fragment's lifecycle scope. execute locks the button while the request runs, then opens the
 * success sheet, shows an inline error while attempts remain, or opens the failed sheet. Both
 * result sheets are shown on the parent fragment manager before this one dismisses itself, and
 * dependencies are injected from the app component when the fragment is constructed.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.R
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.databinding.DialogFragmentConfigBinding
import ru.landalix.android.domain.enums.ResultWrapper
import ru.landalix.android.domain.usecases.PutDeliveryNumberUseCase
import ru.landalix.android.presentation.ui.enums.CodeErrorEnum
import ru.landalix.android.presentation.ui.enums.TypeFailEnum

class ConfigBottomDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DialogFragmentConfigBinding

    @Inject
    lateinit var putDeliveryNumberUseCase: PutDeliveryNumberUseCase

    @Inject
    lateinit var storeManager: LocalDataStorageManager
    /**
     * Shared by server errors and FAILED replies and pre-decremented, so failures one to four show
     * the inline error and the fifth opens the failed dialog.
     */
    private var remainingNumberOfAttempts = 5
     var currentCode =""

    /**
     * Read from the arguments on first use; it is null when newInstance was given null.
     */
    private val sellSessionId by lazy { arguments?.getString(SELL_SESSION_ID, null) }

    init {
        // Injection runs in the constructor, so the injected fields are set before any lifecycle
        // callback uses them.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentConfigBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.code.setOnTextChangedListener { p1: String -> currentCode = p1
            // The button is clickable only from six characters on; for example five characters
            // give false.
            binding.isClickable  = !(p1.length < 6)

            setCodeError(null)
        }
        binding.accept.setOnClickListener {
            lifecycleScope.launch{
                 // A missing or empty session id never reaches the use case: the failed dialog
                 // with NoSellSession is shown and this sheet is dismissed.
                 if ( sellSessionId==null || sellSessionId!!.isEmpty() ){
                     callErrorDialog(TypeFailEnum.NoSellSession)
                     return@launch
                 }
                 execute(storeManager.getAccessToken(),sellSessionId,currentCode)

            }

        }
    }
    /**
     * A non-null error sets the flag and its message text. Null only clears the flag when it is
     * set, and the error text itself is left unchanged.
     */
    private fun setCodeError(error: CodeErrorEnum? = null) {
        error?.also {
            this@ConfigBottomDialogFragment.error=true
            binding.errorText.setText(resources.getString(it.errorText))
        } ?: run {
            if(this@ConfigBottomDialogFragment.error) this@ConfigBottomDialogFragment.error = false
        }
    }

    /**
     * Every assignment is mirrored into the binding's error variable, so the layout follows the
     * flag.
     */
    var error =  false
        set(value) {
            value?.also {
                binding.error=it
            }
            field = value
        }
     suspend fun execute(
        authorization: String?,
        sellSessionId: String?,
        deliveryNumber: String?
    ) =  run {
        // Locks the button and swaps its label for the progress bar for the duration of the
        // suspended call; the lines after the call restore them whatever the result.
        binding.isClickable=false
        binding.accept.setBackgroundResource(R.drawable.gradient_button_accent)
        binding.progressbar.visibility = View.VISIBLE; binding.accept.setText("")
        val result = putDeliveryNumberUseCase.executeCoroutineSafe(authorization,sellSessionId,deliveryNumber)
        // Clickability is recomputed from the field's current text, since the user may have edited
        // it during the request.
        binding.isClickable = !(binding.code.curText.length < 6)
        binding.accept.setBackgroundResource(R.drawable.gradient_button_selector)
        binding.progressbar.visibility = View.GONE
        binding.accept.setText(R.string.continue_text)

        if (result is ResultWrapper.NetworkError) {
            Toast.makeText(
                requireContext(),
                "Ошибка соединения с сервером",
                Toast.LENGTH_SHORT
            ).show()
        } else if (result is ResultWrapper.GenericError) {
            if (--remainingNumberOfAttempts > 0) {
                setCodeError(CodeErrorEnum.CodeInvoiceNumber)
            } else callErrorDialog(TypeFailEnum.Default)
        }else{
            // Only the strings SUCCESS and FAILED are acted on; any other success value leaves the
            // sheet as it is, with the button restored.
            if (result  is ResultWrapper.Success<*>) {
                val myResp = result.value as String?
                if (myResp == "SUCCESS") {
                  callSuccessDialog(deliveryNumber)
                } else if (myResp == "FAILED") {
                    if (--remainingNumberOfAttempts > 0) {
                         setCodeError(CodeErrorEnum.CodeInvoiceNumber)
                    } else {
                        callErrorDialog(TypeFailEnum.Default)
                    }
                }
            }
        }
    }

    private fun callSuccessDialog(deliveryNumber: String?) {
        ConfigBottomSuccessDialogFragment.newInstance(deliveryNumber)
            .show(parentFragmentManager, "dvs")
        dismiss()
    }

     fun callErrorDialog(type: TypeFailEnum) {
        ConfigBottomFailedDialogFragment.newInstance(type)
            .show(parentFragmentManager, "da")
         dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the sheet container is not found, the dialog is returned without the hide callback.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?: return dialog
        val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Swiping the sheet down to the hidden state dismisses the fragment.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        return dialog
    }

    override fun getTheme(): Int = R.style.MyDialog



    companion object {
        private const val SELL_SESSION_ID = "sell_session_id"
        const val tag="config"
         /**
          * A null id is stored as it is and makes accept open the NoSellSession failure.
          */
         fun newInstance(sellSessionId:String?)=ConfigBottomDialogFragment().apply {
             arguments = Bundle().apply {
                 putString(SELL_SESSION_ID,sellSessionId)
             }
         }
    }
}
