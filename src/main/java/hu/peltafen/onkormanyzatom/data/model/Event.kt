/*
 * Event describes a dated event, read from JSON through the Gson names on its fields and passed
 * between Android components as a Parcelable. Two events are equal when their ids match, and they
 * sort by start date. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Each nullable number, list or
 * nested object is preceded by an int flag: 1 when present, 0 when null. The nested Document and
 * Poster objects are written inline into the same Parcel.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.util.dotDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Equality and hashing use only id, so two copies with different status or reminder values are
 * equal and collide in sets.
 */
data class Event(
        val id: Long,
        val created: Date?,
        val title: String,
        val description: String?,
        val related_links: List<Document>?,
        val place: String?,
        @SerializedName("date_from")
        val dateFrom: Date,
        @SerializedName("date_to")
        val dateTo: Date,
        val address: String?,
        val gdpr_text: String?,
        val gdpr_file: String?,
        val lat: Double?,
        val lng: Double?,
        val image: String?,
        val poster: Poster?,
        @SerializedName("event_category_id")
        val categoryId: Int,
        @EventStatus
        var status: String?,
        var reminder: Long?
) : Parcelable, Comparable<Event> {

    companion object {
        const val ACCEPT = "ACCEPT"
        const val REJECT = "REJECT"
        const val MAYBE = "MAYBE"
        const val NOTHING = "NOTHING"

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

    val hasLatLng: Boolean
        get() = this.lat != null && this.lng != null

    /**
     * The !! calls cannot fail because hasLatLng has already checked both coordinates; if either
     * one is missing the result is null.
     */
    val latLng: LatLng?
        get() = if (hasLatLng) LatLng(lat!!, lng!!) else null

    val dFrom: String
        get() = dotDateFormat.format(dateFrom)

    val dTo: String
        get() = dotDateFormat.format(dateTo)

    /**
     * Each access builds a new Calendar in the default time zone, so changing the returned object
     * never changes dateFrom.
     */
    val from: Calendar
        get() = Calendar.getInstance().apply { timeInMillis = dateFrom.time }

    val to: Calendar
        get() = Calendar.getInstance().apply { timeInMillis = dateTo.time }


    override fun equals(other: Any?): Boolean {
        return other is Event && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    /**
     * Sorting orders events by start time only, so two different events with the same dateFrom
     * compare as 0 even though equals is false.
     */
    override fun compareTo(other: Event): Int {
        return this.dateFrom.compareTo(other.dateFrom)
    }

    /**
     * The order of writes here must match the order of reads in Creator.createFromParcel exactly;
     * moving one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(this@Event.id)
            writeSerializable(this@Event.created)
            writeString(this@Event.title)
            writeString(this@Event.description)
            // A list of two links is written as 1, 2, url1, name1, url2, name2; a null list is
            // written as a single 0.
            if (this@Event.related_links != null) {
                writeInt(1)
                val len = this@Event.related_links.size
                writeInt(len)
                for (document in this@Event.related_links) {
                    document.writeToParcel(parcel, flags)
                }
            } else writeInt(0)
            writeString(this@Event.place)
            writeSerializable(this@Event.dateFrom)
            writeSerializable(this@Event.dateTo)
            writeString(this@Event.address)
            writeString(this@Event.gdpr_text)
            writeString(this@Event.gdpr_file)
            // writeDouble has no null form, so a flag int comes first and the value is written
            // only when the flag is 1.
            if (this@Event.lat != null) {
                writeInt(1)
                writeDouble(this@Event.lat)
            } else writeInt(0)

            if (this@Event.lng != null) {
                writeInt(1)
                writeDouble(this@Event.lng)
            } else writeInt(0)

            writeString(this@Event.image)

            if (this@Event.poster != null) {
                writeInt(1)
                this@Event.poster.writeToParcel(parcel, flags)
            } else writeInt(0)

            writeInt(this@Event.categoryId)
            // writeString accepts null, so status needs no flag, unlike reminder below.
            writeString(this@Event.status)
            if (this@Event.reminder != null) {
                writeInt(1)
                writeLong(this@Event.reminder!!)
            } else writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Document(val url: String, val name: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(this@Document.url)
                writeString(this@Document.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Document> = Creator()
        }

        class Creator : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel): Document {
                // Both strings were written from non-null fields, so readString returns null here
                // only if the Parcel is out of step with the writer.
                return Document(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Document?> {
                return arrayOfNulls(size)
            }
        }

    }


    data class Poster(val url: String?, val width: Int?, val height: Int?) : Parcelable {

        /**
         * A poster counts as empty if any part is missing; for example, url "" with width 100 and
         * height 50 is still empty.
         */
        fun isEmpty(): Boolean {
            return url.isNullOrEmpty() || width == null || height == null
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(this@Poster.url)
                if (this@Poster.width != null) {
                    writeInt(1)
                    writeInt(this@Poster.width)
                } else writeInt(0)
                if (this@Poster.height != null) {
                    writeInt(1)
                    writeInt(this@Poster.height)
                } else writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Poster> = Creator()
        }

        class Creator : Parcelable.Creator<Poster> {
            override fun createFromParcel(parcel: Parcel): Poster {
                // Kotlin evaluates arguments left to right, so each flag is read just before the
                // int it guards, matching the write order.
                return Poster(parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readInt() else null)
            }

            override fun newArray(size: Int): Array<Poster?> {
                return arrayOfNulls(size)
            }
        }

    }

    class Creator : Parcelable.Creator<Event> {

        override fun createFromParcel(parcel: Parcel): Event {
            // This one expression depends on left-to-right argument evaluation to consume the
            // Parcel in write order; both dates are cast to non-null Date, as writeToParcel always
            // writes them.
            return Event(parcel.readLong(), parcel.readSerializable() as Date?, parcel.readString()!!, parcel.readString(), if (parcel.readInt() != 0) { val size = parcel.readInt(); kotlin.collections.ArrayList<Document>(size).apply { repeat(size) { add(Document.CREATOR.createFromParcel(parcel)) } } } else null, parcel.readString(), parcel.readSerializable() as Date, parcel.readSerializable() as Date, parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) parcel.readDouble() else null, if (parcel.readInt() != 0) parcel.readDouble() else null, parcel.readString(), if (parcel.readInt() != 0) Poster.CREATOR.createFromParcel(parcel) else null, parcel.readInt(), parcel.readString(), if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

}
