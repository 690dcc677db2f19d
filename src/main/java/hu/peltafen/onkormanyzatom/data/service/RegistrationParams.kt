/*
 * Registration payload that Gson serializes with userTypeId under "user_type_id" and that can
 * travel in a Parcel. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them; changing one order without the other shifts every later value.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Deprecated("")
data class RegistrationParams(
    val name: String,
    val email: String,
    val password: String,
    val birthdate: String? = null,
    val gender: String = "UNDEFINED",
    @SerializedName("user_type_id") val userTypeId: Int = 1
) : RegistrationType(), Parcelable {
    /**
     * Only birthdate may be null; the !! on the other strings throws if a null was written for
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(birthdate)
        parcel.writeString(gender)
        parcel.writeInt(userTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationParams> {
        override fun createFromParcel(parcel: Parcel): RegistrationParams {
            return RegistrationParams(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationParams?> {
            return arrayOfNulls(size)
        }
    }
}
