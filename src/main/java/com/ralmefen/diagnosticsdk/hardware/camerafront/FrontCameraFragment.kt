/*
 * Runs the front-camera check inside the base test container. onViewCreated starts the test in the
 * presenter and shows a start screen, whose button checks the camera permission and asks for it
 * when it is missing; each outcome goes to the presenter. The overridden view methods
 * showPreviewFrontCamera, showForbiddenAccessCamera and showTestFail each replace whatever the
 * container holds. The preview screen binds CameraX's front camera to the view lifecycle and
 * counts down to a yes/no dialog. onDestroyView releases the dialog and the camera held for the
 * current view.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentCameraFrontBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.StartFrontCameraLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.hardware.common.settings_property.SettingsProperty
import moxy.presenter.InjectPresenter

/**
 * Shows the start screen, then the front camera preview; after a short countdown the user says
 * whether the preview shows them. TAG lives in FrontCameraFragmentKt.kt.
 */
class FrontCameraFragment : BaseTestFragment(), FrontCameraView {

    /**
     * Assigned directly by the companion binder class, so it has to stay a non-private var of this
     * exact type.
     */
    @InjectPresenter
    lateinit var presenter: FrontCameraPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * Kept so the dialog answers, the skip action and onDestroyView can unbind the camera. It is
     * null until the provider future completes and becomes null again after the view is destroyed.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Held so a later dialog replaces this one instead of stacking on it, and so onDestroyView can
     * dismiss it.
     */
    private var confirmDialog: AlertDialog? = null

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created. The callback only forwards the user's answer to the
     * presenter.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.showPreviewFrontCamera()
            } else {
                presenter.showForbiddenAccessCamera()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time a view is created, not once per fragment, so a recreated view starts
        // the test again in the presenter.
        presenter.startTest()
        showStartLayout()
    }

    private fun showStartLayout() {
        // Cleared first so the start layout replaces any earlier screen rather than being added
        // beside it.
        parentBinding.container.removeAllViews()
        // attachToParent is false because addView below attaches the view. Passing the container
        // still gives the root the right layout params.
        val binding = StartFrontCameraLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleFrontCamera.setText(R.string.front_camera_instruction)
        binding.startButton.setOnClickListener { checkPermissionAndStart() }
    }

    /**
     * Used by the start button, both retry buttons and the skip dialog's repeat action. When the
     * permission is already held, the system prompt is skipped and the call goes straight to the
     * presenter.
     */
    private fun checkPermissionAndStart() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.showPreviewFrontCamera()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Each call inflates a new preview layout, binds the camera to that layout's preview view and
     * starts its own countdown.
     */
    override fun showPreviewFrontCamera() {
        parentBinding.container.removeAllViews()
        val binding = FragmentCameraFrontBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.titleText.setText(R.string.string_front_camera_title)
        binding.missingTest.setOnClickListener { showSkipTestInfoDialog() }
        // The camera bind finishes asynchronously, so the countdown can start before the preview
        // shows any frames.
        startCamera(binding)
        startCountdown(binding, CONFIRM_DELAY_SEC)
    }

    private fun startCamera(binding: FragmentCameraFrontBinding) {
        // getInstance returns a future. Its listener runs on the main executor, so the view check
        // and the binding happen on the UI thread.
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // The view may be gone by the time the provider is ready.
            if (view == null) return@addListener
            // The future fails when CameraX can't start; that fails the test.
            val provider = try {
                providerFuture.get()
            } catch (e: Exception) {
                presenter.showTestFail()
                return@addListener
            }
            // Stored before binding so later unbindAll calls can still reach the provider even if
            // the bind below throws.
            cameraProvider = provider
            // A new Preview is built on every call and feeds the preview view of the binding
            // passed in.
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.frontCameraView.surfaceProvider)
            }
            try {
                // unbindAll first clears use cases left by an earlier call, so only this layout's
                // preview stays bound.
                provider.unbindAll()
                // Tying the bind to viewLifecycleOwner lets CameraX stop the preview with the
                // view's lifecycle, in addition to the explicit unbind in onDestroyView.
                provider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_FRONT_CAMERA,
                    preview
                )
            } catch (e: Exception) {
                // No usable front camera: the test fails rather than waiting forever.
                presenter.showTestFail()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Counts down in time_to_start so the user has seen the preview before being asked.
     */
    private fun startCountdown(binding: FragmentCameraFrontBinding, secondsLeft: Int) {
        // With CONFIRM_DELAY_SEC = 3, the counter shows 3, 2 and 1 one second apart, and the
        // dialog comes about three seconds after the preview screen appears. A start value of 0 or
        // less hides the counter and asks at once.
        if (secondsLeft > 0) {
            binding.timeToStart.text = secondsLeft.toString()
            // postDelayed on the TextView keeps each step on the main thread. Each step schedules
            // the next one with one second less.
            binding.timeToStart.postDelayed({ startCountdown(binding, secondsLeft - 1) }, 1000)
        } else {
            binding.timeToStart.visibility = View.GONE
            // Checked so the dialog opens only while the fragment still has a view.
            if (view != null) showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        // Dismissed first so repeated calls leave only one dialog open.
        confirmDialog?.dismiss()
        // The dialog is not cancelable, so the user must answer yes or no. Both answers unbind the
        // camera before reporting.
        confirmDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.string_front_camera_title)
            .setMessage(R.string.front_camera_question)
            .setCancelable(false)
            .setPositiveButton(R.string.front_camera_yes) { _, _ ->
                cameraProvider?.unbindAll()
                // On yes, the success screen is drawn here before the presenter records the
                // result. On no, the result goes only through the presenter.
                showTestSuccess()
                presenter.setTestSuccess()
            }
            .setNegativeButton(R.string.front_camera_no) { _, _ ->
                cameraProvider?.unbindAll()
                presenter.showTestFail()
            }
            .show()
    }

    /**
     * Reuses the fail layout with the access-denied text and a button that opens the app-details
     * settings page. The repeat button runs the permission check again.
     */
    override fun showForbiddenAccessCamera() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_front_camera_title)
            descriptionFailTest.setText(R.string.camera_access_denied)
            moveToSettings.setOnClickListener {
                SettingsProperty.openSettingsProperty(
                    requireContext(),
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            }
            repeatTestButton.setOnClickListener { checkPermissionAndStart() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    /**
     * Uses the same layout as the denied screen, but hides the settings button and sets no
     * description text here.
     */
    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val binding = TestFailLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container,
            false
        )
        parentBinding.container.addView(binding.root)
        binding.apply {
            titleFailTest.setText(R.string.string_front_camera_title)
            moveToSettings.visibility = View.GONE
            repeatTestButton.setOnClickListener { checkPermissionAndStart() }
            missingTest.setOnClickListener { showSkipTestInfoDialog() }
        }
    }

    /**
     * Releases what this view owned before the superclass tears it down. Both fields are set to
     * null so a later view starts fresh.
     */
    override fun onDestroyView() {
        confirmDialog?.dismiss()
        confirmDialog = null
        cameraProvider?.unbindAll()
        cameraProvider = null
        super.onDestroyView()
    }

    private fun showSkipTestInfoDialog() {
        // These positional arguments fill showInfo, positiveCallback and negativeCallback, so the
        // first lambda becomes the dialog's repeat action and the second its skip action. Skip
        // unbinds the camera before the presenter records the skip.
        InfoDialogFragment.newInstance(false, { checkPermissionAndStart() }, {
            cameraProvider?.unbindAll()
            presenter.onTestSkipped()
        }).show(childFragmentManager, TAG)
    }

    companion object {
        /**
         * Seconds counted down before the confirm dialog; each second is one postDelayed step.
         */
        private const val CONFIRM_DELAY_SEC = 3
    }
}
