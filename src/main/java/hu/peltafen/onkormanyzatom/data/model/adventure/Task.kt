/*
 * Describes a single task attached to a point; Gson maps it from JSON and it is passed between
 * components as a Parcelable. The nullable type, arScale and modified values are each parcelled as
 * a 0/1 presence flag followed by the value, and the parcel constructor reads them back in the
 * same order. The TaskType annotation limits type to the constants in the companion. equals,
 * hashCode and toString are written by hand, with identity resting on id alone.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.IntDef

import com.google.gson.annotations.SerializedName

data class Task(
    val id: Long,
    @SerializedName(value = "title", alternate = ["task"]) val task: String?,
    val description: String?,
    @TaskType var type: Int?,
    @SerializedName(value = "resource", alternate = ["qrCode"]) val resource: String?,
    val arScale: Float?,
    val modified: Long?,
    override var completed: Boolean = false
) : CompletableTask(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt()},
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readFloat() },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.readInt() != 0

    ) {
    }

    /**
     * inProgress is not written to the parcel, so it is always false after unparcelling.
     */
    @Deprecated("")
    var inProgress = false

    override fun equals(other: Any?): Boolean {
        return other is Task && id == other.id
    }

    @Deprecated("")
    fun notifyCompleted(){
        inProgress = false
        completed = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(task)
        parcel.writeString(description)
        // Writes 0 for a null type, or 1 followed by the value; arScale and modified below use the
        // same pattern.
        type.run { if (this == null) 0 else 1 }?.let { parcel.writeInt(it) }
        type?.let { parcel.writeInt(it) }
        parcel.writeString(resource)
        arScale.run { if (this == null) 0 else 1 }?.let { parcel.writeInt(it) }
        arScale?.let { parcel.writeFloat(it) }
        modified.run { if (this == null) 0 else 1 }?.let { parcel.writeInt(it) }
        modified?.let { parcel.writeLong(it) }
        parcel.writeInt(if (completed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Only the constructor fields appear here; inProgress is left out.
     */
    override fun toString(): String {
        return "Task(id=$id, task=$task, description=$description, type=$type, resource=$resource, arScale=$arScale, modified=$modified, completed=$completed)"
    }

    @Retention
    @IntDef(TYPE_LINK, TYPE_ARTICLE, TYPE_YOUTUBE, TYPE_AUDIO, TYPE_AR, TYPE_QR, TYPE_PANORAMA, TYPE_INFO, TYPE_QUIZ)
    annotation class TaskType

    companion object {

        const val TYPE_LINK = 0
        const val TYPE_ARTICLE = 1
        const val TYPE_YOUTUBE = 2
        const val TYPE_AUDIO = 3
        const val TYPE_AR = 4
        const val TYPE_QR = 5
        const val TYPE_PANORAMA = 6
        /**
         * Info and quiz use negative values, which sit outside the 0 to 6 range used by the other
         * types.
         */
        const val TYPE_INFO = -1
        const val TYPE_QUIZ = -2

        @JvmField
        val CREATOR = object : Parcelable.Creator<Task> {
            override fun createFromParcel(parcel: Parcel): Task {
                return Task(parcel)
            }

            override fun newArray(size: Int): Array<Task?> {
                return arrayOfNulls(size)
            }
        }
    }
}
