package com.elneren.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elneren.database.dao.NoteDao;
import com.elneren.database.dao.NoteDao_Impl;
import com.example.myapplication.database.TodoDaoExpense;
import com.example.myapplication.database.TodoDaoExpense_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MaxDatabase_Impl extends MaxDatabase {
    private volatile TodoDaoExpense _todoDaoExpense;

    private volatile NoteDao _noteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(38) gives the schema version that Room compares with the file's stored version
        // to decide whether to create, migrate or reject the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both tables follow the entities' column names (uid, note_title, txt_title, ...),
                // not the names that the migrations in MaxDatabase create.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `note_title` TEXT NOT NULL, `note_content` TEXT NOT NULL, `date` TEXT NOT NULL, `has_image` INTEGER NOT NULL, `image_list` TEXT NOT NULL, `is_trashed` INTEGER NOT NULL, `check_list` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `txt_title` TEXT NOT NULL, `textamount` TEXT NOT NULL, `goaltype` TEXT NOT NULL, `remainingamount` TEXT NOT NULL, `goalnote` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so later opens can compare it with the hashes passed to
                // RoomOpenHelper below. OR REPLACE keeps a single row, even after dropAllTables,
                // which leaves this table in place.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '830a2a475b7e963cc7fe81b089006e49')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when an upgrade falls back to a destructive rebuild. Both entity tables are
                // dropped, Room then calls createAllTables, and each callback is told through
                // onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `note_table`");
                _db.execSQL("DROP TABLE IF EXISTS `todo_table`");
                // mCallbacks is the callback list from the database builder and may be null when
                // none were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only for a brand-new file, after createAllTables has built the tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so the invalidation tracker and the callbacks below all
                // see this open connection.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection so writes to the tracked
                // tables can be reported to observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS content-sync triggers before migration steps run, so those steps
                // do not fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs restoring after migration, since this schema declares no FTS tables.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * Runs after every migration. A table whose columns, types, NOT NULL flags or primary
             * key differ from the entity makes opening throw.
             */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of note_table, with capacity 9 for its nine columns. In each
                // Column the boolean is NOT NULL and the int is the primary-key position. So uid
                // is key 1 and nullable, and check_list is the only other nullable column.
                final HashMap<String, TableInfo.Column> _columnsNoteTable = new HashMap<String, TableInfo.Column>(9);
                _columnsNoteTable.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("note_title", new TableInfo.Column("note_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("note_content", new TableInfo.Column("note_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("has_image", new TableInfo.Column("has_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("image_list", new TableInfo.Column("image_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("is_trashed", new TableInfo.Column("is_trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNoteTable.put("check_list", new TableInfo.Column("check_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNoteTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNoteTable = new TableInfo("note_table", _columnsNoteTable, _foreignKeysNoteTable, _indicesNoteTable);
                // TableInfo.read builds the same structure from the file's own table metadata, so
                // equality compares the stored table with the entity's.
                final TableInfo _existingNoteTable = TableInfo.read(_db, "note_table");
                // The failure message names the entity class and prints both descriptions, which
                // makes a column mismatch readable in the resulting exception.
                if (! _infoNoteTable.equals(_existingNoteTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "note_table(com.elneren.database.entity.Note).\n"
                            + " Expected:\n" + _infoNoteTable + "\n"
                            + " Found:\n" + _existingNoteTable);
                }
                final HashMap<String, TableInfo.Column> _columnsTodoTable = new HashMap<String, TableInfo.Column>(6);
                _columnsTodoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoTable.put("txt_title", new TableInfo.Column("txt_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoTable.put("textamount", new TableInfo.Column("textamount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoTable.put("goaltype", new TableInfo.Column("goaltype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoTable.put("remainingamount", new TableInfo.Column("remainingamount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoTable.put("goalnote", new TableInfo.Column("goalnote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTodoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTodoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTodoTable = new TableInfo("todo_table", _columnsTodoTable, _foreignKeysTodoTable, _indicesTodoTable);
                final TableInfo _existingTodoTable = TableInfo.read(_db, "todo_table");
                if (! _infoTodoTable.equals(_existingTodoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "todo_table(com.example.myapplication.database.TodoEntityExpense).\n"
                            + " Expected:\n" + _infoTodoTable + "\n"
                            + " Found:\n" + _existingTodoTable);
                }
                // Both tables match, so the open proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "830a2a475b7e963cc7fe81b089006e49", "7931a33b6953c3ee4f31194e2cf2c8d6");
        // The two hashes are the schema identity hash and the legacy hash, computed from the
        // entities above as Room computes them. A file at version 38 whose stored hash matches
        // neither fails to open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder picks the concrete helper. The configuration handed to it
        // names the file and routes lifecycle events to _openCallback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty and only the two
        // named tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_table","todo_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `note_table`");
            _db.execSQL("DELETE FROM `todo_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after endTransaction, so it happens even when a delete failed. The
            // FULL checkpoint moves WAL content into the main file before VACUUM rewrites it to
            // reclaim space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller already had
            // one open, because the endTransaction above closes only the nested level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes it expects from the builder.
        // NoteDao_Impl's list is empty.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TodoDaoExpense.class, TodoDaoExpense_Impl.getRequiredConverters());
        _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so no specs are required and getAutoMigrations returns
        // an empty list.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public TodoDaoExpense TodoDaoExpense() {
        // The unlocked read serves the common case. The second check under the lock stops two
        // threads from each building a DAO.
        if (_todoDaoExpense != null) {
            return _todoDaoExpense;
        } else {
            synchronized(this) {
                if(_todoDaoExpense == null) {
                    _todoDaoExpense = new TodoDaoExpense_Impl(this);
                }
                return _todoDaoExpense;
            }
        }
    }

    @Override
    public NoteDao noteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDao_Impl(this);
                }
                return _noteDao;
            }
        }
    }
}
