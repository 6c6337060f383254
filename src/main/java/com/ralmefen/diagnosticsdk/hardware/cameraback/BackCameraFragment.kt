/*
 * Runs the back-camera check. Once the camera permission is granted, showMainLayout (reached
 * through the presenter) binds a CameraX preview and an image analysis use case to the view's
 * lifecycle. Brightness values from LuminosityAnalyzer are produced on a single background
 * executor and posted to the main thread, where onLuminosity decides success from the running
 * maximum. maxLuma and isSuccess are reset on each camera start, and onDestroyView unbinds the
 * camera and shuts the executor down. Retries go back through the permission check.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentBackCameraBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.hardware.common.settings_property.SettingsProperty
import moxy.presenter.InjectPresenter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fragment tag for the skip dialog in the child fragment manager.
 */
private const val TAG = "BackCameraFragment"

/**
 * Shows the back camera preview and passes once LuminosityAnalyzer sees the light go down after
 * it was bright, i.e. the user covered the lens.
 */
class BackCameraFragment : BaseTestFragment(), BackCameraView {

    /**
     * Set through BackCameraFragment$$PresentersBinder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: BackCameraPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * Created on the first camera start and reused by later ones. It is nulled in onDestroyView,
     * so a new view gets a new executor.
     */
    private var cameraExecutor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The brightest average luma seen since the camera last started.
     */
    private var maxLuma = 0.0
    /**
     * Latches after the first pass, so frames already queued on the main thread can't report
     * success a second time.
     */
    private var isSuccess = false

    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.showMainLayout()
            } else {
                presenter.showForbiddenAccessCamera()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter hears that the test started before the permission check runs.
        presenter.startTest()
        checkPermissionAndStart()
    }

    private fun checkPermissionAndStart() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.showMainLayout()
        } else {
            // Without the permission, the launcher callback takes over: a grant shows the main
            // layout, and a refusal shows the denied screen.
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun showMainLayout() {
        parentBinding.container.removeAllViews()
        val binding = FragmentBackCameraBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.backCameraTitle.setText(R.string.back_camera_instruction)
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
        startCamera(binding)
    }

    private fun startCamera(binding: FragmentBackCameraBinding) {
        maxLuma = 0.0
        isSuccess = false
        // Reusing the executor means repeated starts don't each create a new thread.
        val executor = cameraExecutor ?: Executors.newSingleThreadExecutor().also { cameraExecutor = it }
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor passed below, so the view and the fragment's
        // fields are touched on the UI thread.
        providerFuture.addListener({
            // The view may be gone by the time the provider is ready.
            if (view == null) return@addListener
            // The future fails when CameraX can't start; that fails the test.
            val provider = try {
                providerFuture.get()
            } catch (e: Exception) {
                showTestFail()
                return@addListener
            }
            cameraProvider = provider
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.cameraView.surfaceProvider)
            }
            val analyzer = LuminosityAnalyzer().apply {
                // Analyzer callbacks arrive on the camera executor. post moves onLuminosity to the
                // main thread, where maxLuma and isSuccess are read and written.
                addListener { luma -> binding.root.post { onLuminosity(luma) } }
            }
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so the check
            // sees current light rather than a backlog.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(executor, analyzer) }
            try {
                // Any earlier binding is removed first, so a retry doesn't bind the use cases a
                // second time.
                provider.unbindAll()
                // Bound to viewLifecycleOwner, so the camera stops along with the view's
                // lifecycle.
                provider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageAnalysis
                )
            } catch (e: Exception) {
                // No usable back camera: the test fails rather than waiting forever.
                showTestFail()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Passes once the picture was bright enough and then drops below DARK_SHARE of the brightest
     * frame seen.
     */
    private fun onLuminosity(luma: Double) {
        // Frames posted before unbindAll took effect are ignored once the test has passed.
        if (isSuccess) return
        if (luma > maxLuma) maxLuma = luma
        // Example: frames at 120 and then 30 give maxLuma 120 ≥ 40 and 30 ≤ 120 × 0.3 = 36, so the
        // test passes. A lens covered from the start keeps maxLuma below 40 and never passes.
        if (maxLuma >= MIN_BRIGHT_LUMA && luma <= maxLuma * DARK_SHARE) {
            isSuccess = true
            // Stops the preview and the analyzer before success is reported.
            cameraProvider?.unbindAll()
            presenter.setSuccess()
            showTestSuccess()
        }
    }

    override fun showForbiddenAccessCamera() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_back_camera_title)
            descriptionFailTest.setText(R.string.camera_access_denied)
            moveToSettings.setOnClickListener {
                SettingsProperty.openSettingsProperty(
                    requireContext(),
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            }
            // Retrying goes through the permission check again, so a permission granted in
            // settings takes effect.
            repeatTestButton.setOnClickListener { checkPermissionAndStart() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_back_camera_title)
            // No settings shortcut is offered here; this screen also appears when the provider or
            // the binding fails.
            moveToSettings.visibility = View.GONE
            repeatTestButton.setOnClickListener { checkPermissionAndStart() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    override fun onDestroyView() {
        // Releases the camera and the analysis thread along with the view, and nulls both fields
        // so the next view starts afresh.
        cameraProvider?.unbindAll()
        cameraProvider = null
        cameraExecutor?.shutdown()
        cameraExecutor = null
        super.onDestroyView()
    }

    private fun showSkipTestInfoDialog() {
        InfoDialogFragment.newInstance(false, { checkPermissionAndStart() }, {
            // Stops the camera before the presenter learns that the test was skipped.
            cameraProvider?.unbindAll()
            presenter.onTestSkipped()
        }).show(childFragmentManager, TAG)
    }

    companion object {
        // Average luma 0..255: a lit scene is above 40, a covered lens falls to a few units.
        private const val MIN_BRIGHT_LUMA = 40.0
        /**
         * The share of the brightest frame that the light must fall to; 0.3 of 100 is 30.
         */
        private const val DARK_SHARE = 0.3
    }
}
