/*
 * Holds one hardware test whose status, info and timeSpent can change, and makes it Parcelable.
 * writeToParcel and createFromParcel must handle the seven fields in the same order, since a
 * Parcel is read back by position.
 */
package com.ralmefen.diagnosticsdk.entity

import android.os.Parcel
import android.os.Parcelable

data class HardwareTest(
    val id: String,
    val type: TestType,
    var status: TestStatus,
    val canBeFailed: Boolean,
    var info: String?,
    var timeSpent: Int = 0,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(status.name)
        // Stored as an int, and createFromParcel reads any nonzero value back as true.
        parcel.writeInt(if (canBeFailed) 1 else 0)
        parcel.writeString(info)
        parcel.writeInt(timeSpent)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HardwareTest> {
        override fun createFromParcel(parcel: Parcel): HardwareTest {
            // valueOf throws for an enum name that no constant matches.
            return HardwareTest(
                parcel.readString()!!,
                TestType.valueOf(parcel.readString()!!),
                TestStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HardwareTest?> {
            return arrayOfNulls(size)
        }
    }
}
