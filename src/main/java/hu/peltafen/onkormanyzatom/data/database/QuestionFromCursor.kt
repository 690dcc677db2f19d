/*
 * Turns the current cursor row into a Question by querying adventure_point_answers for rows whose
 * question_id equals the row's id and mapping them through AnswerFromCursor into its answers.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

internal class QuestionFromCursor(val database: SQLiteDatabase) :
    (Cursor) -> Question {
    override fun invoke(cursor: Cursor): Question {
        val questionId = cursor.getLong("id")
        val answerCursor = database.query(
            "adventure_point_answers",
            null,
            "question_id=?",
            arrayOf(questionId.toString())
        )
        // The question column must be non-null here, because the cast to String throws on a null
        // value.
        return Question(
            questionId,
            cursor.getString(cursor.getColumnIndex("question")) as String,
            answerCursor.useAsList(AnswerFromCursor(questionId))
        )
    }

}
