/*
 * Builds a Modules value from the row an Android Cursor is currently on, reading seventeen integer
 * columns whose names start with module_ and turning each into a Boolean flag. ModulesRowMapper is
 * a function object of type (Cursor) -> Modules, so it can be passed to any code that expects such
 * a function. For each flag, the code finds the column index by name with getColumnIndex, then
 * chooses how to read it in a when block keyed on a KClass set to Boolean::class, which leads to
 * getInt compared with 1. The cursor is neither moved nor closed here, so the caller must place it
 * on a row first and keeps ownership of it.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Modules
import kotlin.reflect.KClass

// Reads the module flags of the cursor's current row.
internal object ModulesRowMapper : (Cursor) -> Modules {
    /**
     * The named arguments are evaluated in the order written, from articles down to
     * cityAdventurer, and the Modules constructor runs only after all seventeen reads finish. If
     * any read throws, no Modules is returned. Columns are found by name, so their order in the
     * query does not matter, but every listed name has to be present in the result set.
     */
    override fun invoke(cursor: Cursor): Modules = Modules(
        articles = cursor.getColumnIndex("module_articles").let {
            // type is a local KClass held at Boolean::class for this column; the when below
            // compares it with == against each class in turn and takes the first match.
            val type: KClass<*> = Boolean::class
            // Branches are tested top to bottom, and with type equal to Boolean::class the first
            // four comparisons are false, so the fifth decides the value. If none matched, the
            // else would throw IllegalArgumentException carrying Boolean's canonical class name
            // and the column name from getColumnName.
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                // The flag is stored as an integer, and only exactly 1 reads as true. 0, 2 and -1
                // all read as false, so a column written with any other truthy integer will show
                // the module as off.
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        events = cursor.getColumnIndex("module_events").let {
            // The same pattern applies to module_events: the index from getColumnIndex is passed
            // as it into every branch, and the Boolean branch turns the stored integer into the
            // flag.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                // Worked case: a row holding 1 in module_events makes getInt return 1, 1 == 1 is
                // true, and events is true; a row holding 0 gives 0 == 1, so events is false.
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        pois = cursor.getColumnIndex("module_pois").let {
            // module_pois feeds pois through the same integer-to-flag rule, so only a stored 1
            // turns it on.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        questionnaires = cursor.getColumnIndex("module_questionnaires").let {
            // questionnaires comes from module_questionnaires; the blocks differ only in the
            // column name string and the Modules parameter they fill.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        problems = cursor.getColumnIndex("module_problems").let {
            // problems reads module_problems, which is a different column from
            // module_unsolved_problems_view used for unsolvedProblemsView further down, so the two
            // flags are set independently.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        cityCards = cursor.getColumnIndex("module_city_cards").let {
            // cityCards reads the plural column module_city_cards, while cityCard further down
            // reads the singular module_city_card. They are separate columns and separate flags,
            // and mixing up the two strings would swap the flags with no error.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        publications = cursor.getColumnIndex("module_publications").let {
            // publications is taken from module_publications with the same rule.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        infoPage = cursor.getColumnIndex("module_info_page").let {
            // infoPage maps to module_info_page. Each block writes its column name as a literal
            // string, so renaming a Modules parameter leaves the column lookup unchanged, and the
            // reverse holds too.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        youtubeChannel = cursor.getColumnIndex("module_youtube_channel").let {
            // youtubeChannel is read from module_youtube_channel.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        notifications = cursor.getColumnIndex("module_notifications").let {
            // notifications reads module_notifications under the same exactly-1 rule.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        ecard = cursor.getColumnIndex("module_ecard").let {
            // ecard reads module_ecard.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        publicUtility = cursor.getColumnIndex("module_public_utility").let {
            // publicUtility reads module_public_utility.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        cityCard = cursor.getColumnIndex("module_city_card").let {
            // This singular module_city_card column is separate from the plural one read for
            // cityCards above.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        trafficInformation = cursor.getColumnIndex("module_traffic_information").let {
            // trafficInformation reads module_traffic_information.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        unsolvedProblemsView = cursor.getColumnIndex("module_unsolved_problems_view").let {
            // unsolvedProblemsView reads module_unsolved_problems_view, separate from the
            // module_problems column that feeds problems.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        municipalityTv = cursor.getColumnIndex("module_tv").let {
            // municipalityTv reads module_tv. Unlike every other column here, this name is not the
            // module_ prefix plus the parameter name in underscores, so a search for the parameter
            // name will not find this column string.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                // Worked case: a stored 1 in module_tv gives getInt 1, and 1 == 1 makes
                // municipalityTv true.
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        },
        cityAdventurer = cursor.getColumnIndex("module_city_adventurer").let {
            // cityAdventurer, read from module_city_adventurer, is the last argument, so this read
            // is the final cursor access before Modules is built.
            val type: KClass<*> = Boolean::class
            when {
                type == Int::class -> cursor.getInt(it) as Boolean
                type == Long::class -> cursor.getLong(it) as Boolean
                type == Float::class -> cursor.getFloat(it) as Boolean
                type == Double::class -> cursor.getDouble(it) as Boolean
                // As in every block, a stored 1 gives true and any other integer gives false for
                // cityAdventurer.
                type == Boolean::class -> cursor.getInt(it) == 1
                type == String::class -> cursor.getString(it) as Boolean
                type == Short::class -> cursor.getShort(it) as Boolean
                else -> throw IllegalArgumentException("not defined type: ${Boolean::class.java.canonicalName} for column: ${cursor.getColumnName(it)}")
            }
        }
    )
}
