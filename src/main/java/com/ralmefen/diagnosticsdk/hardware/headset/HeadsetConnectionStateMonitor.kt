/*
 * Watches for headset plug and Bluetooth connection broadcasts and calls the subclass's
 * onHeadsetConnected when, after such an event, some wired, USB or Bluetooth headset is connected.
 * Pair registerReceiver with unregisterReceiver. The isReceiverRegistered flag makes a repeated
 * call of either one do nothing. Each broadcast leads to a fresh isHeadsetConnected query, and the
 * intent's extras are not read.
 */
package com.ralmefen.diagnosticsdk.hardware.headset

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.Log
import androidx.core.app.ActivityCompat

private const val TAG = "HeadsetConnectionStateMonitor"

abstract class HeadsetConnectionStateMonitor(private val context: Context) {

    /**
     * Guards unregistering as well as registering, because the platform throws when asked to
     * unregister a receiver that is not registered.
     */
    private var isReceiverRegistered = false

    /**
     * Runs on the main thread once for each matching broadcast while some headset is connected. It
     * can fire again for an unrelated change, for example a Bluetooth device dropping while a
     * wired headset stays plugged in.
     */
    abstract fun onHeadsetConnected()

    private val broadcastHeadsetPlug = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_HEADSET_PLUG || intent.action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                if (isHeadsetConnected()) {
                    Log.d(TAG, "headset connected")
                    onHeadsetConnected()
                } else {
                    Log.d(TAG, "headset disconnected")
                }
            }
        }
    }

    fun registerReceiver() {
        if (isReceiverRegistered) return
        isReceiverRegistered = true
        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG)
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        // ACTION_HEADSET_PLUG is sticky, so registering can deliver the current plug state at once
        // and trigger onHeadsetConnected before any new event.
        context.registerReceiver(broadcastHeadsetPlug, intentFilter)
    }

    fun unregisterReceiver() {
        if (!isReceiverRegistered) return
        isReceiverRegistered = false
        context.unregisterReceiver(broadcastHeadsetPlug)
    }

    fun isHeadsetConnected(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var isWiredHeadsetOn = false
        // Stops at the first matching output. An empty device list leaves the wired result false.
        for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                isWiredHeadsetOn = true
                break
            } else if (VERSION.SDK_INT >= VERSION_CODES.O) {
                if (device.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    isWiredHeadsetOn = true
                    break
                }
            }
        }

        // Bluetooth state can only be read when the connect permission is granted (Android 12+)
        var isBluetoothHeadsetOn = false
        if (VERSION.SDK_INT < VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            // A null adapter, on a device without Bluetooth, makes both comparisons false. A
            // connection on either the A2DP profile or the HEADSET profile counts.
            isBluetoothHeadsetOn = (bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
                || bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED)
        }

        return isWiredHeadsetOn || isBluetoothHeadsetOn
    }
}
