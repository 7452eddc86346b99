/*
 * RowReader that records each row's first two integer columns as an id-to-version pair in the
 * given SparseIntArray. It returns null, so callers' result lists stay empty, and a repeated id
 * keeps its last version.
 */
package com.obsario.program;

import android.database.Cursor;
import android.util.SparseIntArray;

final class ProgramVersionReader implements RowReader {
    final SparseIntArray versions;

    ProgramVersionReader(SparseIntArray array) {
        this.versions = array;
    }

    @Override
    public Object readRow(Cursor cursor, int offset) {
        versions.put(cursor.getInt(0), cursor.getInt(1));
        return null;
    }
}
