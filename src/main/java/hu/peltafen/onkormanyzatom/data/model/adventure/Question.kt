/*
 * A quiz question that is parcelled by hand; its answers are written as a typed list and read back
 * through Answer.CREATOR.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

/**
 * A quiz question of a point.
 */
data class Question(
    val id: Long,
    val question: String,
    val answers: List<Answer>
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. createTypedArrayList returns null only for a list
     * written as null, which writeTypedList never does here because answers is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createTypedArrayList(Answer.CREATOR)!!
    )

    /**
     * The answers' checked and triggered flags are not written, so they come back as false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(question)
        parcel.writeTypedList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                return Question(parcel)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }
}
