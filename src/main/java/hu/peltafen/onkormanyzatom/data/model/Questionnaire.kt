/*
 * Holds a questionnaire and passes it between Android components as a Parcelable: writeToParcel
 * writes the fields in a fixed order, and Creator reads them back in that same order. Each
 * nullable number or list is preceded by an int flag, 0 for null and 1 for present, so the reader
 * knows whether a value follows. Identity rests on id alone, and displayDate formats the
 * expiration timestamp as a date string.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Questionnaire(
    val id: Long,
    val name: String,
    val description: String?,
    val expiration: Long?,
    val visible: Long?,
    val imageUrl: String?,
    val status: String?,
    val questionGroups: List<QuestionGroup>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Questionnaire> = Creator()
    }

    val isResult: Boolean
        get() = status == "result"

    val displayDate: String
        get() = expiration?.let { time ->
            val calendar = Calendar.getInstance()
            // expiration is in seconds while Date takes milliseconds, so 1700000000 becomes
            // 1700000000000 ms.
            val date = Date(time * 1000)
            calendar.time = date
            "${calendar[Calendar.YEAR]}. ${
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )
            } ${calendar[Calendar.DAY_OF_MONTH]}"
        } ?: ""

    override fun equals(other: Any?): Boolean {
        // Two questionnaires with the same id are equal even if their other fields differ, which
        // matches hashCode below.
        return other is Questionnaire && other.id == id
    }

    override fun hashCode(): Int =
        id.hashCode()

    class Creator : Parcelable.Creator<Questionnaire> {

        override fun createFromParcel(source: Parcel): Questionnaire {
            return Questionnaire(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                if(source.readInt() == 0) null else source.readLong(),
                if(source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                if(source.readInt() == 0) null else source.readInt().readQuestionGroups(source)
            )
        }

        // The receiver is the group count read after the presence flag; that many QuestionGroups
        // are then read from the same parcel in sequence.
        private fun Int?.readQuestionGroups(parcel: Parcel): List<QuestionGroup> =
            (0 until this!!).map {
                QuestionGroup.CREATOR.createFromParcel(parcel)
            }

        override fun newArray(size: Int): Array<Questionnaire?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(if (expiration == null) 0 else 1)
        expiration?.let { parcel.writeLong(it) }
        parcel.writeInt(if (visible == null) 0 else 1)
        visible?.let { parcel.writeLong(it) }
        parcel.writeString(imageUrl)
        parcel.writeString(status)
        val groupSize = questionGroups?.size
        // Flag 1 is followed by the group count and then each group's own fields, which
        // readQuestionGroups reads in the same order.
        parcel.writeInt(if (groupSize == null) 0 else 1)
        groupSize?.let {
            parcel.writeInt(it)
            for (g in questionGroups.orEmpty())
                g.writeToParcel(parcel, flags)
        }
    }
}
