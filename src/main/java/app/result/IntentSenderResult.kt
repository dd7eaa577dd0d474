/*
 * Packs the arguments for launching an IntentSender into a Parcelable.
 */
package app.result

import parcel.ParcelCreator
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

 class IntentSenderResult(
    val intentSender: IntentSender,
    val fillIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderResult> = ParcelCreator(16) as Parcelable.Creator<IntentSenderResult>
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and writeParcelable records a null marker when
     * fillIntent is null, so the two ints always follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
}
