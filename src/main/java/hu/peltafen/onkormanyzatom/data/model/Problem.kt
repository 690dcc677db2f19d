/*
 * Holds one reported problem: who sent it, when, where, its images and its status history. Gson
 * fills it from JSON, and several fields also accept a second key name. The Parcelable code
 * carries it between Android components, and writeToParcel and CREATOR must keep the same field
 * order. The derived properties give the map position, a formatted send date, whether the user may
 * connect to the problem, and the newest status text.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Problem(
    @SerializedName(value = "problemId", alternate = ["id"]) val id: Long,
    val userId: Long?,
    val userName: String?,
    val sendDate: Date?,
    val dateSent: Long,
    val title: String?,
    val description: String,
    val currentStatusState: String?,
    val type: String?,
    val solved: Boolean,
    val city: String?,
    val street: String?,
    val image: String?,
    val images: ArrayList<String>?,
    val thumbnail: String?,
    val categoryId: Int?,
    @AssociationType var sendType: Int,
    @SerializedName(value = "lat", alternate = ["latitude"]) val lat: Double,
    @SerializedName(value = "lng", alternate = ["longitude"]) val lng: Double,
    val address: String?,
    @SerializedName(value = "statusLog", alternate = ["statusLogs"]) val statusLog: List<ProblemStatus>?,
    @SerializedName(value = "connectedUserCount", alternate = ["connectedUsers"]) var connectedUserCount: Int
) : Parcelable {
    /**
     * A runtime-retained marker that, unlike StatusId, declares no allowed set of values.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AssociationType

    companion object {
        /**
         * These strings are compared against type, and canUserConnect only accepts NONE.
         */
        const val OWNED = "userSentAndNotConnected"
        const val CONNECTED = "notUserSentAndConnected"
        const val NONE = "notUserSentAndNotConnected"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Problem> {
            // Each read must follow the order of writeToParcel exactly, because a Parcel has no
            // field names. The nullable userId and categoryId are each preceded by a 0/1 presence
            // int.
            override fun createFromParcel(parcel: Parcel) = Problem(
                id = parcel.readLong(),
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                userName = parcel.readString(),
                sendDate = parcel.readSerializable() as Date?,
                dateSent = parcel.readLong(),
                title = parcel.readString(),
                description = parcel.readString()!!,
                currentStatusState = parcel.readString(),
                type = parcel.readString(),
                solved = parcel.readInt() != 0,
                city = parcel.readString(),
                street = parcel.readString(),
                image = parcel.readString(),
                images = parcel.createStringArrayList(),
                thumbnail = parcel.readString(),
                categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                sendType = parcel.readInt(),
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                address = parcel.readString(),
                statusLog = parcel.run {
                    // Mirrors the writer: a 0/1 flag, then the count, then each ProblemStatus
                    // written inline with no class marker, so the items are read straight through
                    // ProblemStatus.CREATOR.
                    val canReadList = readInt() != 0
                    if (canReadList) {
                        val size = readInt()
                        ArrayList<ProblemStatus>(size).also { list ->
                            for (i in 0 until size) {
                                list.add(ProblemStatus.CREATOR.createFromParcel(this))
                            }
                        }
                    } else {
                        null
                    }
                },
                connectedUserCount = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Problem?>(size)
        }
    }

    val latLng: LatLng
        get() = LatLng(lat, lng)

    /**
     * dateSent is read as seconds since the epoch and multiplied by 1000 to get milliseconds. The
     * date is then rendered in the default time zone as year, a dot, the full month name in the
     * default locale, the day and a dot.
     */
    val dateText: String
        get() =
            Calendar.getInstance()
                .apply { time = Date(dateSent * 1000) }
                .run {
                    "${get(Calendar.YEAR)}. ${getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )} ${get(Calendar.DAY_OF_MONTH)}."
                }

    /**
     * True only while the problem is unsolved and its type equals NONE, so OWNED and CONNECTED
     * problems are excluded.
     */
    val canUserConnect: Boolean
        get() = !solved && type == NONE

    /**
     * Takes the entry with the largest date; on a tie maxByOrNull keeps the first one. A null or
     * empty log yields an empty string.
     */
    val displayStatus: String
        get() = statusLog?.maxByOrNull { it.date }?.displayStatus ?: ""

    /**
     * Equality uses id alone, so copies that differ in other fields still count as equal; hashCode
     * agrees with this.
     */
    override fun equals(other: Any?) = other is Problem && other.id == id

    override fun hashCode() = id.hashCode()

    override fun describeContents() = 0

    /**
     * Fields are written in the same order CREATOR reads them, and any change here must be matched
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            // Parcel has no nullable long, so a presence flag is written first and the value only
            // when it is present.
            writeInt(if (userId == null) 0 else 1)
            if (userId != null) writeLong(userId)
            writeString(userName)
            writeSerializable(sendDate)
            writeLong(dateSent)
            writeString(title)
            writeString(description)
            writeString(currentStatusState)
            writeString(type)
            writeInt(if (solved) 1 else 0)
            writeString(city)
            writeString(street)
            writeString(image)
            writeStringList(images)
            writeString(thumbnail)
            writeInt(if (categoryId == null) 0 else 1)
            if (categoryId != null) writeInt(categoryId)
            writeInt(sendType)
            writeDouble(lat)
            writeDouble(lng)
            writeString(address)
            writeInt(if (statusLog == null) 0 else 1)
            if (statusLog != null) {
                writeInt(statusLog.size)
                // Each status is written inline with the same flags, and the reader rebuilds it
                // through ProblemStatus.CREATOR.
                statusLog.forEach { it.writeToParcel(this, flags) }
            }
            writeInt(connectedUserCount)
        }
    }
}
