// Stands in for the view accessors that the Kotlin Android Extensions plugin generated from
// layout activity_check_list (kotlinx.android.synthetic); the plugin does not exist for Kotlin 2.
package kotlinx.android.synthetic.main.activity_check_list

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Each accessor is a getter, so every read runs findViewById again. Reads only find views after
 * setContentView has loaded a layout holding the ID.
 */
val Activity.back_button get() = findViewById<ImageView>(R.id.back_button)
/**
 * The type argument is a cast. A view of another class under this ID throws ClassCastException
 * when read, and a missing ID yields null, which fails only where it is used.
 */
val Activity.check_list_recycler_view get() = findViewById<RecyclerView>(R.id.check_list_recycler_view)
val Activity.check_list_root get() = findViewById<ConstraintLayout>(R.id.check_list_root)
/**
 * constloademail_checklist and loading_root are both looked up as ConstraintLayout.
 */
val Activity.constloademail_checklist get() = findViewById<ConstraintLayout>(R.id.constloademail_checklist)
val Activity.date_picker get() = findViewById<TextView>(R.id.date_picker)
val Activity.loading_root get() = findViewById<ConstraintLayout>(R.id.loading_root)
val Activity.menu_button get() = findViewById<ImageView>(R.id.menu_button)
val Activity.reminder_btn get() = findViewById<ImageView>(R.id.reminder_btn)
val Activity.save_fab get() = findViewById<FloatingActionButton>(R.id.save_fab)
val Activity.title_input get() = findViewById<EditText>(R.id.title_input)
