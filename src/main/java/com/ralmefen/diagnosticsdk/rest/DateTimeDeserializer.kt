/*
 * Gson deserializer that parses timestamps carrying milliseconds and a numeric zone offset,
 * reading them in UTC and then shifting them to the device's default time zone.
 */
package com.ralmefen.diagnosticsdk.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeDeserializer : JsonDeserializer<DateTime> {
    private val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZoneUTC()

    override fun deserialize(
            json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?
    ): DateTime? {
        val str = json?.asString
        // Null or empty strings yield null; a non-empty string that does not match the pattern
        // makes Joda throw IllegalArgumentException.
        return if (str != null && str.isNotEmpty()) {
            fmt.parseDateTime(str).withZone(DateTimeZone.getDefault())
        } else null
    }
}
