// Stands in for the view accessors that the Kotlin Android Extensions plugin generated from
// layout to_do_item for a View receiver (kotlinx.android.synthetic ... .view.*); the plugin does
// not exist for Kotlin 2.
package kotlinx.android.synthetic.main.to_do_item.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.elneren.main.R

val View.checkbox get() = findViewById<CheckBox>(R.id.checkbox)
val View.et_text get() = findViewById<EditText>(R.id.et_text)
