/*
 * Function object that builds a fresh default Gson on every call.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import com.google.gson.Gson

internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson = Gson()
}
