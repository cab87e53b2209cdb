/*
 * Exposes every row of the LoiChuc table as a LiveData list backed by Room. getAllLoiChuc builds
 * one query up front and wraps it in a Callable. The database's invalidation tracker runs that
 * Callable to load the rows and re-runs it after any change to LoiChuc. Each row becomes a LoiChuc
 * with a nullable integer id and its text.
 */
package vn.ralroren.chuctet.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import vn.ralroren.chuctet.model.LoiChuc;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoiChucDao_Impl implements LoiChucDao {

    // Database whose invalidation tracker and query helper drive the read in this DAO.
    private final RoomDatabase db;

    public LoiChucDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public LiveData<List< LoiChuc >> getAllLoiChuc() {
        final String sql = "Select * from LoiChuc";
        // No bind arguments are needed because the SQL has no placeholders, and the query is
        // reused on each reload.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql,0);
        // Only writes to LoiChuc trigger a reload; false means the load is not run inside a
        // transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"LoiChuc"}, false, new Callable<List<LoiChuc>>() {
            @Override
            protected void finalize() {
                // The pooled query goes back to RoomSQLiteQuery only when the Callable is
                // finalized, because the tracker may call it again at any time before that.
                roomSQLiteQuery.release();
            }

            @Override
            public List<LoiChuc> call() throws Exception {
                Cursor _cursor = DBUtil.query(LoiChucDao_Impl.this.db, roomSQLiteQuery, false, null);
                try {
                    // Looking columns up by name, with an exception if one is missing, keeps the
                    // mapping independent of the column order from "Select *".
                    int _cursorIndexOfIdLoiChuc = CursorUtil.getColumnIndexOrThrow(_cursor, "idLoiChuc");
                    int _cursorIndexOfLoiChuc = CursorUtil.getColumnIndexOrThrow(_cursor, "loiChuc");
                    List<LoiChuc> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _tmpIdLoiChuc;
                        // idLoiChuc may be NULL, and getInt would read a NULL as 0, so the null
                        // check preserves the distinction.
                        if (_cursor.isNull(_cursorIndexOfIdLoiChuc)) {
                            _tmpIdLoiChuc = null;
                        } else {
                            _tmpIdLoiChuc = _cursor.getInt(_cursorIndexOfIdLoiChuc);
                        }
                        final String _tmpLoiChuc;
                        _tmpLoiChuc = _cursor.getString(_cursorIndexOfLoiChuc);
                        _result.add(new LoiChuc(_tmpIdLoiChuc,_tmpLoiChuc));
                    }
                    return _result;
                } finally {
                    // The finally block closes the cursor even if building a LoiChuc throws.
                    _cursor.close();
                }
            }
        });
    }
}
