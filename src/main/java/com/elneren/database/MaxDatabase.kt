/*
 * Defines the app's Room database of notes and expense rows. It is reached through a lazily built,
 * process-wide singleton, and a separate cached database can be opened from a backup file.
 * buildRoomDB registers four migrations that bring a stored schema at version 1, 2, 36 or 37 up to
 * 38. Every migration from 2 onward creates any missing table, reads note_table's current columns
 * and adds each checked column that is absent, so it works on a table in an unknown earlier shape.
 */
package com.elneren.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.myapplication.database.TodoDaoExpense
import com.example.myapplication.database.TodoEntityExpense
import com.elneren.database.converters.CheckListTypeConverter
import com.elneren.database.dao.NoteDao
import com.elneren.database.entity.Note
import com.elneren.main.data.models.Converters
import java.io.File

/**
 * Version 38 is where every registered migration chain must end. Room applies the two converter
 * classes to fields that SQLite cannot store directly.
 */
@Database(entities = [Note::class, TodoEntityExpense::class], version = 38, exportSchema = false)
@TypeConverters(CheckListTypeConverter::class, Converters::class)
abstract class MaxDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of both DAO accessors. Callers get DAOs through an instance from
     * getInstance or getBackupInstance.
     */
    abstract fun TodoDaoExpense(): TodoDaoExpense
    abstract fun noteDao(): NoteDao

    companion object {

        @Volatile
        private var INSTANCE: MaxDatabase? = null

        /**
         * Double-checked locking: the outer null test skips the lock once the database exists. The
         * inner test stops a thread that waited on the lock from building a second instance.
         */
        fun getInstance(context: Context): MaxDatabase {
            if (INSTANCE == null) {
                synchronized(MaxDatabase::class) {
                    if (INSTANCE == null) {
                        INSTANCE = DatabaseBuilder.buildRoomDB(context)
                    }
                }
            }
            // Non-null here because either an earlier call or the block above has assigned the
            // result of buildRoomDB.
            return INSTANCE!!
        }
    }

    object DatabaseBuilder {

        /**
         * Last backup database built; it is reused while later calls pass the same file path.
         */
        private var BACKUP_INSTANCE: MaxDatabase? = null

        /**
         * Uses the application context, so the long-lived singleton keeps no reference to a
         * shorter-lived caller context. Room matches migrations by their start and end versions,
         * not by their order in this list.
         */
        fun buildRoomDB(context: Context): MaxDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                MaxDatabase::class.java,
                "diary-database"
            ).addMigrations(
                Migration_1_2,
                Migration_2_36,
                Migration_36_38,
                Migration_37_38
            ).build()

        //For Backup
        fun getBackupInstance(context: Context, file: File): MaxDatabase {
            // Caches the backup database built for the last file given.
            if (BACKUP_INSTANCE?.openHelper?.databaseName != file.toString()) {
                // The name test above works because buildBackupRoomDB passes file.toString() as
                // the database name, which openHelper.databaseName reports back. An empty cache
                // also fails the test and leads to a build.
                synchronized(MaxDatabase::class) {
                    BACKUP_INSTANCE = buildBackupRoomDB(context, file)
                }
            }
            // Non-null because the test above either matched a cached instance or the block just
            // assigned one.
            return BACKUP_INSTANCE!!
        }

        /**
         * Opens the given path as a database of this class; unlike buildRoomDB, it registers no
         * migrations.
         */
        private fun buildBackupRoomDB(context: Context, file: File) =
            Room.databaseBuilder(
                context.applicationContext,
                MaxDatabase::class.java,
                file.toString()
            ).build()

        //Migration File 1
        private var Migration_1_2 = object : Migration(1, 2) {
            // Only creates the expense table. A version-1 database then reaches note_table through
            // Migration_2_36, the only migration starting at 2.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tablefilepathsExpense` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`goalName` TEXT NOT NULL, " +
                            "`goalAmount` TEXT NOT NULL, " +
                            "`goalType` TEXT NOT NULL, " +
                            "`goalRemainingAmount` TEXT NOT NULL, " +
                            "`goalNote` TEXT NOT NULL" +
                            ")"
                )

            }
        }

        //Migration File 2
        private val Migration_2_36 = object : Migration(2, 36) {
            // Creates both tables if missing, then patches note_table column by column. IF NOT
            // EXISTS makes each CREATE a no-op when the table is already there, as the expense
            // table is after Migration_1_2.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tablefilepathsExpense` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`goalName` TEXT NOT NULL, " +
                            "`goalAmount` TEXT NOT NULL, " +
                            "`goalType` TEXT NOT NULL, " +
                            "`goalRemainingAmount` TEXT NOT NULL, " +
                            "`goalNote` TEXT NOT NULL" +
                            ")"
                )
                // When note_table is absent it is created with every column, and the checks below
                // then add nothing. When it exists, its older shape is repaired below.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `note_table` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "`type` TEXT NOT NULL DEFAULT null," +
                            "`noteTitle` TEXT NOT NULL DEFAULT null," +
                            "`noteContent` TEXT NOT NULL DEFAULT null," +
                            "`date` TEXT NOT NULL DEFAULT null," +
                            "`hasImage` INTEGER NOT NULL DEFAULT null," +
                            "`imageList` TEXT NOT NULL DEFAULT null," +
                            "`isTrashed` INTEGER NOT NULL DEFAULT null," +
                            "`checkList` TEXT DEFAULT null" +
                            ")"
                )

                val columnsList = ArrayList<String>()
                database.query("PRAGMA table_info(`note_table`)").use { cursor ->
                    while (cursor.moveToNext()) {
                        val nameIndex = cursor.getColumnIndex("name")
                        val name = cursor.getString(nameIndex)
                        columnsList.add(name)
                    }
                }
                // Each check adds a column only when absent, since ALTER TABLE fails on a
                // duplicate column. Example: a table holding only id, noteTitle and noteContent
                // gets type, date, hasImage, imageList, isTrashed and checkList. noteTitle is
                // skipped, and id and noteContent are never checked.
                if (!columnsList.contains("type")) {
                    // SQLite requires a non-null default when adding a NOT NULL column, so rows
                    // already in the table receive that default.
                    database.execSQL("ALTER TABLE note_table ADD COLUMN type TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("noteTitle")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN noteTitle TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("date")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN date TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("hasImage")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN hasImage INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("imageList")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN imageList TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("isTrashed")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN isTrashed INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("checkList")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN checkList TEXT NOT NULL DEFAULT ''")
                }
            }
        }
        //Migration File 3
        private val Migration_36_38 = object : Migration(36, 38) {
            // Runs the same steps as Migration_2_36 for a database stored at 36, taking it
            // straight to 38. Repeating the CREATE statements and column checks keeps it correct
            // whichever earlier path built the tables.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tablefilepathsExpense` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`goalName` TEXT NOT NULL, " +
                            "`goalAmount` TEXT NOT NULL, " +
                            "`goalType` TEXT NOT NULL, " +
                            "`goalRemainingAmount` TEXT NOT NULL, " +
                            "`goalNote` TEXT NOT NULL" +
                            ")"
                )
                // Does nothing when note_table already exists; otherwise the table is created
                // complete and the checks below find every column.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `note_table` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "`type` TEXT NOT NULL DEFAULT null," +
                            "`noteTitle` TEXT NOT NULL DEFAULT null," +
                            "`noteContent` TEXT NOT NULL DEFAULT null," +
                            "`date` TEXT NOT NULL DEFAULT null," +
                            "`hasImage` INTEGER NOT NULL DEFAULT null," +
                            "`imageList` TEXT NOT NULL DEFAULT null," +
                            "`isTrashed` INTEGER NOT NULL DEFAULT null," +
                            "`checkList` TEXT DEFAULT null" +
                            ")"
                )

                val columnsList = ArrayList<String>()
                database.query("PRAGMA table_info(`note_table`)").use { cursor ->
                    while (cursor.moveToNext()) {
                        val nameIndex = cursor.getColumnIndex("name")
                        val name = cursor.getString(nameIndex)
                        columnsList.add(name)
                    }
                }
                // Any of the seven checked columns missing at version 36 is added with its
                // default, and present ones are left unchanged.
                if (!columnsList.contains("type")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN type TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("noteTitle")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN noteTitle TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("date")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN date TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("hasImage")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN hasImage INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("imageList")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN imageList TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("isTrashed")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN isTrashed INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("checkList")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN checkList TEXT NOT NULL DEFAULT ''")
                }
            }
        }
        /**
         * The only migration starting at 37, so a database stored at 37 needs it to reach 38. Its
         * body repeats Migration_36_38.
         */
        private val Migration_37_38 = object : Migration(37, 38) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tablefilepathsExpense` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`goalName` TEXT NOT NULL, " +
                            "`goalAmount` TEXT NOT NULL, " +
                            "`goalType` TEXT NOT NULL, " +
                            "`goalRemainingAmount` TEXT NOT NULL, " +
                            "`goalNote` TEXT NOT NULL" +
                            ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `note_table` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "`type` TEXT NOT NULL DEFAULT null," +
                            "`noteTitle` TEXT NOT NULL DEFAULT null," +
                            "`noteContent` TEXT NOT NULL DEFAULT null," +
                            "`date` TEXT NOT NULL DEFAULT null," +
                            "`hasImage` INTEGER NOT NULL DEFAULT null," +
                            "`imageList` TEXT NOT NULL DEFAULT null," +
                            "`isTrashed` INTEGER NOT NULL DEFAULT null," +
                            "`checkList` TEXT DEFAULT null" +
                            ")"
                )

                // Columns are read before any ALTER, so the checks compare against the table as it
                // was stored at 37.
                val columnsList = ArrayList<String>()
                database.query("PRAGMA table_info(`note_table`)").use { cursor ->
                    while (cursor.moveToNext()) {
                        val nameIndex = cursor.getColumnIndex("name")
                        val name = cursor.getString(nameIndex)
                        columnsList.add(name)
                    }
                }
                // Example: a version-37 table lacking only checkList gets that one column, and the
                // other six checks run no SQL.
                if (!columnsList.contains("type")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN type TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("noteTitle")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN noteTitle TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("date")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN date TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("hasImage")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN hasImage INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("imageList")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN imageList TEXT NOT NULL DEFAULT ''")
                }
                if (!columnsList.contains("isTrashed")) {
                    database.execSQL("ALTER TABLE note_table ADD COLUMN isTrashed INTEGER NOT NULL DEFAULT 0")
                }
                if (!columnsList.contains("checkList")) {
                    // After this last step, Room validates the schema against the entities and
                    // stores version 38.
                    database.execSQL("ALTER TABLE note_table ADD COLUMN checkList TEXT NOT NULL DEFAULT ''")
                }
            }
        }
    }

}
