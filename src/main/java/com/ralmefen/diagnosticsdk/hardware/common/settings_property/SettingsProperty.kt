/*
 * Opens a system settings screen for the given intent action, pointed at this app through a
 * package URI, and logs rather than throws if the launch fails.
 */
package com.ralmefen.diagnosticsdk.hardware.common.settings_property

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class SettingsProperty {
    companion object {
         fun openSettingsProperty(context : Context,  action: String){
            try {
                val intent = Intent(action).setData(Uri.fromParts("package", context.packageName, null))
                context.startActivity(intent)
            } catch (e: Exception){
                // Any exception, such as no activity handling the action, is swallowed after
                // logging.
                Log.e("SettingsProperty", "Не удалось открыть меню настроек ${e.message}")
            }

        }
    }
}
