/*
 * A quiz answer that is parcelled by hand. The secondary constructor reads the fields in the order
 * writeToParcel writes them, and isCorrect travels as the int 1 or 0.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

/**
 * checked and triggered hold the quiz state on the device and are not parcelled.
 */
data class Answer(
    val id: Long,
    val questionId: Long,
    val answer: String,
    val isCorrect: Boolean
) : Parcelable {

    /**
     * After unparcelling, checked and triggered start as false again.
     */
    var checked: Boolean = false

    var triggered: Boolean = false

    /**
     * readString()!! holds because answer is non-null and is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * isCorrect is written as 1 or 0, and any non-zero int reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(questionId)
        parcel.writeString(answer)
        parcel.writeInt(if (isCorrect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Question reads its answers through this CREATOR with createTypedArrayList.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            override fun createFromParcel(parcel: Parcel): Answer {
                return Answer(parcel)
            }

            override fun newArray(size: Int): Array<Answer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
