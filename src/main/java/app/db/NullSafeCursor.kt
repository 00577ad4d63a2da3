/*
 * Wraps an Android cursor so that a NULL cell or an absent column yields a caller-chosen fallback
 * instead of the raw read. Each index-based getter tests the index against NO_COLUMN, then the
 * cell with isNull, and only then reads; each name-based overload resolves the index with
 * getColumnIndex and delegates. Instances come only from wrap.
 */
package app.db

import android.database.Cursor
import android.database.CursorWrapper

/**
 * The private constructor leaves wrap as the only way to build one; CursorWrapper forwards isNull,
 * getInt and the other reads to the given cursor.
 */
class NullSafeCursor private constructor(val cursor: Cursor) : CursorWrapper(cursor) {
    override fun getWrappedCursor(): Cursor = cursor

    /**
     * Only an exact 1 is true; 0, 2 or -1 all give false. NULL is not checked here.
     */
    fun isTrue(index: Int): Boolean = cursor.getInt(index) == 1

    companion object {
        /**
         * Equals what getColumnIndex returns for an unknown name, so name-based overloads fall
         * back to their default for a missing column.
         */
        const val NO_COLUMN: Int = -1

        /**
         * Returns an existing NullSafeCursor unchanged, so wrapping twice gives the same object
         * rather than a wrapper around a wrapper.
         */
        @JvmStatic
        fun wrap(cursor: Cursor): NullSafeCursor = cursor as? NullSafeCursor ?: NullSafeCursor(cursor)
    }

    // Float
    fun getFloatOrDefault(index: Int, defValue: Float) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getFloat(index)
    /**
     * Example: with no "rating" column, getColumnIndex gives -1 and the call returns defValue
     * without reading any cell.
     */
    fun getFloatOrDefault(columnName: String, defValue: Float) = getFloatOrDefault(getColumnIndex(columnName), defValue)
    /**
     * Unlike the OrDefault form, the fallback may be null, letting callers tell an absent value
     * from a stored 0.
     */
    fun getNullableFloat(index: Int, defValue: Float?) =
        if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getFloat(index)
    fun getNullableFloat(columnName: String, defValue: Float?) = getNullableFloat(getColumnIndex(columnName), defValue)

    // Integer
    fun getIntOrZero(index: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) 0 else getInt(index)
    /**
     * Example: a cell holding 7 returns 7; a NULL cell with defValue 42 returns 42 instead of
     * calling getInt.
     */
    fun getIntOrDefault(index: Int, defValue: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getInt(index)
    fun getIntOrZero(columnName: String) = getIntOrZero(getColumnIndex(columnName))
    fun getIntOrDefault(columnName: String, defValue: Int) = getIntOrDefault(getColumnIndex(columnName), defValue)
    fun getNullableInt(index: Int, defValue: Int?) =
        if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getInt(index)
    fun getNullableInt(columnName: String, defValue: Int?) = getNullableInt(getColumnIndex(columnName), defValue)

    // Long
    fun getLongOrZero(index: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) 0L else getLong(index)
    fun getLongOrDefault(index: Int, defValue: Long) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getLong(index)
    fun getLongOrZero(columnName: String) = getLongOrZero(getColumnIndex(columnName))
    fun getLongOrDefault(columnName: String, defValue: Long) = getLongOrDefault(getColumnIndex(columnName), defValue)
    fun getNullableLong(index: Int, defValue: Long?) =
        if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getLong(index)
    fun getNullableLong(columnName: String, defValue: Long?) = getNullableLong(getColumnIndex(columnName), defValue)

    // Short
    fun getShortOrZero(index: Int): Short = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) 0 else getShort(index)
    fun getShortOrDefault(index: Int, defValue: Short) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getShort(index)
    fun getShortOrZero(columnName: String) = getShortOrZero(getColumnIndex(columnName))
    fun getShortOrDefault(columnName: String, defValue: Short) = getShortOrDefault(getColumnIndex(columnName), defValue)
    fun getNullableShort(index: Int, defValue: Short?) =
        if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getShort(index)
    fun getNullableShort(columnName: String, defValue: Short?) = getNullableShort(getColumnIndex(columnName), defValue)

    // Bytearray
    fun getBlobOrDefault(index: Int, defValue: ByteArray): ByteArray = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getBlob(index)
    fun getBlobOrNull(index: Int): ByteArray? = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) null else getBlob(index)
    /**
     * When the column is missing or NULL, the defValue array itself is returned, not a copy.
     */
    fun getBlobOrDefault(columnName: String, defValue: ByteArray) = getBlobOrDefault(getColumnIndex(columnName), defValue)
    fun getBlobOrNull(columnName: String) = getBlobOrNull(getColumnIndex(columnName))

    // String
    fun getStringOrDefault(index: Int, defValue: String): String = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getString(index)
    /**
     * Returns null for both a NULL cell and a missing column, so the two cases can't be told apart
     * from the result.
     */
    fun getStringOrNull(index: Int): String? = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) null else getString(index)
    fun getStringOrDefault(columnName: String, defValue: String) = getStringOrDefault(getColumnIndex(columnName), defValue)
    fun getStringOrNull(columnName: String) = getStringOrNull(getColumnIndex(columnName))

    // Boolean
    fun getBooleanOrFalse(index: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) false else isTrue(index)
    /**
     * NULL is checked before isTrue, so a NULL cell yields defValue, while a stored 0 or 5 yields
     * false and 1 yields true.
     */
    fun getBooleanOrDefault(index: Int, defValue: Boolean) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else isTrue(index)
    fun getBooleanOrFalse(columnName: String) = getBooleanOrFalse(getColumnIndex(columnName))
    fun getBooleanOrDefault(columnName: String, defValue: Boolean) = getBooleanOrDefault(getColumnIndex(columnName), defValue)

    // Double
    fun getDoubleOrZero(index: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) 0.0 else getDouble(index)
    fun getDoubleOrDefault(index: Int, defValue: Double) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) defValue else getDouble(index)
    fun getDoubleOrZero(columnName: String) = getDoubleOrZero(getColumnIndex(columnName))
    fun getDoubleOrDefault(columnName: String, defValue: Double) = getDoubleOrDefault(getColumnIndex(columnName), defValue)
    /**
     * As with the other nullable getters, passing null as defValue makes a missing or NULL value
     * come back as null.
     */
    fun getNullableDouble(index: Int,defValue: Double?) =
        if (index == NullSafeCursor.NO_COLUMN || isNull(index))  defValue else getDouble(index)
    fun getNullableDouble(columnName: String,defValue: Double?) = getNullableDouble(getColumnIndex(columnName),defValue)


    // Float
    fun getFloatOrZero(index: Int) = if (index == NullSafeCursor.NO_COLUMN || isNull(index)) 0f else getFloat(index)
    /**
     * A missing column gives 0f via the -1 index check, the same as a NULL cell.
     */
    fun getFloatOrZero(columnName: String) = getFloatOrZero(getColumnIndex(columnName))
}
