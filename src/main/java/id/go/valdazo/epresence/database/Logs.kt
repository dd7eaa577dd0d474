/*
 * Defines one row of the Room table logs and lets it pass between Android components as a Parcel.
 * The Parcel constructor and writeToParcel must handle fields in the same order: the id, ten
 * strings, then the nullable upload flag. Changing one side without the other misaligns every
 * field read after the change.
 */
package id.go.valdazo.epresence.database

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "logs")
data class Logs(
    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo(name = "uri_face")
    var uriFace : String? = null,
    var name : String? = null,
    var date : String? = null,
    var time : String? = null,
    @ColumnInfo(name = "capture_time")
    var captureTime : String? = null,
    var latitude : String? = null,
    var longitude : String? = null,
    var distance: String? = null,
    var description: String? = null,
    var type : String? = null,
    var isUploaded: Boolean? = false,
):Parcelable {
    /**
     * The last argument reads the presence marker first and reads the value int only when the
     * marker is nonzero. A null flag therefore takes one int and a set flag takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uriFace)
        dest.writeString(name)
        dest.writeString(date)
        dest.writeString(time)
        dest.writeString(captureTime)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(distance)
        dest.writeString(description)
        dest.writeString(type)
        // Nullable flag: a presence marker, then the value when present
        val uploaded = isUploaded
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
        if (uploaded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (uploaded) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<Logs> {
        override fun createFromParcel(parcel: Parcel): Logs {
            return Logs(parcel)
        }

        /**
         * Returns an all-null array, which the framework then fills.
         */
        override fun newArray(size: Int): Array<Logs?> {
            return arrayOfNulls(size)
        }
    }

}
