/*
 * Email signup data that can travel inside an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two methods
 * must always change together. The nullable birthDate is written after an int flag, 0 for null and
 * 1 for present, because a Long cannot be written as null.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.os.Parcel
import android.os.Parcelable

data class EmailSignupParams(
    val email: String,
    val name: String,
    val password: String,
    val birthDate: Long? = null,
    val birthPlace: String? = null,
    val gender: String? = null,
    val phoneNUmber: String? = null
) : SignupParams() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(password)
        if (birthDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthDate)
        }
        parcel.writeString(birthPlace)
        parcel.writeString(gender)
        parcel.writeString(phoneNUmber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailSignupParams> = Creator()
    }

    class Creator : Parcelable.Creator<EmailSignupParams> {
        override fun createFromParcel(parcel: Parcel): EmailSignupParams {
            return EmailSignupParams(
                        email = parcel.readString()!!,
                        name = parcel.readString()!!,
                        password = parcel.readString()!!,
                        birthDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                        birthPlace = parcel.readString(),
                        gender = parcel.readString(),
                        phoneNUmber = parcel.readString()
                    )
        }

        override fun newArray(size: Int): Array<EmailSignupParams?> {
            return arrayOfNulls(size)
        }
    }
}
