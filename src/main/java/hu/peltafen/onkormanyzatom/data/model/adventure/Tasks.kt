/*
 * Flattens a bundle of five optional Task slots and a completed flag into a Parcel and rebuilds
 * it. writeToParcel goes through youtube, audio, qr, ar and panorama in fixed order, writing an
 * int marker (0 for null, 1 followed by that Task's own data), then completed as 0 or 1; Creator
 * reads the same sequence back by position. Both sides must keep this order and layout, or later
 * values are read from the wrong place.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

data class Tasks(
    var youtube: Task?,
    var audio: Task?,
    var qr: Task?,
    var ar: Task?,
    var panorama: Task?,
    var completed: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tasks> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker tells createFromParcel whether Task data follows; a null slot writes
        // nothing after it.
        if (youtube == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            youtube?.writeToParcel(parcel, flags)
        }

        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio?.writeToParcel(parcel, flags)
        }

        if (qr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qr?.writeToParcel(parcel, flags)
        }

        if (ar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ar?.writeToParcel(parcel, flags)
        }

        if (panorama == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            panorama?.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (completed) 1 else 0)
    }

    class Creator : Parcelable.Creator<Tasks> {
        override fun createFromParcel(parcel: Parcel): Tasks {
            // Kotlin evaluates arguments left to right, so each readInt pairs with the slot
            // written in the same position.
            return Tasks(
                if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Tasks?> {
            return arrayOfNulls(size)
        }
    }

}
