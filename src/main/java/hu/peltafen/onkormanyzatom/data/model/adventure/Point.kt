/*
 * Models one stop of an adventure: its coordinates, optional media, a QR code, Tasks and a quiz
 * made of Question objects. It implements ClusterItem, so map clustering places it by latLng and
 * labels it by name. It is also Parcelable, so it can be nested inside an Adventure parcel. Each
 * optional nested object is written as a 0/1 flag followed by the object's own fields, and the
 * parcel constructor mirrors that layout. Equality and hashing depend on id alone.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

open class Point(
    val id : Long,
    val name : String,
    val sequence : Int,
    var completed: Boolean,
    val latitude : Double,
    val longitude : Double,
    val lead : String?,
    val headlineImage : String?,
    val description : String?,
    val images : List<String>?,
    val qrCode : String?,
    val tasks : Tasks?,
    val quiz : List<Question>?
) : ClusterItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        (if (parcel.readInt() != 0) Tasks.CREATOR.createFromParcel(parcel) else null),
        (if (parcel.readInt() != 0) {
            // The quiz layout is a flag, then the size, then each Question's fields. For example,
            // two questions give 1, 2, and then two Question records.
            val size = parcel.readInt()
            val tmpList = ArrayList<Question>(size)
            for (i in 0 until size) {
                tmpList.add(i, Question.CREATOR.createFromParcel(parcel))
            }
            tmpList
        } else null)
    )

    val latLng
        get() = LatLng(latitude, longitude)

    /**
     * An empty string counts as having no QR code, just like null.
     */
    val hasQrCode
        get() = !qrCode.isNullOrEmpty()

    /**
     * A location check is required exactly when the point has a QR code.
     */
    val checkLocation
        get() = hasQrCode

    override fun getPosition() = latLng

    override fun getTitle() = name

    /**
     * The clustered marker shows no snippet, only the title.
     */
    override fun getSnippet() = null

    override fun equals(other: Any?): Boolean {
        return other is Point && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(sequence)
        parcel.writeInt(if(completed) 1 else 0)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(lead)
        parcel.writeString(headlineImage)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeString(qrCode)
        if(tasks == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            tasks.writeToParcel(parcel, flags)
        }
        if(quiz == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(quiz.size)
            quiz.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that readParcelable in
     * Adventure relies on.
     */
    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            return Point(parcel)
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }

}
