/*
 * Scans QR codes with the camera and offers a PIN dialog as an alternative. The camera is set up
 * only once the CAMERA permission is granted, either at view creation or from the permission
 * callback. A decoded text is parsed as a Uri and posted to the activity-scoped
 * MainActivityViewModel, and states from this screen's own view model are collected and forwarded
 * too. The preview restarts on each resume and the camera is released on pause.
 */
package ru.landalix.android.presentation.ui.fragment.qr

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.landalix.android.databinding.DialogPinCodeBinding
import ru.landalix.android.databinding.FragmentQrCodeReaderBinding
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.setDebouncedClickListener
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel

class QrCodeReaderFragment : Fragment() {

    private lateinit var binding: FragmentQrCodeReaderBinding

    private lateinit var codeScanner: CodeScanner

    private val viewModel: QrCodeReaderViewModel by viewModels()

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * When true, the fragment pops itself off the back stack after a scan or a MoveTechDiagnostic
     * state.
     */
    private var shouldReturnAfterScan = false

    /**
     * If permission is denied, the fragment leaves unless "show_back_button" is true, in which
     * case it stays and the user can use the back button.
     */
    private val onCreatePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) initCamera()
        else if(arguments?.getBoolean("show_back_button") != true) findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrCodeReaderBinding.inflate(inflater)
        codeScanner = CodeScanner(requireContext(), binding.scannerView)
        binding.buttonPinCode.setDebouncedClickListener { showPinCodeDialog() }

        // The flag is overwritten only when the key is present, so it otherwise keeps its false
        // default.
        arguments?.let {
            if (it.containsKey("should_return_after_scan")) {
                shouldReturnAfterScan = it.getBoolean("should_return_after_scan")
            }
        }

        // With permission already granted the camera is configured here; otherwise initCamera runs
        // from the permission callback.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            onCreatePermission.launch(android.Manifest.permission.CAMERA)
        else initCamera()

        return binding.root
    }

    /**
     * The dialog cannot be cancelled from outside, so it closes only after an accepted PIN or the
     * decline button.
     */
    private fun showPinCodeDialog() {
        val builder = AlertDialog.Builder(context)
        val binding = DialogPinCodeBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        builder.setCancelable(false)

        binding.codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Any edit clears the error flag left by a failed attempt.
        binding.codeEditText.setOnTextChangedListener { binding.isError = false }

        binding.acceptButton.setOnClickListener {
            lifecycleScope.launch {
                val pinCode = binding.codeEditText.curText

                // Lengths outside 4 to 10 are rejected without calling the view model; for
                // example, a 3-digit entry flags the error at once.
                if (pinCode.length !in 4..10) binding.isError = true
                else if (viewModel.checkPinCode(pinCode)) dialog.dismiss()
                else binding.isError = true
            }
        }

        binding.declineButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun initCamera() {
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        codeScanner.isFlashEnabled = false
        // The callback switches to the main dispatcher before it touches the scanner, the view
        // models or navigation.
        codeScanner.decodeCallback = DecodeCallback { result ->
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val uri = Uri.parse(result.text)
                    // The camera is released before the result is forwarded, so the same code is
                    // not decoded again while navigation happens.
                    codeScanner.releaseResources()

                    delay(200L)
                    mainViewModel.showData(UIState.ParseUri(uri, true))
                } catch (e: NullPointerException) {
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                } finally {
                    // The finally block runs on both success and the caught exception, so with the
                    // flag set the fragment leaves either way.
                    if (shouldReturnAfterScan) findNavController().popBackStack()
                }
            }
        }
        codeScanner.errorCallback = com.budiyev.android.codescanner.ErrorCallback { error ->
            requireActivity().runOnUiThread {
                Toast.makeText(requireContext(), "Ошибка инициализации камеры: ${error.message}", Toast.LENGTH_LONG).show()
            }
        }

        // Starts the preview 500 ms after the view lifecycle is resumed. The isActive check skips
        // the start if the coroutine was cancelled during the delay.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(500L)
            if (isActive) {
                Log.e("1231231", "start2")
                codeScanner.startPreview()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button shows only when the argument asks for it.
        if (arguments?.getBoolean("show_back_button") == true) {
            binding.back.setOnClickListener { findNavController().popBackStack() }
        } else {
            binding.back.visibility = View.GONE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // After each state is handled, the view model is reset to Empty so that a state is
            // acted on once.
            viewModel.uiState.collect {
                when (it) {
                    is UIState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is UIState.MoveTechDiagnostic -> {
                        mainViewModel.showData(it)
                        if (shouldReturnAfterScan) findNavController().popBackStack()
                    }
                    is UIState.Error -> binding.progressBar.visibility = View.GONE
                    else -> {
                    }
                }
                viewModel.showData(UIState.Empty)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The preview is restarted on every resume because onPause releases the camera. The
        // permission check stops this from running before access is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(500L)
                if (isActive) {
                    codeScanner.startPreview()
                }
            }
        }
    }

    override fun onPause() {
        // Releasing here frees the camera while the fragment is in the background.
        codeScanner.releaseResources()
        super.onPause()
    }
}
