/*
 * Turns the cursor's current row into a Module by reading the id, name, position, thumbnail, badge
 * and paymentStatus columns by name, with thumbnail and paymentStatus read as nullable.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getInt

internal object ModuleCursorMapper : (Cursor) -> Module {
    override fun invoke(cursor: Cursor): Module {
        val moduleId: Int = cursor.get("id")
        val moduleName: String = cursor.get("name")
        val learningPosition: Int = cursor.get("position")
        val moduleThumbnail: String? = cursor.get("thumbnail")
        // Badge is stored as an integer, and only exactly 1 becomes true, so 0, 2 or -1 all give
        // false.
        val badge: Boolean = cursor.getInt("badge") == 1
        val stateOfPayment: String? = cursor.get("paymentStatus")

        return Module(
            moduleId,
            moduleName,
            learningPosition,
            moduleThumbnail,
            badge,
            stateOfPayment
        )
    }
}
