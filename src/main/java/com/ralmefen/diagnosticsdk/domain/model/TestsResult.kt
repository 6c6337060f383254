/*
 * Holds one test's outcome, time spent and battery levels, and flattens it into an Android Parcel
 * by hand. writeToParcel and Creator use one fixed field order, so adding or moving a field means
 * changing both together.
 */
package com.ralmefen.diagnosticsdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Объект результата тестирования
 *
 * @property testId идентификатор теста
 * @property isPassed статус пройден ли тест
 * @property notSupported статус поддерживается ли устройством тест
 * @property timeSpent время, затраченное на тест
 */
data class TestsResult(
    val testId: String,
    var isPassed: Boolean,
    val notSupported: Boolean = false,
    var timeSpent: Int,
    var batteryLevelOnStart: Int,
    var batteryLevelOnFinish: Int,
    val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testId)
        // Booleans travel as ints: true is written as 1, and Creator reads any nonzero value back
        // as true.
        parcel.writeInt(if (isPassed) 1 else 0)
        parcel.writeInt(if (notSupported) 1 else 0)
        parcel.writeInt(timeSpent)
        parcel.writeInt(batteryLevelOnStart)
        parcel.writeInt(batteryLevelOnFinish)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TestsResult> {

        /**
         * Reads back in write order; testId is written non-null, so the !! throws only on a parcel
         * laid out differently.
         */
        override fun createFromParcel(parcel: Parcel): TestsResult {
            return TestsResult(
                testId = parcel.readString()!!,
                isPassed = parcel.readInt() != 0,
                notSupported = parcel.readInt() != 0,
                timeSpent = parcel.readInt(),
                batteryLevelOnStart = parcel.readInt(),
                batteryLevelOnFinish = parcel.readInt(),
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TestsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestsResult> = Creator()
    }
}
