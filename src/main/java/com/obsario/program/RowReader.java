/*
 * Takes the cursor on its current row plus an int offset and returns one object.
 */
package com.obsario.program;

import android.database.Cursor;

/**
 * Turns the cursor's current row into one item of a {@link DatabaseTable} query.
 */
public interface RowReader {
	Object readRow(Cursor cursor, int offset);
}
