/*
 * A group of a questionnaire's questions that is parcelled by hand, so writeToParcel and
 * Creator.createFromParcel must write and read the same fields in the same order.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * groupIndex counts from 1.
 */
data class QuestionGroup(
    val id: Long,
    val groupIndex: Int,
    val name: String,
    val description: String?,
    val questions: List<Question>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionGroup> = Creator()
    }

    class Creator : Parcelable.Creator<QuestionGroup> {

        /**
         * Reads in the order writeToParcel writes.
         */
        override fun createFromParcel(source: Parcel): QuestionGroup {
            // readString()!! throws if name was written as null, while description stays nullable.
            // Questions come back with groupSize 0, because that field is not parcelled.
            return QuestionGroup(
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readString(),
                ArrayList<Question>().also { source.readList(it, Question::class.java.classLoader) }
            )
        }

        override fun newArray(size: Int): Array<QuestionGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(groupIndex)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeList writes each Question as a value, and createFromParcel reads the list back with
        // Question's class loader.
        parcel.writeList(questions)
    }
}
