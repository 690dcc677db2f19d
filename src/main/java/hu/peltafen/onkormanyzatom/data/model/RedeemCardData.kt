/*
 * Carries redeem card data between Android components as a Parcelable, writing the fields in a
 * fixed order that Creator reads back in the same order.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable

data class RedeemCardData(
    val id: Int,
    val name: String,
    val imageUrl: String,
    var minimum_purchase_limit: String?,
    var discount: String?,
    var discountCount: Int?,
    var userContributed: Boolean?,
    var userId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedeemCardData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(minimum_purchase_limit)
        parcel.writeString(discount)
        // A nullable Int is sent as a presence flag, followed by the value only when it is
        // present; the reader checks the flag before reading the value.
        parcel.writeInt(if (discountCount == null) 0 else 1)
        discountCount?.apply { parcel.writeInt(this) }
        parcel.writeInt(if (userContributed == null) 0 else 1)
        // The Boolean is written as an int after its flag: true writes 1 and false writes 0, so
        // the flags 1 then 0 read back as false.
        userContributed?.apply { parcel.writeInt(if (this) 1 else 0) }
        parcel.writeString(userId)
    }

    class Creator : Parcelable.Creator<RedeemCardData> {
        /**
         * name and imageUrl are read with !!, so a null written for either one would throw here.
         */
        override fun createFromParcel(source: Parcel): RedeemCardData =
            RedeemCardData(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString()
            )


        override fun newArray(size: Int): Array<RedeemCardData?> {
            return arrayOfNulls(size)
        }
    }
}
