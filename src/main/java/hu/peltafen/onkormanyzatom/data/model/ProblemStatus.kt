/*
 * Holds one entry of a problem's status history: a status id, texts, a timestamp in seconds and an
 * optional image. Gson maps the JSON key "status" to displayStatus and accepts two keys for
 * description. Problem parcels a list of these by calling writeToParcel and
 * CREATOR.createFromParcel directly, so those two must stay in matching order.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class ProblemStatus(
    @StatusId val statusId: Int,
    val state: String?,
    @SerializedName(value = "status") val displayStatus: String,
    val statusText: String?,
    @SerializedName(value = "description", alternate = ["statusDescription"]) val description: String,
    val date: Long,
    val image: String?
) : Parcelable {
    /**
     * IntDef lets lint restrict statusId to the four constants from NEW (1) to SOLVED (4); nothing
     * checks this at runtime.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        ProblemStatus.NEW,
        ProblemStatus.IN_PROGRESS,
        ProblemStatus.NOT_SOLVED,
        ProblemStatus.SOLVED,
    )
    annotation class StatusId

    companion object {
        const val NEW = 1
        const val IN_PROGRESS = 2
        const val NOT_SOLVED = 3
        const val SOLVED = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProblemStatus> {
            // Reads in the order writeToParcel writes. The !! on displayStatus and description
            // holds because both are written as non-null Strings.
            override fun createFromParcel(parcel: Parcel) = ProblemStatus(
                statusId = parcel.readInt(),
                state = parcel.readString(),
                displayStatus = parcel.readString()!!,
                statusText = parcel.readString(),
                description = parcel.readString()!!,
                date = parcel.readLong(),
                image = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProblemStatus?>(size)
        }
    }

    /**
     * A null image and an empty string both count as having no image.
     */
    val hasImage: Boolean
        get() = !image.isNullOrEmpty()

    /**
     * date is read as seconds and multiplied by 1000. The result is formatted like
     * Problem.dateText: year, a dot, the full month name in the default locale, the day and a dot.
     */
    val dateText: String
        get() =
            Calendar.getInstance()
                .apply { time = Date(date * 1000) }
                .run {
                    "${get(Calendar.YEAR)}. ${getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )} ${get(Calendar.DAY_OF_MONTH)}."
                }

    /**
     * Entries with the same statusId are equal even if their dates or texts differ. hashCode
     * returns that id, so it stays consistent with equals.
     */
    override fun equals(other: Any?) = other is ProblemStatus && other.statusId == statusId

    override fun hashCode() = statusId

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusId)
        parcel.writeString(state)
        parcel.writeString(displayStatus)
        parcel.writeString(statusText)
        parcel.writeString(description)
        parcel.writeLong(date)
        parcel.writeString(image)
    }
}
