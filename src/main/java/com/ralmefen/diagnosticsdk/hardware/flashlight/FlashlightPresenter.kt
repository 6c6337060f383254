/*
 * Runs the flashlight test: it finds a back camera with a flash, turns its torch on, and after one
 * second turns it off, passing the test when the torch callback reports that change. Battery level
 * and start time are taken at the start, so both success and failure report the battery used and
 * the seconds spent. The torch callback is registered while the camera is looked up and
 * unregistered on success. isFullCycleOnOff links the timed off switch to that callback.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class FlashlightPresenter : BaseTestPresenter<FlashlightView>() {
    private val camManager: CameraManager by lazy {
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Null or empty when no back camera with a flash exists, which makes manageFlashLight fail the
     * test.
     */
    private var cameraId: String? = null
    private var startTime: Long = 0
    private var endTime: Long = 0

    private var levelStart: Int = 0
    /**
     * Stays false while the torch is switched on, so that callback is ignored; it is set only just
     * before the off switch.
     */
    private var isFullCycleOnOff: Boolean = false
    private val TAG = javaClass.simpleName


    /*Display related*/

    fun showTest() {
        viewState.startTest()
        // Time and battery level are taken here and compared again when the result is saved.
        startTime = System.currentTimeMillis()
        levelStart = getLevelStartBattery()
        // Must run before manageFlashLight, because it both picks the camera and registers the
        // torch callback that ends the test.
        cameraId = getCameraId()
        manageFlashLight()
    }


    private fun manageFlashLight() {
        try {
            if (!cameraId.isNullOrEmpty()) {
                camManager.setTorchMode(cameraId!!, true)
                (
                    Observable.timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the main thread after one second; the flag is set first
                            // so the callback from this off switch ends the test.
                            isFullCycleOnOff = true
                            camManager.setTorchMode(cameraId!!, false)
                        }, {
                            // An error from the timer fails the test instead of waiting for a
                            // callback.
                            viewState.showTestFail()
                            setTestFail()
                        })
                ).collect()
            } else {
                viewState.showTestFail()
                setTestFail()
            }
        } catch (e: CameraAccessException) {
            Log.e("flashlight presenter", "нет доступа к камере")
            viewState.showTestFail()
            setTestFail()
        }catch (e:Exception){
            // other failures while toggling the torch fail the test too
            viewState.showTestFail()
            setTestFail()
        }
    }

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            // This fires for any camera and on each state change, including the current state
            // reported at registration; only a change after the flag is set counts.
            if (isFullCycleOnOff) goToNextTest()
        }

        override fun onTorchModeUnavailable(cameraId: String) {
            super.onTorchModeUnavailable(cameraId)
            Log.e(TAG, "onTorchModeUnavailable " +
                    "ресурсы камеры становятся не доступными, и фонарик не доступен тоже")
            viewState.showTestFail()
        }
    }


    //Save Result
    private fun calculateTimeSpent(): Int {
        endTime = System.currentTimeMillis()
        // Whole seconds, truncated: 1999 ms gives 1.
        return ((endTime - startTime) / 1000).toInt()
    }

    fun setTestFail(isSkipped: Boolean = false) {
        // isSkipped defaults to false for failures detected here; the fragment passes true when
        // the user skips from the dialog.
        tryTestCanFail(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent(),
            isSkipped
        )
    }

    private fun setSuccess() {
        viewState.showTestSuccess()
        setTestSuccess(
            levelStart,
            getLevelEndBattery(),
            calculateTimeSpent()
        )
    }

    private fun getCameraId(): String? {
        //  регистируем колбэки чтобы обрабатывать доступность фонарика и результат теста
        camManager.registerTorchCallback(torchCallback, null)
        var cameraID: String? = null
        val cameras = camManager.cameraIdList
        for (id in cameras) {
            val characteristics = camManager.getCameraCharacteristics(id)
            val isBackCamera =
                characteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                        CameraCharacteristics.LENS_FACING_BACK
            // The loop keeps going after a match, so the last matching camera wins: if ids 0 and 2
            // both qualify, 2 is used.
            if (isBackCamera && characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!) {
                cameraID = id
            }
        }
        return cameraID
    }

    private fun goToNextTest() {
        // Unregistered so later torch changes can no longer report success for this run.
        camManager.unregisterTorchCallback(torchCallback)
        // Reset so that a repeated test ignores its own torch-on callback again.
        isFullCycleOnOff = false
        setSuccess()
    }

}
