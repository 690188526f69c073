/*
 * Adapts a list of SpinnerMode entries for a Spinner. The closed spinner uses the
 * CustomSpinnerLayout row, and each row of the open list uses the dropdown layout with a tick.
 * updateData swaps the list, and the spinner is then told to redraw.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elneren.main.data.models.SpinnerMode
import com.elneren.main.databinding.CustomDropdownLayoutBinding
import com.elneren.main.databinding.CustomSpinnerLayoutBinding

/**
 * The theme screen's font spinner: each font name is drawn in its own typeface, and the open list
 * ticks the selected one.
 */
class CustomSpinnerAdapter(context: Context, private var list: ArrayList<SpinnerMode>) :
    BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is not reused, so each call inflates a fresh row.
        val binding = CustomSpinnerLayoutBinding.inflate(inflater, parent, false)
        binding.text1.text = list[position].fontName
        binding.text1.typeface = list[position].fontTypeface
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = CustomDropdownLayoutBinding.inflate(inflater, parent, false)
        binding.text1.text = list[position].fontName
        binding.text1.typeface = list[position].fontTypeface
        // INVISIBLE rather than GONE keeps the tick's space, so names in ticked and unticked rows
        // line up.
        binding.tick.visibility = if (list[position].isSelected) View.VISIBLE else View.INVISIBLE
        return binding.root
    }

    /**
     * Keeps the passed list itself. Which entry is ticked comes only from its isSelected flags,
     * which this adapter never changes.
     */
    fun updateData(list: ArrayList<SpinnerMode>) {
        this.list = list
        notifyDataSetChanged()
    }
}
