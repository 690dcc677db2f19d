package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a question, or the summary of a slider or text question. result, average and
 * marked are filled once the questionnaire has results.
 */
@Parcelize
data class Answer(
    val id: Long,
    val name: String,
    val sequence: Int,
    val minValue: Int?,
    val maxValue: Int?,
    var answer: String?,
    val image: String?,
    val average: Float?,
    val result: Int?,
    val marked: Boolean?
) : Parcelable {

    val displayMinValue: String?
        get() = minValue?.toString()

    val displayMaxValue: String?
        get() = maxValue?.toString()

    val displayAvgValue: String?
        get() = average?.toString()
}
