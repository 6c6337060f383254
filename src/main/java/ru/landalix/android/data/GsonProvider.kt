/*
 * Each invocation returns a newly built Gson with default settings.
 */
package ru.landalix.android.data

import com.google.gson.Gson

internal object GsonProvider : Function0<Gson> {
    override fun invoke(): Gson = Gson()
}
