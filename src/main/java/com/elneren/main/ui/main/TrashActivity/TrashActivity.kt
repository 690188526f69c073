/*
 * Shows trashed notes in a list and lets the user restore them or delete them for good, either by
 * swiping a row or through callbacks from the adapter. On each resume a new presenter reads the
 * notes from the database and calls back showAllData, which keeps only the trashed ones, turns
 * each into a NoteModel and refreshes the adapter and the empty-trash view. noteDataList is shared
 * with the adapter, and the delete and restore paths remove rows from it by position. They also
 * ask the presenter to change the main database and, when the backup file exists on external
 * storage, the backup database. Every permanent delete waits for a confirm dialog first.
 */
package com.elneren.main.ui.main.TrashActivity

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity.TrashContract
import com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity.TrashPresenter
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.adapter.TrashAdapter
import com.elneren.main.data.dialogs.PermanentDeleteDialog
import com.elneren.main.data.interfaces.TrashListeners
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.ActivityTrashBinding
import com.elneren.main.ui.base.BaseActivity
import java.io.File

class TrashActivity : BaseActivity<ActivityTrashBinding>(), TrashContract.View,
    TrashListeners {
    var adapter: TrashAdapter? = null
    var presenter: TrashPresenter? = null
    /**
     * The adapter is given this same list, which is changed in place; positions from swipes and
     * adapter callbacks index into it, so it must keep the adapter's row order.
     */
    private var noteDataList: ArrayList<NoteModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A swipe in either direction starts a permanent delete; the drag flags are zero, so rows
        // cannot be reordered.
        val itemTouchHelper = object :
            ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
            ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is read when the swipe happens and used later by both dialog
                // buttons.
                val position = viewHolder.adapterPosition
                PermanentDeleteDialog(this@TrashActivity, {
                    // onDeleteNote swallows its own errors, so comparing sizes shows whether the
                    // row really left: for example, 3 before and 2 after shows the toast, while 3
                    // and 3 redraws the swiped row back into place.
                    val sizeBefore = noteDataList.size
                    onDeleteNote(position)
                    if (noteDataList.size < sizeBefore) {
                        Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
                    } else binding.trashRecyclerView.adapter?.notifyItemChanged(position)
                }, {
                    // On cancel, the swiped-away row is redrawn so it does not stay blank.
                    binding.trashRecyclerView.adapter?.notifyItemChanged(position)
                }).show()
            }

        }
        val itemTouchHelper2 = ItemTouchHelper(itemTouchHelper)
        itemTouchHelper2.attachToRecyclerView(binding.trashRecyclerView)
        binding.trashRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        adapter = TrashAdapter(applicationContext, noteDataList, this)
        binding.trashRecyclerView.adapter = adapter
        // The list is still empty here because data only arrives after onResume, so the empty view
        // shows until showAllData runs.
        if (noteDataList.size > 0) {
            binding.emptyTrash.beGone()
        } else binding.emptyTrash.beVisible()
        setSetting(binding)
        with(binding) {
            toolbar.backArrow.setOnClickListener {
                singleClick {
                    onBackPressed()
                }
            }
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater): ActivityTrashBinding {
        return ActivityTrashBinding.inflate(layoutInflater)
    }

    override fun showAllData(note_list: List<Note>) {
        // The list and the views are changed on the main thread, whatever thread the presenter
        // calls back from.
        runOnUiThread {
            noteDataList.clear()
            for (i in note_list) {
                if (i.isTrashed) {
                    // The date must split on "/" into at least three parts, which fill the last
                    // three NoteModel fields; fewer parts, or a null id, throws here uncaught.
                    val list = i.date.split("/")
                    val moveData =
                        NoteModel(
                            i.id!!,
                            i.type,
                            i.noteTitle,
                            i.noteContent,
                            i.imageList,
                            i.checkList,
                            list[0],
                            list[1],
                            list[2]
                        )
                    noteDataList.add(moveData)
                }
            }
            adapter?.updateUsers(noteDataList)
            if (noteDataList.size > 0) {
                binding.emptyTrash.beGone()
            } else binding.emptyTrash.beVisible()
        }
    }

    /**
     * Each call replaces the presenter field with a new one and asserts that the database instance
     * is not null.
     */
    private fun fetchNoteList() {
        val notesDb = MaxDatabase.getInstance(applicationContext)
        presenter = TrashPresenter(this)
        presenter!!.getAllDatFromDatabase(notesDb!!)
        Log.d("hello", "dd")
    }

    /**
     * Reloading on every resume refreshes the list when the user comes back from another screen.
     */
    override fun onResume() {
        super.onResume()
        fetchNoteList()
    }

    fun onDeleteNote(positon: Int) {

        // Any failure below, such as a bad position or a null id, is only printed. The steps
        // after it are skipped; the row leaves the list only once the database delete is made.
        try {
            val noteData = noteDataList[positon]

            // Delete note from db
            val notesDb = MaxDatabase.getInstance(applicationContext)
            presenter = TrashPresenter(this)
            presenter!!.deleteNoteFromDatabase(notesDb!!, noteData.id!!)
            // The row is removed only if deleteNoteFromDatabase returned without throwing.
            noteDataList.removeAt(positon)
            adapter?.notifyDataSetChanged()
            // Delete note from backup db
            val path = Environment.getExternalStorageDirectory().toString()
            val file = File(path + "/Maximus/BackupDiary/backup-diary-database")
            // The backup database is touched only when its file already exists.
            if (file.exists()) {

                val backupDb = MaxDatabase.DatabaseBuilder.getBackupInstance(
                    applicationContext,
                    file
                )
                presenter?.deleteNoteFromBackupDatabase(backupDb, noteData.id)
            }

            val imgFolder = File(path + "/Maximus/Diary/")
            if (imgFolder.isDirectory) {
                // The note's files are deleted only when the folder exists as a directory; each
                // failure is ignored so that the remaining files are still tried.
                for (i in noteData.addressList.orEmpty()) {
                    try {
                        if (File(i).exists()) File(i).delete()
                    } catch (_: Exception) {
                    }
                }
            }
            if (noteDataList.size > 0) {
                binding.emptyTrash.beInVisible()
            } else binding.emptyTrash.beVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * There is no try here: a bad position throws from removeAt before either database is changed.
     * The row leaves the list first, then the presenter restores the note.
     */
    private fun restoreNote(id: Int, position: Int) {
        noteDataList.removeAt(position)
        adapter?.notifyItemRemoved(position)
        adapter?.notifyDataSetChanged()

        // Restore note in db
        val notesDb = MaxDatabase.getInstance(applicationContext)
        presenter = TrashPresenter(this)
        presenter!!.restoreNote(notesDb!!, id)
        // Restore note in backup db
        val path = Environment.getExternalStorageDirectory().toString()
        val file = File(path + "/Maximus/BackupDiary/backup-diary-database")
        if (file.exists()) {

            val backupDb = MaxDatabase.DatabaseBuilder.getBackupInstance(
                applicationContext,
                file
            )
            presenter?.restoreNoteInBackup(backupDb, id)
        }
        if (noteDataList.size > 0) {
            binding.emptyTrash.beInVisible()
        } else binding.emptyTrash.beVisible()

    }

    /**
     * Applies the saved background colour to the root view and the status bar, sets the title and
     * adds a divider; it is called once from onCreate, and a second call would add a second
     * divider.
     */
    private fun setSetting(binding: ActivityTrashBinding) {
        val sharedPref = SharedPref(this)
        val theme = sharedPref.bgColor

        binding.root.setBackgroundColor(theme)

        with(binding) {
            toolbar.activityTitle.text = getString(R.string.trash)
        }
        window.statusBarColor = theme
        binding.trashRecyclerView.addItemDecoration(
            DividerItemDecoration(
                applicationContext,
                DividerItemDecoration.VERTICAL
            )
        )


    }

    /**
     * Delete requests from the adapter use the same dialog, but with no toast and no redraw on
     * cancel.
     */
    override fun deleteNoteListener(position: Int) {
        PermanentDeleteDialog(this, {
            onDeleteNote(position)
        }, {}).show()
    }

    /**
     * Restore runs at once, without a confirm dialog.
     */
    override fun restoreNoteListener(id: Int, position: Int) {
        restoreNote(id, position)
    }
}
