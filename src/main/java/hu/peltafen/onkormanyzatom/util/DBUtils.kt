package hu.peltafen.onkormanyzatom.util

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlin.io.use

/**
 * Every argument after table has a default. The body passes all eight arguments, so Kotlin
 * resolves it to the SQLiteDatabase member query, because members win over extensions, and it does
 * not recurse.
 */
fun SQLiteDatabase.query(table: String, columns: Array<String>? = null, selection: String? = null, selectionArgs: Array<String>? = null, groupBy: String? = null, having: String? = null, orderBy: String? = null, limit: String? = null) =
        this.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

/**
 * Each by-name getter looks up the column index and then reads the current row with the
 * index-based member. Use the OrNull variants for columns that may hold SQL NULL.
 */
fun Cursor.getInt(columnName: String): Int = getInt(getColumnIndex(columnName))
fun Cursor.getLong(columnName: String): Long = getLong(getColumnIndex(columnName))
fun Cursor.getFloat(columnName: String): Float = getFloat(getColumnIndex(columnName))
fun Cursor.getDouble(columnName: String): Double = getDouble(getColumnIndex(columnName))
/**
 * Only a stored 1 counts as true, so 0 and 2 both give false.
 */
fun Cursor.getBoolean(columnName: String): Boolean = getInt(getColumnIndex(columnName)) == 1
fun Cursor.getString(columnName: String): String = getString(getColumnIndex(columnName))
fun Cursor.getShort(columnName: String): Short = getShort(getColumnIndex(columnName))

// Nullables ---------------------------------------------

fun Cursor.getIntOrNull(columnName: String): Int? {
    // Checking isNull before reading keeps a SQL NULL apart from a real stored value, such as 0.
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getInt(c)
}

fun Cursor.getLongOrNull(columnName: String): Long? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getLong(c)
}

fun Cursor.getFloatOrNull(columnName: String): Float? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getFloat(c)
}

fun Cursor.getDoubleOrNull(columnName: String): Double? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getDouble(c)
}

fun Cursor.getBooleanOrNull(columnName: String): Boolean? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getInt(c) == 1
}

fun Cursor.getStringOrNull(columnName: String): String? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getString(c)
}

fun Cursor.getShortOrNull(columnName: String): Short? {
    val c = getColumnIndex(columnName)
    return if (isNull(c)) null else getShort(c)
}

/**
 * The ContentValues is presized to the pair count. If a key appears twice, the later pair's put
 * replaces the earlier value.
 */
fun Collection<Pair<String, Any?>>.toContentValues(): ContentValues {
    val cv = ContentValues(size)
    for (it in this) cv.put(it)
    return cv
}

fun Array<out Pair<String, Any?>>.toContentValues(): ContentValues {
    val cv = ContentValues(size)
    for (it in this) cv.put(it)
    return cv
}

// Values of unsupported types are silently skipped
fun ContentValues.put(key: String, value: Any?) = when (value) {
    // Each branch smart-casts value, so put(key, value) resolves to the matching typed
    // ContentValues member. A null value stores an explicit NULL for the key.
    null -> putNull(key)
    is Int -> put(key, value)
    is Long -> put(key, value)
    is Float -> put(key, value)
    is Double -> put(key, value)
    is Boolean -> put(key, value)
    is Byte -> put(key, value)
    is String -> put(key, value)
    is Short -> put(key, value)
    is ByteArray -> put(key, value)
    else -> Unit
}

/**
 * Unpacks the pair into the key/value put above, so the same type rules apply.
 */
fun ContentValues.put(pair: Pair<String, Any?>) = put(pair.first, pair.second)

/**
 * Dispatches on the reified KClass of T and casts the result back to T. For example,
 * get<Boolean>(c) on a stored 1 returns true. Any type not listed, including ByteArray, which put
 * does accept, throws with the class and column name.
 */
inline fun <reified T> Cursor.get(c: Int) = when (T::class) {
    Int::class -> getInt(c)
    Long::class -> getLong(c)
    Float::class -> getFloat(c)
    Double::class -> getDouble(c)
    Boolean::class -> getInt(c) == 1
    String::class -> getString(c)
    Short::class -> getShort(c)
    else -> throw IllegalArgumentException("not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(c)}")
} as T

/**
 * As an operator, this allows cursor["name"], where T comes from an explicit type argument or from
 * the expected type, such as val s: String = cursor["name"].
 */
inline operator fun <reified T> Cursor.get(key: String) = get<T>(getColumnIndex(key))

fun Cursor.isNull(columnName: String) = isNull(getColumnIndex(columnName))

/**
 * Inserts default to CONFLICT_REPLACE, so a row clashing on a unique key replaces the existing
 * one. insertWithOnConflict returns the new row ID, or -1 on error.
 */
fun SQLiteDatabase.insert(table: String, cv: ContentValues, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE) = insertWithOnConflict(table, null, cv, onConflict)
fun SQLiteDatabase.insert(table: String, cv: Collection<Pair<String, Any?>>, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE) = insertWithOnConflict(table, null, cv.toContentValues(), onConflict)
/**
 * Because onConflict comes before the vararg, positional pairs must be preceded by an onConflict
 * value, or cv must be named.
 */
fun SQLiteDatabase.insert(table: String, onConflict: Int = SQLiteDatabase.CONFLICT_REPLACE, vararg cv: Pair<String, Any?>) = insertWithOnConflict(table, null, cv.toContentValues(), onConflict)

/**
 * With no where clause, this updates every row of the table. It returns the number of rows
 * changed.
 */
fun SQLiteDatabase.update(table: String, vararg pairs: Pair<String, Any?>) = update(table, pairs.toContentValues(), null, null)
fun SQLiteDatabase.update(table: String, whereClause: String, whereArgs: Array<String>, vararg pairs: Pair<String, Any?>) = update(table, pairs.toContentValues(), whereClause, whereArgs)

fun SQLiteDatabase.update(table: String, conflictAlgorithm: Int = SQLiteDatabase.CONFLICT_REPLACE, vararg pairs: Pair<String, Any?>) =
        updateWithOnConflict(table, pairs.toContentValues(), null, null, conflictAlgorithm)

/**
 * transform is called once per row, with the cursor positioned on that row, so it should only
 * read. Moving the cursor inside it would skip or repeat rows. The cursor is left open, after the
 * last row.
 */
fun <T> Cursor.asList(transform: (Cursor) -> T): List<T> {
    if (isClosed || count == 0) return emptyList()

    if (moveToFirst()) {
        val list = ArrayList<T>(count)
        do {
            list.add(transform(this))
        } while (moveToNext())
        return list
    }
    return emptyList()
}

/**
 * Wraps asList in use, so the cursor is closed after the rows are read, even if transform throws.
 */
fun <T> Cursor.useAsList(transform: (Cursor) -> T): List<T> = if (isClosed) emptyList() else use { asList(transform) }
/**
 * Iterates from the first row, calling action on every row. The cursor closes when use ends, which
 * also covers an exception thrown by action.
 */
fun Cursor.useForEach(action: (Cursor) -> Unit) {
    if (isClosed || count == 0) return

    if (moveToFirst()) {
        use {
            do {
                action(it)
            } while (moveToNext())
        }
    }
}

// forFirstRow

fun <T> Cursor.forFirstRow(transform: (Cursor) -> T?): T? = if (isClosed) null else use { if (count == 0 || !moveToFirst()) null else transform(it) }

/**
 * Reads the current column info, skips the named columns, and rebuilds the table with the rest,
 * keeping each column's type, NOT NULL flag, simple default and primary key position.
 */
fun SQLiteDatabase.rawDropColumns(tableName: String, vararg columns: String) {
    if (columns.isEmpty())
        return

    val colNames = mutableListOf<String>()
    val colStatements = mutableListOf<String>()
    // The map is keyed by the pk position that table_info reports, so composite keys keep their
    // order. For example, a with pk 1 and b with pk 2 give PRIMARY KEY (a, b).
    val pkCols = sortedMapOf<Int, String>()
    rawQuery("PRAGMA table_info($tableName)", null).useForEach {
        val colName = it.getString("name")
        // A labelled return ends only this row's lambda call, acting like continue, so the column
        // is left out of both lists.
        if (columns.contains(colName)) return@useForEach

        colNames.add(colName)
        var columnStatement = "$colName ${it.getString("type")}"
        if (it.getBoolean("notnull"))
            columnStatement += " NOT NULL"
        if (!it.isNull(it.getColumnIndex("dflt_value"))) {
            // Integer and float defaults are written bare. Other storage types add no DEFAULT
            // clause. A default reported as the text 0 becomes DEFAULT (0).
            when (it.getType(it.getColumnIndex("dflt_value"))) {
                Cursor.FIELD_TYPE_INTEGER -> columnStatement += " DEFAULT ${it.getInt("dflt_value")}"
                Cursor.FIELD_TYPE_FLOAT -> columnStatement += " DEFAULT ${it.getFloat("dflt_value")}"
                Cursor.FIELD_TYPE_STRING -> columnStatement += " DEFAULT (${it.getString("dflt_value")})"
            }
        }
        // pk is 0 for columns outside the primary key.
        if (it.getInt("pk") > 0)
            pkCols[it.getInt("pk")] = colName
        // The default is copied in brackets as the expression text that the table info reports.
        colStatements.add(columnStatement)
    }
    if (pkCols.isNotEmpty())
        colStatements.add("PRIMARY KEY (${pkCols.values.joinToString()})")
    val colNamesSeparated = colNames.joinToString { it }

    // The old table is renamed first so the new one can take the original name. Its rows are
    // copied by the same column list on both sides, and then the old table is dropped.
    execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_old")
    execSQL("CREATE TABLE $tableName (${colStatements.joinToString { it }})")
    execSQL("INSERT INTO $tableName ($colNamesSeparated) SELECT $colNamesSeparated FROM ${tableName}_old")
    execSQL("DROP TABLE ${tableName}_old")
}

/**
 * columns maps old names to new ones. Unmapped names stay as they are. For example, {a to b} on
 * columns a, c gives INSERT INTO t (b, c) SELECT a, c FROM t_old.
 */
fun SQLiteDatabase.rawRenameColumns(tableName: String, columns: Map<String, String>) {
    if (columns.isEmpty())
        return

    val oldColNames = mutableListOf<String>()
    val newColNames = mutableListOf<String>()
    val colStatements = mutableListOf<String>()
    val pkCols = sortedMapOf<Int, String>()
    rawQuery("PRAGMA table_info($tableName)", null).useForEach {
        val oldColName = it.getString("name")
        val newColName = columns[oldColName] ?: oldColName

        oldColNames.add(oldColName)
        newColNames.add(newColName)

        var columnStatement = "$newColName ${it.getString("type")}"
        if (it.getBoolean("notnull"))
            columnStatement += " NOT NULL"
        if (!it.isNull(it.getColumnIndex("dflt_value"))) {
            when (it.getType(it.getColumnIndex("dflt_value"))) {
                Cursor.FIELD_TYPE_INTEGER -> columnStatement += " DEFAULT ${it.getInt("dflt_value")}"
                Cursor.FIELD_TYPE_FLOAT -> columnStatement += " DEFAULT ${it.getFloat("dflt_value")}"
                Cursor.FIELD_TYPE_STRING -> columnStatement += " DEFAULT (${it.getString("dflt_value")})"
            }
        }
        if (it.getInt("pk") > 0)
            // The key uses the new name, so a renamed key column stays in PRIMARY KEY.
            pkCols[it.getInt("pk")] = newColName
        colStatements.add(columnStatement)
    }
    if (pkCols.isNotEmpty())
        colStatements.add("PRIMARY KEY (${pkCols.values.joinToString()})")
    val oldColNamesSeparated = oldColNames.joinToString { it }
    val newColNamesSeparated = newColNames.joinToString { it }

    execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_old")
    execSQL("CREATE TABLE $tableName (${colStatements.joinToString { it }})")
    // Old and new lists were filled in the same loop, so values line up by position.
    execSQL("INSERT INTO $tableName ($newColNamesSeparated) SELECT $oldColNamesSeparated FROM ${tableName}_old")
    execSQL("DROP TABLE ${tableName}_old")
}

/**
 * The names come in table_info order. A table that does not exist gives no rows, so the result is
 * an empty list.
 */
fun SQLiteDatabase.getColumnNames(tableName: String): List<String> =
        rawQuery("PRAGMA table_info($tableName)", null).useAsList {
            it.getString("name")
        }

/**
 * Returns the stored CREATE statement, or null when no table matches. The name is bound as a
 * parameter and compared with a plain equals.
 */
fun SQLiteDatabase.getTableSchema(tableName: String): String? =
        rawQuery("SELECT * FROM 'sqlite_master' WHERE type = 'table' AND name = ?", arrayOf(tableName)).forFirstRow {
            it.getString("sql")
        }

/**
 * Reads at most one row to see the result's columns. The columns are known even for an empty
 * table.
 */
fun SQLiteDatabase.hasColumn(tableName: String, columnName: String): Boolean =
        query(tableName, null, null, null, null, null, null, "1").use {
            // getColumnIndex returns -1 when the result set has no such column.
            it.getColumnIndex(columnName) != -1
        }

/**
 * Upper-casing both sides makes the name match case-insensitive. When there is no matching row,
 * forFirstRow gives null, and the elvis turns that into false.
 */
fun SQLiteDatabase.hasTable(table: String): Boolean =
        rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE UPPER(tbl_name) = ? LIMIT 1", arrayOf(table.toUpperCase())).forFirstRow {
            it.count > 0
        } ?: false
