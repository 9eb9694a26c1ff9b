/*
 * Runs a prepared Room query on the DAO's database and returns the first column of every row as
 * strings, keeping null for SQL NULL values. The cursor is closed after each run, while the
 * statement is released only at finalization, so this callable can be called repeatedly.
 */
package com.valdanix.foodsdk.shoot.repository.model.image;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StringListQuery implements Callable<List<String>> {
    ImageDao_Impl dao;
    RoomSQLiteQuery _statement;

    StringListQuery(ImageDao_Impl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    @Override
    public List<String> call() {
        String _result = null;
        final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
        try {
            // Presizes the list to the row count.
            final List<String> _result_1 = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
                _result_1.add(_result);
            }
            return _result_1;
        } finally {
            // Runs even when reading a row throws.
            _cursor.close();
        }
    }

    // The query is released only once this callable is garbage collected.
    @Override
    protected void finalize() {
        _statement.release();
    }
}
