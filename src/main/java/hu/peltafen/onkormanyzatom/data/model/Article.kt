package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * created holds seconds. Articles are ordered by created, then id, and equal ids mean the same
 * article.
 */
@Parcelize
data class Article(
    val id: Long,
    val title: String,
    val lead: String?,
    val headlineImage: String?,
    val thumbnail: String?,
    var article: String?,
    val created: Long,
    val type: String?,
    val youtubeLink: String?,
    val streamUrl: String?,
    val streamThumbnailUrl: String?,
    val stream: Stream?,
    val link: String?,
    val links: List<Link>?,
    val images: List<String>?,
    var categoryId: Int?,
    var category: Category,
    val featured: Boolean?,
    var viewed: Boolean?,
    val sponsorImage: SponsorImage?
) : Parcelable, Comparable<Article> {

    companion object {
        /**
         * Placeholder row that opens the full list.
         */
        val MORE = Article(-1, "", null, null, null, null, 0, null, null, null, null, null, null, null, null, null, Category(), null, null, null)
    }

    override fun equals(other: Any?): Boolean = other is Article && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun compareTo(other: Article): Int = compareValuesBy(this, other, Article::created, Article::id)

    /**
     * Equality is by id, so ALL and NONE stay apart from every real category.
     */
    @Parcelize
    data class Category(
        val id: Int = -2,
        val name: String = "",
        val textColor: String? = null,
        val backgroundColor: String? = null
    ) : Parcelable {

        companion object {
            val ALL = Category(-1)
            val NONE = Category(-2)
        }

        val isAll: Boolean
            get() = id == ALL.id

        /**
         * A missing or malformed colour gives white text on a transparent background.
         */
        fun parseTextColor(): Int = runCatching { Color.parseColor(textColor) }.getOrDefault(Color.WHITE)

        fun parseBackgroundColor(): Int = runCatching { Color.parseColor(backgroundColor) }.getOrDefault(Color.TRANSPARENT)

        override fun equals(other: Any?): Boolean = other is Category && other.id == id

        override fun hashCode(): Int = id
    }

    @Parcelize
    data class Link(val id: Long = 0, val title: String, val link: String?, val imageUrl: String) : Parcelable

    @Parcelize
    data class Stream(val url: String, val thumbnailUrl: String?) : Parcelable

    @Parcelize
    data class SponsorImage(val url: String?) : Parcelable
}
