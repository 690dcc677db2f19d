/*
 * Category model that Gson fills from JSON, taking image from "filterImage" or "image" and
 * imagePin from "image_pin", and that is passed between Android components as a Parcelable.
 * CREATOR rebuilds instances through the Parcel constructor, which reads fields in the same order
 * writeToParcel writes them.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CityCardCategory(
    val id: Long,
    var name: String,
    @SerializedName(value = "filterImage", alternate = ["image"])
    val image: String?,
    @SerializedName("image_pin")
    val imagePin: String?
) : Parcelable {

    companion object {
        /**
         * Built once, on first access; because equality uses id only, any category with id -1
         * equals this one whatever its name.
         */
        val TYPE_ALL: CityCardCategory by lazy {
            CityCardCategory(
                id = -1,
                name = "ALL",
                image = "",
                imagePin = ""
            )
        }

        /**
         * Same lazy pattern, marked by id -2.
         */
        val TYPE_FAVORITE: CityCardCategory by lazy {
            CityCardCategory(
                id = -2,
                name = "FAV",
                image = "",
                imagePin = ""
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CityCardCategory> {
            override fun createFromParcel(parcel: Parcel): CityCardCategory {
                return CityCardCategory(parcel)
            }

            override fun newArray(size: Int): Array<CityCardCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads long, then three strings, matching writeToParcel; a null name in the parcel throws
     * from the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        image = parcel.readString(),
        imagePin = parcel.readString()
    )

    // Categories are compared by id only.
    override fun equals(other: Any?): Boolean {
        return other is CityCardCategory && this.id == other.id
    }

    override fun hashCode(): Int {
        // Hashes id alone so that categories equal by id land in the same hash bucket.
        return id.hashCode()
    }

    /**
     * Field order here must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(imagePin)
    }

    override fun describeContents(): Int {
        return 0
    }
}
