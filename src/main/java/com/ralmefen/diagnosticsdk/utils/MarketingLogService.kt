/*
 * Sends each event to every registered BaseLogger, along with SHA-256 hashes of the stored phone
 * and email. setData and logout change the shared phone and email fields, so pushEvent hashes
 * whatever values were set most recently.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.Context

object MarketingLogService {



    /**
     * Duplicates are not filtered, so a logger added twice receives each event twice.
     */
    private val apis = mutableListOf<BaseLogger>()

    fun addService(logger: BaseLogger) {
        apis.add(logger)
    }

    private var phone: String? = null
    private var email: String? = null

    fun setData(phone: String? = null, email: String? = null) {
        this.phone = phone
        this.email = email
    }

    fun logout() {
        this.phone = null
        email = null
    }

    fun pushEvent(context: Context, event: BaseEvent) {
           // Adds the country prefix before hashing, so "9001234567" becomes "+79001234567". A
           // null phone stays null.
           val needPhone = phone?.let { "+7" + it }
           val phoneHash = needPhone.convertToSHA256()
           val emailHash = email.convertToSHA256()
           for (api in apis) {
               api.pushEvent(context, event, phoneHash, emailHash)
           }
    }

}
