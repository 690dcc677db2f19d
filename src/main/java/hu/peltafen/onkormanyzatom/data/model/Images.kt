package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of gallery images.
 */
@Parcelize
data class Images(val images: List<Image>, val hasMore: Boolean) : Parcelable
