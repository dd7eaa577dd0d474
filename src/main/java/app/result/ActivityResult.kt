/*
 * A Parcelable holder for an activity result code and an optional Intent, with a readable
 * toString.
 */
package app.result

import parcel.ParcelCreator
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ParcelCreator(15) as Parcelable.Creator<ActivityResult>
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = buildString {
        append("ActivityResult{resultCode=")
        // Known codes print by name and others as numbers, so resultCode 5 gives
        // ActivityResult{resultCode=5, data=null}.
        append(when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        })
        append(", data=")
        append(data)
        append('}')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The 0/1 flag tells a reader whether an Intent follows, because data is written only when
        // it is present.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }
}
