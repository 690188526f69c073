/*
 * Moves Note objects to and from note_table through Room. Writes bind a Note's nine fields to
 * positional parameters, turn the two booleans into 0 or 1, and turn the image and check lists
 * into text through the two converter fields. Reads find each column by name and rebuild a Note.
 * insertNote, insertAllNotes, getAll and getNoteById take a Continuation and run on Room's
 * executors through CoroutinesRoom. updateNote, moveToTrash, restoreNote and deleteNoteById block
 * the calling thread inside their own transaction, and the last three reuse a
 * SharedSQLiteStatement that must be released after each call.
 */
package com.elneren.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elneren.database.converters.CheckListTypeConverter;
import com.elneren.database.entity.Note;
import com.elneren.database.model.CheckListItem;
import com.elneren.main.data.models.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
    // Every adapter and statement below is bound to this database, and every write here goes
    // through its transaction methods.
    private final RoomDatabase __db;

    /**
     * INSERT OR IGNORE, used by insertNote.
     */
    private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

    /**
     * image_list is stored as the comma-joined text of Converters; check_list as Gson JSON.
     */
    private final Converters __converters = new Converters();

    // Converts the check list in both directions. A null result binds NULL, which check_list, the
    // only nullable text column, accepts.
    private final CheckListTypeConverter __checkListTypeConverter = new CheckListTypeConverter();

    /**
     * INSERT OR REPLACE, used by insertAllNotes.
     */
    private final EntityInsertionAdapter<Note> __insertionAdapterOfNote_1;

    // UPDATE OR ABORT keyed on uid. updateNote runs it once per note through handleMultiple.
    private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

    // A SharedSQLiteStatement compiles its SQL once and hands out the cached statement while no
    // one else holds it. acquire and release must be paired, which each method's finally block
    // does.
    private final SharedSQLiteStatement __preparedStmtOfMoveToTrash;

    // Same SQL as the trash statement but a separate instance, so moveToTrash and restoreNote each
    // keep their own cached statement.
    private final SharedSQLiteStatement __preparedStmtOfRestoreNote;

    // Deletes by uid, used only by deleteNoteById.
    private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

    public NoteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds a Note in column order. The same nine-position binding is repeated in the REPLACE
        // and UPDATE adapters below, so a change to Note's columns must be made in all three.
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind positions 1 to 9 in bind() below.
                return "INSERT OR IGNORE INTO `note_table` (`uid`,`type`,`note_title`,`note_content`,`date`,`has_image`,`image_list`,`is_trashed`,`check_list`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                // A null id binds NULL, so SQLite assigns the next uid.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Each String field binds NULL when null. type, note_title, note_content and date
                // are NOT NULL columns, so in that case SQLite applies the statement's conflict
                // clause and does not store the row as given.
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getNoteTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNoteTitle());
                }
                if (value.getNoteContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNoteContent());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                // has_image is NOT NULL, and the primitive flag is always bound as 1 or 0, never
                // NULL.
                final int _tmp = value.getHasImage() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // Converters.fromList produces the stored text of the image list. A null result
                // binds NULL.
                final String _tmp_1 = __converters.fromList(value.getImageList());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final int _tmp_2 = value.isTrashed() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                // A null result binds NULL, which check_list accepts.
                final String _tmp_3 = __checkListTypeConverter.fromCheckList(value.getCheckList());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
            }
        };
        // Its bind matches the IGNORE adapter and only the conflict clause differs. A note whose
        // uid already exists replaces the stored row instead of being skipped.
        this.__insertionAdapterOfNote_1 = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `note_table` (`uid`,`type`,`note_title`,`note_content`,`date`,`has_image`,`image_list`,`is_trashed`,`check_list`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getNoteTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNoteTitle());
                }
                if (value.getNoteContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNoteContent());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                final int _tmp = value.getHasImage() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final String _tmp_1 = __converters.fromList(value.getImageList());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final int _tmp_2 = value.isTrashed() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final String _tmp_3 = __checkListTypeConverter.fromCheckList(value.getCheckList());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
            }
        };
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // The uid is bound at position 1 in the SET list and again at 10 in the WHERE
                // clause. A note with a null id matches no row and changes nothing.
                return "UPDATE OR ABORT `note_table` SET `uid` = ?,`type` = ?,`note_title` = ?,`note_content` = ?,`date` = ?,`has_image` = ?,`image_list` = ?,`is_trashed` = ?,`check_list` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getNoteTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNoteTitle());
                }
                if (value.getNoteContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNoteContent());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                final int _tmp = value.getHasImage() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final String _tmp_1 = __converters.fromList(value.getImageList());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final int _tmp_2 = value.isTrashed() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final String _tmp_3 = __checkListTypeConverter.fromCheckList(value.getCheckList());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                // Position 10 repeats the id for the WHERE clause. For example, a note with id 7
                // binds 7 at positions 1 and 10, rewriting row 7 in place.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
        // moveToTrash binds status into is_trashed and id into uid. The flag comes from the caller
        // and is not fixed to 1.
        this.__preparedStmtOfMoveToTrash = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE note_table SET is_trashed = ? WHERE uid = ?";
                return _query;
            }
        };
        // Same statement text as moveToTrash, so the two methods differ only in which cached
        // statement they use.
        this.__preparedStmtOfRestoreNote = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE note_table SET is_trashed = ? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM note_table WHERE uid = ?";
                return _query;
            }
        };
    }

    /**
     * Runs on Room's transaction executor and resumes the caller when the insert has committed.
     */
    @Override
    public Object insertNote(final Note note, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A uid conflict is skipped by OR IGNORE without an error, so the transaction
                // still commits and the caller resumes normally.
                __db.beginTransaction();
                try {
                    // insert acquires the adapter's cached statement, binds the note, executes it
                    // and releases the statement.
                    __insertionAdapterOfNote.insert(note);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAllNotes(final List<Note> noteList, final Continuation<? super Unit> continuation) {
        // true selects the transaction executor, the same path as insertNote.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // One transaction for the whole list: a failure on any note rolls all back.
                    __insertionAdapterOfNote_1.insert(noteList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void updateNote(final Note... note) {
        // Fails fast when the caller is inside a suspending Room transaction on another thread,
        // where this blocking write could not join that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once per note and sums the changed rows; the count is dropped here.
            // All notes share one transaction, so a failing note rolls back the earlier ones. An
            // empty array commits an empty transaction.
            __updateAdapterOfNote.handleMultiple(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void moveToTrash(final int id, final boolean status) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the cached
        // statement is freed even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMoveToTrash.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type: true is stored as 1, false as 0.
        final int _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // id goes to position 2, the uid in WHERE. For example, moveToTrash(5, true) sets
        // is_trashed = 1 for uid 5, and no row changes if 5 is absent.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The changed-row count, 0 or 1 because uid is the key, is discarded, so a missing
            // note goes unnoticed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMoveToTrash.release(_stmt);
        }
    }

    @Override
    public void restoreNote(final int id, final boolean status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreNote.acquire();
        int _argIndex = 1;
        // restoreNote(5, false) sets is_trashed = 0 for uid 5. Passing true would mark the note
        // trashed, since the SQL matches moveToTrash's.
        final int _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRestoreNote.release(_stmt);
        }
    }

    @Override
    public void deleteNoteById(final int noteId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
        int _argIndex = 1;
        // noteId binds to uid in the WHERE clause.
        _stmt.bindLong(_argIndex, noteId);
        __db.beginTransaction();
        try {
            // Removes at most one row. An absent id changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNoteById.release(_stmt);
        }
    }

    /**
     * The query runs on Room's query executor; the cursor and the pooled statement are released
     * there, after the rows are read. Cancelling the caller's coroutine cancels the query.
     */
    @Override
    public Object getAll(final Continuation<? super List<Note>> continuation) {
        final String _sql = "SELECT * FROM note_table";
        // Takes a query object from Room's shared pool, sized here for zero arguments. The finally
        // block below must return it with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note>>() {
            @Override
            public List<Note> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved by name once, before the loop, so the column order of
                    // SELECT * does not matter. A missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
                    final int _cursorIndexOfNoteContent = CursorUtil.getColumnIndexOrThrow(_cursor, "note_content");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image");
                    final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
                    final int _cursorIndexOfIsTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trashed");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "check_list");
                    // getCount presizes the list. An empty table gives an empty list, never null.
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Note _item;
                        final Integer _tmpId;
                        // Each nullable column is checked with isNull first, so a stored NULL
                        // becomes null rather than the 0 that getInt would return.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpNoteTitle;
                        if (_cursor.isNull(_cursorIndexOfNoteTitle)) {
                            _tmpNoteTitle = null;
                        } else {
                            _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
                        }
                        final String _tmpNoteContent;
                        if (_cursor.isNull(_cursorIndexOfNoteContent)) {
                            _tmpNoteContent = null;
                        } else {
                            _tmpNoteContent = _cursor.getString(_cursorIndexOfNoteContent);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        // has_image and is_trashed are NOT NULL and are read without an isNull
                        // check. Any non-zero value counts as true.
                        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
                        _tmpHasImage = _tmp != 0;
                        final List<String> _tmpImageList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImageList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImageList);
                        }
                        // Converters.toList turns the stored text back into the image list, the
                        // reverse of fromList in bind.
                        _tmpImageList = __converters.toList(_tmp_1);
                        final boolean _tmpIsTrashed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrashed);
                        _tmpIsTrashed = _tmp_2 != 0;
                        final List<CheckListItem> _tmpCheckList;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCheckList)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCheckList);
                        }
                        // A NULL check_list reaches toCheckList as null.
                        _tmpCheckList = __checkListTypeConverter.toCheckList(_tmp_3);
                        _item = new Note(_tmpId,_tmpType,_tmpNoteTitle,_tmpNoteContent,_tmpDate,_tmpHasImage,_tmpImageList,_tmpIsTrashed,_tmpCheckList);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNoteById(final int noteId, final Continuation<? super Note> continuation) {
        final String _sql = "SELECT * FROM note_table WHERE uid = ?";
        // Pooled query sized for one argument, the uid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // noteId binds to uid, so getNoteById(3) reads only the row whose uid is 3.
        _statement.bindLong(_argIndex, noteId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Note>() {
            @Override
            public Note call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
                    final int _cursorIndexOfNoteContent = CursorUtil.getColumnIndexOrThrow(_cursor, "note_content");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image");
                    final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
                    final int _cursorIndexOfIsTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trashed");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "check_list");
                    final Note _result;
                    // uid is the primary key, so at most one row matches; none gives null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpNoteTitle;
                        if (_cursor.isNull(_cursorIndexOfNoteTitle)) {
                            _tmpNoteTitle = null;
                        } else {
                            _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
                        }
                        final String _tmpNoteContent;
                        if (_cursor.isNull(_cursorIndexOfNoteContent)) {
                            _tmpNoteContent = null;
                        } else {
                            _tmpNoteContent = _cursor.getString(_cursorIndexOfNoteContent);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final boolean _tmpHasImage;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
                        _tmpHasImage = _tmp != 0;
                        final List<String> _tmpImageList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImageList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImageList);
                        }
                        _tmpImageList = __converters.toList(_tmp_1);
                        final boolean _tmpIsTrashed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrashed);
                        _tmpIsTrashed = _tmp_2 != 0;
                        final List<CheckListItem> _tmpCheckList;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCheckList)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfCheckList);
                        }
                        _tmpCheckList = __checkListTypeConverter.toCheckList(_tmp_3);
                        _result = new Note(_tmpId,_tmpType,_tmpNoteTitle,_tmpNoteContent,_tmpDate,_tmpHasImage,_tmpImageList,_tmpIsTrashed,_tmpCheckList);
                    } else {
                        // No matching uid: the continuation resumes with null instead of an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty: Converters and CheckListTypeConverter are built here with new, not provided through
     * the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
