/*
 * Holds one adventure as a Gson-mapped model that is also passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the same fields in the same
 * order, and a mismatch shifts every later read. Its Point children are written as a count
 * followed by one nested parcelable per point. Equality and hashing both depend on the id alone,
 * so two copies that differ in progress or download state count as the same adventure in sets and
 * maps.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Adventure(
    val id : Long,
    val name : String,
    val modified : Long,
    val lead : String?,
    val description : String?,
    @SerializedName(value = "listImage", alternate = ["thumbnail"]) val thumbnail : String?,
    var headlineImage: String?,
    val images : List<String>?,
    val completed : Boolean,
    var points : List<Point>,
    val gpx: String,
    val offlineZipUrl: String?,
    val offlineZipSize: Long?,
    val offlineZipHash: String?,
    var downloaded: Boolean
) : Parcelable {

    /**
     * This is true as soon as any point is completed, and false when the point list is empty.
     */
    val started: Boolean
            get() = points.any { it.completed }

    override fun equals(other: Any?): Boolean {
        return other is Adventure && id == other.id
    }

    /**
     * Fields are read back in the exact order writeToParcel wrote them. name and gpx are asserted
     * non-null with !!, so a parcel holding null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        kotlin.run {
            // The point count comes first, then one readParcelable call per point using this
            // class's loader; for example, a count of 3 reads three points.
            val points = ArrayList<Point>()
            val count = parcel.readInt()
            for (i in 0 until count) {
                points.add(parcel.readParcelable(Adventure::class.java.classLoader)!!)
            }
            points
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readLong()},
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(modified)
        parcel.writeString(lead)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(headlineImage)
        parcel.writeStringList(images)
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(points.size)
        points.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(gpx)
        parcel.writeString(offlineZipUrl)
        // For a size such as 2048 this writes 1 and then 2048. For null it writes only 0, which
        // matches the flag the constructor reads.
        offlineZipSize.run { if (this == null) 0 else 1 }?.let { parcel.writeInt(it) }
        offlineZipSize?.let { parcel.writeLong(it) }
        parcel.writeString(offlineZipHash)
        parcel.writeInt(if (downloaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Adventure> {
            override fun createFromParcel(parcel: Parcel): Adventure {
                return Adventure(parcel)
            }

            override fun newArray(size: Int): Array<Adventure?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + (lead?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (headlineImage?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (if (completed) 1 else 0)
        result = 31 * result + points.hashCode()
        result = 31 * result + gpx.hashCode()
        result = 31 * result + (offlineZipUrl?.hashCode() ?: 0)
        result = 31 * result + (offlineZipSize?.hashCode() ?: 0)
        result = 31 * result + (offlineZipHash?.hashCode() ?: 0)
        result = 31 * result + (if (downloaded) 1 else 0)
        // equals compares ids only, so the hash must depend on the id alone.
        return id.hashCode()
    }
}
