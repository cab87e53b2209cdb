/*
 * Exposes every row of the Lixi table as a LiveData list backed by Room. getAllLixis builds one
 * query up front and wraps it in a Callable. The database's invalidation tracker runs that
 * Callable to load the rows and runs it again whenever the Lixi table changes. Each row becomes a
 * Lixi with a nullable integer id and a name.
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

import vn.ralroren.chuctet.model.Lixi;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LixiDao_Impl implements LixiDao {

    // Database whose invalidation tracker and query helper drive the read in this DAO.
    private final RoomDatabase db;

    public LixiDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public LiveData<List< Lixi >> getAllLixis() {
        final String sql = "Select * from Lixi";
        // Zero bind arguments because the SQL has no placeholders, and this one query object is
        // reused on every re-run of call().
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql,0);
        // The table-name array tells the tracker which writes trigger a reload; false means the
        // query is not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"Lixi"}, false, new Callable<List<Lixi>>() {
            @Override
            protected void finalize() {
                // Returns the pooled query to RoomSQLiteQuery once the garbage collector finalizes
                // the Callable, so the query lives as long as the LiveData can still re-run it.
                roomSQLiteQuery.release();
            }

            @Override
            public List<Lixi> call() throws Exception {
                Cursor _cursor = DBUtil.query(LixiDao_Impl.this.db, roomSQLiteQuery, false, null);
                try {
                    // Indices are looked up by name, throwing if a column is absent, so the
                    // mapping does not depend on the column order that "Select *" returns.
                    int _cursorIndexOfIdLixi = CursorUtil.getColumnIndexOrThrow(_cursor, "idLixi");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    List<Lixi> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _tmpIdLixi;
                        // idLixi is a nullable INTEGER, and getInt would turn a NULL into 0, so
                        // NULL is checked first and kept as null.
                        if (_cursor.isNull(_cursorIndexOfIdLixi)) {
                            _tmpIdLixi = null;
                        } else {
                            _tmpIdLixi = _cursor.getInt(_cursorIndexOfIdLixi);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.add(new Lixi(_tmpIdLixi,_tmpName));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }
        });
    }
}
