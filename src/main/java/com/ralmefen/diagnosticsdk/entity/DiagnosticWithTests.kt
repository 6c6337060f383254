/*
 * Describes the JSON shape of a diagnostic record as a tree of immutable data classes for Gson: an
 * outer record with paging fields, a nested Diagnostic with its device, model and results, and
 * that model's questions and tests. None of these classes has behavior. Gson fills the fields by
 * reflection, matching each @SerializedName key. Renaming a Kotlin property therefore changes its
 * JSON key only where that annotation is absent.
 */
package com.ralmefen.diagnosticsdk.entity

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class DiagnosticWithTests(
    @SerializedName("diagnostic")
    val diagnostic: Diagnostic,
    @SerializedName("nextId")
    val nextId: String,
    @SerializedName("prevId")
    val prevId: Any,
    @SerializedName("rowNumber")
    val rowNumber: String,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("createAt")
    val createAt: String,
    val updateAt: String,
    val os: String,
    val brand: String,
    val name: String,
    val isUpgradable: Boolean,
    val isTradable: Boolean,
    val tests: List<TestInfoDto>,
    val versions: List<String>?,
    val questions: List<String>?
) {
    /**
     * The diagnostic itself, with its device, model and results. contractNumber, originalImei and
     * originalModelCode are Any and decode as prevId does, whereas actualImei and actualModelCode
     * are Strings. All timestamps, validUntil included, stay raw strings and are not parsed here.
     */
    data class Diagnostic(
        @SerializedName("actualImei")
        val actualImei: String,
        @SerializedName("actualModelCode")
        val actualModelCode: String,
        @SerializedName("contractNumber")
        val contractNumber: Any,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("device")
        val device: Device,
        @SerializedName("estimatedTime")
        val estimatedTime: Long,
        @SerializedName("id")
        val id: String,
        @SerializedName("model")
        val model: Model,
        @SerializedName("originalImei")
        val originalImei: Any,
        @SerializedName("originalModelCode")
        val originalModelCode: Any,
        @SerializedName("results")
        val results: List<DiagnosticResults>,
        @SerializedName("status")
        val status: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("validUntil")
        val validUntil: String
    ) {
        /**
         * The physical device. imeis is a list, so one device can hold several IMEIs.
         * storageVolume is an Int whose unit this code does not fix.
         */
        data class Device(
            @SerializedName("color")
            val color: String,
            @SerializedName("createdAt")
            val createdAt: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("imeis")
            val imeis: List<String>,
            @SerializedName("model")
            val model: Model,
            @SerializedName("storageVolume")
            val storageVolume: Int,
            @SerializedName("updatedAt")
            val updatedAt: String
        ) {
            /**
             * The model as embedded in a device: the same fields as Diagnostic.Model but without
             * questions and tests. The two share a simple name yet are distinct nested types, so
             * code must qualify each by its outer class.
             */
            data class Model(
                @SerializedName("brand")
                val brand: String,
                @SerializedName("createdAt")
                val createdAt: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("isTradable")
                val isTradable: Boolean,
                @SerializedName("isUpgradable")
                val isUpgradable: Boolean,
                @SerializedName("name")
                val name: Any,
                @SerializedName("os")
                val os: String,
                @SerializedName("updatedAt")
                val updatedAt: String,
                @SerializedName("version")
                val version: String
            )
        }

        /**
         * The model as embedded in the diagnostic, carrying the question and test lists. name is
         * Any, so a numeric name arrives as a Double rather than a String.
         */
        data class Model(
            @SerializedName("brand")
            val brand: String,
            @SerializedName("createdAt")
            val createdAt: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("isTradable")
            val isTradable: Boolean,
            @SerializedName("isUpgradable")
            val isUpgradable: Boolean,
            @SerializedName("name")
            val name: Any,
            @SerializedName("os")
            val os: String,
            @SerializedName("questions")
            val questions: List<Question>,
            @SerializedName("tests")
            val tests: List<Test>,
            @SerializedName("updatedAt")
            val updatedAt: String,
            @SerializedName("version")
            val version: String
        ) {
            /**
             * A question definition. minNumber/maxNumber and minScore/maxScore are plain Ints with
             * no range check here, so nothing keeps a min below its max. gradeMap stays a raw Gson
             * JsonArray for the caller to read. answerEditHint is the only nullable field.
             */
            data class Question(
                @SerializedName("affectsScore")
                val affectsScore: Boolean,
                @SerializedName("answerEditHint")
                val answerEditHint: String?,
                @SerializedName("answerEditName")
                val answerEditName: String,
                @SerializedName("answerRequired")
                val answerRequired: Boolean,
                @SerializedName("createdAt")
                val createdAt: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("information")
                val information: String,
                @SerializedName("maxNumber")
                val maxNumber: Int,
                @SerializedName("maxScore")
                val maxScore: Int,
                @SerializedName("minNumber")
                val minNumber: Int,
                @SerializedName("minScore")
                val minScore: Int,
                @SerializedName("primaryText")
                val primaryText: String,
                @SerializedName("secondaryText")
                val secondaryText: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("updatedAt")
                val updatedAt: String,
                @SerializedName("gradeMap")
                val gradeMap: JsonArray
            )

            /**
             * A test definition, carrying both an id and a code. information is its only nullable
             * field.
             */
            data class Test(
                @SerializedName("canBeFailed")
                val canBeFailed: Boolean,
                @SerializedName("code")
                val code: String,
                @SerializedName("createdAt")
                val createdAt: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("information")
                val information: String?,
                @SerializedName("name")
                val name: String,
                @SerializedName("updatedAt")
                val updatedAt: String
            )

            /**
             * Pairs a grade string with a boolean value. No code here converts the JsonArray in
             * Question.gradeMap into instances of it.
             */
            data class GradeMap(
                @SerializedName("grade")
                val grade: String,
                @SerializedName("value")
                val value: Boolean
            )
        }
    }
}
