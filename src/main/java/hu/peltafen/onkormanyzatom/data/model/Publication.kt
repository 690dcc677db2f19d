package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * created holds seconds. Publications are ordered by created, then id.
 */
@Parcelize
data class Publication(
    val id: Long,
    val title: String,
    val image: String?,
    val created: Long,
    val pdf: String?
) : Parcelable, Comparable<Publication> {

    companion object {
        /**
         * Placeholder row that opens the full list.
         */
        val MORE = Publication(-1, "", null, 0, null)
    }

    override fun compareTo(other: Publication): Int = compareValuesBy(this, other, Publication::created, Publication::id)
}
