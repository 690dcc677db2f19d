package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * viewType picks the answer layout: 1 checkbox, 2 radio button, 3 slider, 4 text, 5 image
 * checkbox, 6 image radio button. groupIndex and questionIndex count from 1.
 */
@Parcelize
data class Question(
    val id: Long,
    val groupIndex: Int,
    val countAnswers: Int,
    val questionIndex: Int,
    val question: String,
    val answers: List<Answer>?,
    val type: String,
    val viewType: Int,
    val mandatory: Boolean
) : Parcelable {

    /**
     * Number of questions in the same group, set when the group is turned into bundles.
     */
    @IgnoredOnParcel
    var groupSize: Int = 0

    /**
     * Mandatory questions are marked with a trailing star.
     */
    val displayQuestion: String
        get() = if (mandatory) "$question *" else question
}
