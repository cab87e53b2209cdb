/*
 * Builds, validates and tracks the SQLite database behind both DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the tables for schema version 1, checks existing tables
 * against the expected columns, and forwards lifecycle events to any registered callbacks. onOpen
 * also starts the invalidation tracker configured by createInvalidationTracker, which the DAOs'
 * LiveData relies on to reload. DAOs are created lazily, at most once per database, through
 * double-checked locking on volatile fields. clearAllTables empties both tables in one transaction
 * and then checkpoints and vacuums the file.
 */
package vn.ralroren.chuctet.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vn.ralroren.chuctet.dao.LixiDao;
import vn.ralroren.chuctet.dao.LixiDao_Impl;
import vn.ralroren.chuctet.dao.LoiChucDao;
import vn.ralroren.chuctet.dao.LoiChucDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LixiRoomDatabase_Impl extends LixiRoomDatabase {

    // Volatile, so a DAO assigned inside the synchronized block is seen fully constructed by
    // threads that read the field without taking the lock.
    private volatile LixiDao _lixiDao;
    private volatile LoiChucDao _loiChucDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version, and the two hash strings after the delegate are
        // what RoomOpenHelper checks against the hash stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // An INTEGER PRIMARY KEY is an alias for SQLite's rowid, so inserting a null
                // idLixi gets an id assigned by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Lixi` (`idLixi` INTEGER, `name` TEXT NOT NULL, PRIMARY KEY(`idLixi`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoiChuc` (`idLoiChuc` INTEGER, `loiChuc` TEXT NOT NULL, PRIMARY KEY(`idLoiChuc`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, which later
                // opens compare against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '324467591fafaaf9f8d6f275d625242a')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Used for destructive migration; callbacks are told only after both tables are
                // dropped.
                db.execSQL("DROP TABLE IF EXISTS `Lixi`");
                db.execSQL("DROP TABLE IF EXISTS `LoiChuc`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The open database is stored and the invalidation tracker is initialised against
                // it before user callbacks run, so callbacks can already query and observe
                // changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsLixi = new HashMap<String, 
                        TableInfo.Column>(2);
                // Column arguments are name, type, notNull, primary-key position, default and
                // origin: idLixi is nullable and first in the key, while name is NOT NULL and not
                // part of the key.
                _columnsLixi.put("idLixi", new TableInfo.Column("idLixi", "INTEGER", false, 1, 
                        null, 1));
                _columnsLixi.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLixi = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLixi = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLixi = new TableInfo("Lixi", _columnsLixi, _foreignKeysLixi, _indicesLixi);
                // Reads the table as it exists on disk; any difference returns a failed result
                // carrying both descriptions, and RoomOpenHelper turns that into an error on open.
                final TableInfo _existingLixi = TableInfo.read(db, "Lixi");
                if (! _infoLixi.equals(_existingLixi)) {
                    return new RoomOpenHelper.ValidationResult(false, 
                            "Lixi(vn.ralroren.chuctet.model.Lixi).\n"
                                    + " Expected:\n" + _infoLixi + "\n"
                                    + " Found:\n" + _existingLixi);
                }
                final HashMap<String, TableInfo.Column> _columnsLoiChuc = new HashMap<String, 
                        TableInfo.Column>(2);
                _columnsLoiChuc.put("idLoiChuc", new TableInfo.Column("idLoiChuc", "INTEGER", 
                        false, 1, null, 1));
                _columnsLoiChuc.put("loiChuc", new TableInfo.Column("loiChuc", "TEXT", true, 0, 
                        null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoiChuc = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoiChuc = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoiChuc = new TableInfo("LoiChuc", _columnsLoiChuc, 
                    _foreignKeysLoiChuc, _indicesLoiChuc);
                // Same check for LoiChuc, and it runs only after Lixi has passed.
                final TableInfo _existingLoiChuc = TableInfo.read(db, "LoiChuc");
                if (! _infoLoiChuc.equals(_existingLoiChuc)) {
                    return new RoomOpenHelper.ValidationResult(false, 
                            "LoiChuc(vn.ralroren.chuctet.model.LoiChuc).\n"
                                    + " Expected:\n" + _infoLoiChuc + "\n"
                                    + " Found:\n" + _existingLoiChuc);
                }
                // Both tables matched the expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "324467591fafaaf9f8d6f275d625242a", "8ed604dafb77229394aa258ed7622ea6");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory from the configuration decides the concrete helper, and the callback above
        // handles create, upgrade and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists no shadow or view tables; a DAO can observe only tables named here, so a new table
        // must be added to this list.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Lixi","LoiChuc");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread because the deletes, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Lixi`");
            _db.execSQL("DELETE FROM `LoiChuc`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the logged deletes into the main file, and VACUUM runs
            // only when no enclosing transaction is still open, since SQLite rejects VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LixiDao lixiDao() {
        // Fast path without locking once the DAO exists; the null recheck under the lock stops two
        // racing threads from building two instances.
        if (_lixiDao != null) {
            return _lixiDao;
        } else {
            synchronized(this) {
                if(_lixiDao == null) {
                    _lixiDao = new LixiDao_Impl(this);
                }
                return _lixiDao;
            }
        }
    }

    @Override
    public LoiChucDao loiChucDao() {
        // Same double-checked creation as lixiDao, guarded by the same monitor.
        if (_loiChucDao != null) {
            return _loiChucDao;
        } else {
            synchronized(this) {
                if(_loiChucDao == null) {
                    _loiChucDao = new LoiChucDao_Impl(this);
                }
                return _loiChucDao;
            }
        }
    }
}
