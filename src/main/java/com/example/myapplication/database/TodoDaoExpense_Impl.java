package com.example.myapplication.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TodoDaoExpense_Impl implements TodoDaoExpense {
    /**
     * Database that every adapter and statement below is bound to; every transaction in this class
     * begins and ends on it.
     */
    private final RoomDatabase __db;

    /**
     * Insert with the ABORT conflict clause: a row whose id already exists makes the insert fail
     * instead of overwriting it.
     */
    private final EntityInsertionAdapter<TodoEntityExpense> __insertionAdapterOfTodoEntityExpense;

    /**
     * Second insert over the same six columns, differing only in the REPLACE clause, so a clashing
     * id removes the old row and stores the new one.
     */
    private final EntityInsertionAdapter<TodoEntityExpense> __insertionAdapterOfTodoEntityExpense_1;

    /**
     * Delete keyed only on id; the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<TodoEntityExpense> __deletionAdapterOfTodoEntityExpense;

    /**
     * Update that rewrites all six columns of the row matched by the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<TodoEntityExpense> __updateAdapterOfTodoEntityExpense;

    /**
     * Compiled once and reused across calls through acquire and release, so repeated deletes by id
     * do not rebuild the SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds statement objects; nothing runs against the database until one of the methods
     * below is called.
     */
    public TodoDaoExpense_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTodoEntityExpense = new EntityInsertionAdapter<TodoEntityExpense>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `tablefilepathsExpense` (`id`,`goalName`,`goalAmount`,`goalType`,`goalRemainingAmount`,`goalNote`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TodoEntityExpense value) {
                // Each field fills a 1-based placeholder in column order. A null field is bound
                // with bindNull because Android's bindString rejects null, and a null id leaves
                // the stored id to the column's own definition.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // getId returns a boxed Integer that is widened to long for binding, so id 7
                    // is bound as 7L.
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTxt_GoalNameData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTxt_GoalNameData());
                }
                if (value.getTextGoalAmountData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextGoalAmountData());
                }
                if (value.getGoalTypeData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGoalTypeData());
                }
                if (value.getGoalRemainingAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGoalRemainingAmount());
                }
                if (value.getGoalNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGoalNote());
                }
            }
        };
        this.__insertionAdapterOfTodoEntityExpense_1 = new EntityInsertionAdapter<TodoEntityExpense>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `tablefilepathsExpense` (`id`,`goalName`,`goalAmount`,`goalType`,`goalRemainingAmount`,`goalNote`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TodoEntityExpense value) {
                // Binding is identical to the ABORT insert above; only the conflict clause in the
                // SQL differs.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTxt_GoalNameData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTxt_GoalNameData());
                }
                if (value.getTextGoalAmountData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextGoalAmountData());
                }
                if (value.getGoalTypeData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGoalTypeData());
                }
                if (value.getGoalRemainingAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGoalRemainingAmount());
                }
                if (value.getGoalNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGoalNote());
                }
            }
        };
        this.__deletionAdapterOfTodoEntityExpense = new EntityDeletionOrUpdateAdapter<TodoEntityExpense>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tablefilepathsExpense` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TodoEntityExpense value) {
                // A null id binds NULL, and since id = NULL is never true in SQL, such an entity
                // deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfTodoEntityExpense = new EntityDeletionOrUpdateAdapter<TodoEntityExpense>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `tablefilepathsExpense` SET `id` = ?,`goalName` = ?,`goalAmount` = ?,`goalType` = ?,`goalRemainingAmount` = ?,`goalNote` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TodoEntityExpense value) {
                // Positions 1 to 6 fill the SET list in the same column order as the inserts.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTxt_GoalNameData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTxt_GoalNameData());
                }
                if (value.getTextGoalAmountData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextGoalAmountData());
                }
                if (value.getGoalTypeData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGoalTypeData());
                }
                if (value.getGoalRemainingAmount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGoalRemainingAmount());
                }
                if (value.getGoalNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGoalNote());
                }
                // Position 7 is the WHERE placeholder, so the id is bound a second time. For id 5
                // the statement becomes SET id = 5, ... WHERE id = 5, changing the row in place
                // without moving its key. An id that is not in the table updates no row and raises
                // no error.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getId());
                }
            }
        };
        // Same SQL as the delete adapter, but keyed by a raw int instead of an entity.
        this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tablefilepathsExpense WHERE id = ?";
                return _query;
            }
        };
        // No WHERE clause, so executing it clears every row of the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tablefilepathsExpense";
                return _query;
            }
        };
    }

    @Override
    public void insertpaths(TodoEntityExpense todo) {
        // Checks that the calling context may run blocking work on this database before the
        // transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTodoEntityExpense.insert(todo);
            // Marks the transaction for commit only after insert has returned; if insert throws on
            // an id conflict, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed on both success and
            // failure.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(TodoEntityExpense... todo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities of the varargs array are written in one transaction, so a failure on
            // any of them leaves none stored. An empty array writes nothing and commits.
            __insertionAdapterOfTodoEntityExpense_1.insert(todo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletepaths(TodoEntityExpense todo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle deletes the one row matching the entity's id; the affected-row count it
            // produces is not passed on to the caller.
            __deletionAdapterOfTodoEntityExpense.handle(todo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateTodo(TodoEntityExpense... todo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity in the array, all within this single
            // transaction.
            __updateAdapterOfTodoEntityExpense.handleMultiple(todo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNoteById(int noteId) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It must be handed back with release, which the
        // outer finally does even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
        int _argIndex = 1;
        // noteId fills the single placeholder; an id that matches no row deletes nothing and
        // raises no error.
        _stmt.bindLong(_argIndex, noteId);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count from executeUpdateDelete is discarded, so callers cannot
                // tell whether a row was removed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteNoteById.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, execute, release pattern as deleteNoteById, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<TodoEntityExpense> getAll() {
        final String _sql = "SELECT * FROM tablefilepathsExpense";
        // Zero arguments because the query has no placeholders. The query object is pooled and
        // must be released, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal and returns a cursor positioned before the
        // first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTxtGoalNameData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalName");
            final int _cursorIndexOfTextGoalAmountData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAmount");
            final int _cursorIndexOfGoalTypeData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalType");
            final int _cursorIndexOfGoalRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goalRemainingAmount");
            final int _cursorIndexOfGoalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "goalNote");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            final List<TodoEntityExpense> _result = new ArrayList<TodoEntityExpense>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TodoEntityExpense _item;
                final Integer _tmpId;
                // Each column is tested for SQL NULL first, so null stays null instead of
                // depending on what getInt or getString return for a NULL value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTxt_GoalNameData;
                if (_cursor.isNull(_cursorIndexOfTxtGoalNameData)) {
                    _tmpTxt_GoalNameData = null;
                } else {
                    _tmpTxt_GoalNameData = _cursor.getString(_cursorIndexOfTxtGoalNameData);
                }
                final String _tmpTextGoalAmountData;
                if (_cursor.isNull(_cursorIndexOfTextGoalAmountData)) {
                    _tmpTextGoalAmountData = null;
                } else {
                    _tmpTextGoalAmountData = _cursor.getString(_cursorIndexOfTextGoalAmountData);
                }
                final String _tmpGoalTypeData;
                if (_cursor.isNull(_cursorIndexOfGoalTypeData)) {
                    _tmpGoalTypeData = null;
                } else {
                    _tmpGoalTypeData = _cursor.getString(_cursorIndexOfGoalTypeData);
                }
                final String _tmpGoalRemainingAmount;
                if (_cursor.isNull(_cursorIndexOfGoalRemainingAmount)) {
                    _tmpGoalRemainingAmount = null;
                } else {
                    _tmpGoalRemainingAmount = _cursor.getString(_cursorIndexOfGoalRemainingAmount);
                }
                final String _tmpGoalNote;
                if (_cursor.isNull(_cursorIndexOfGoalNote)) {
                    _tmpGoalNote = null;
                } else {
                    _tmpGoalNote = _cursor.getString(_cursorIndexOfGoalNote);
                }
                // Values are passed in the entity constructor's parameter order: id, name, amount,
                // type, remaining amount, note.
                _item = new TodoEntityExpense(_tmpId,_tmpTxt_GoalNameData,_tmpTextGoalAmountData,_tmpGoalTypeData,_tmpGoalRemainingAmount,_tmpGoalNote);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed whether the mapping finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TodoEntityExpense findByTitle(String title) {
        // The title is bound as given with no wildcards added, so without % or _ in it this
        // matches names equal to it, ignoring ASCII letter case under SQLite's default LIKE.
        final String _sql = "SELECT * FROM tablefilepathsExpense WHERE goalName LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null title binds NULL; goalName LIKE NULL is never true, so the method then returns
        // null.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTxtGoalNameData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalName");
            final int _cursorIndexOfTextGoalAmountData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalAmount");
            final int _cursorIndexOfGoalTypeData = CursorUtil.getColumnIndexOrThrow(_cursor, "goalType");
            final int _cursorIndexOfGoalRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "goalRemainingAmount");
            final int _cursorIndexOfGoalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "goalNote");
            final TodoEntityExpense _result;
            // Only the first matching row is read. With several matches and no ORDER BY, which row
            // comes first is not fixed; with no match the result is null.
            if(_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTxt_GoalNameData;
                if (_cursor.isNull(_cursorIndexOfTxtGoalNameData)) {
                    _tmpTxt_GoalNameData = null;
                } else {
                    _tmpTxt_GoalNameData = _cursor.getString(_cursorIndexOfTxtGoalNameData);
                }
                final String _tmpTextGoalAmountData;
                if (_cursor.isNull(_cursorIndexOfTextGoalAmountData)) {
                    _tmpTextGoalAmountData = null;
                } else {
                    _tmpTextGoalAmountData = _cursor.getString(_cursorIndexOfTextGoalAmountData);
                }
                final String _tmpGoalTypeData;
                if (_cursor.isNull(_cursorIndexOfGoalTypeData)) {
                    _tmpGoalTypeData = null;
                } else {
                    _tmpGoalTypeData = _cursor.getString(_cursorIndexOfGoalTypeData);
                }
                final String _tmpGoalRemainingAmount;
                if (_cursor.isNull(_cursorIndexOfGoalRemainingAmount)) {
                    _tmpGoalRemainingAmount = null;
                } else {
                    _tmpGoalRemainingAmount = _cursor.getString(_cursorIndexOfGoalRemainingAmount);
                }
                final String _tmpGoalNote;
                if (_cursor.isNull(_cursorIndexOfGoalNote)) {
                    _tmpGoalNote = null;
                } else {
                    _tmpGoalNote = _cursor.getString(_cursorIndexOfGoalNote);
                }
                _result = new TodoEntityExpense(_tmpId,_tmpTxt_GoalNameData,_tmpTextGoalAmountData,_tmpGoalTypeData,_tmpGoalRemainingAmount,_tmpGoalNote);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps straight to a String or Integer with no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
