/*
 * Shows a five-column grid of preset colours plus a separate default card, and stores the chosen
 * background colour in SharedPref. The colour list is built once in onCreate, before onViewCreated
 * hands it to ColorAdapter. Both the default card and the adapter callback fire
 * ColorStyleActivity.updateColorListener after a change. The isSelected image serves as the tick
 * for the default card: it is shown when the default is picked and cleared when the adapter
 * reports a choice.
 */
package com.elneren.main.ui.main.theme

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elneren.main.R
import com.elneren.main.data.adapter.ColorAdapter
import com.elneren.main.data.models.ColorModel
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.FragmentChooseColorBinding

class ChooseColorFragment : Fragment() {
    lateinit var binding: FragmentChooseColorBinding
    private val PREF_NAME = "password"
    private var PRIVATE_MODE = 0

    /**
     * Filled in onCreate with 25 hex strings, 10 and then 15. The same list object is passed to
     * every ColorAdapter created here, so the isSelected flags cleared by the default card are
     * exactly what the new adapter receives.
     */
    val  colorList = ArrayList<ColorModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colorList.add(ColorModel("#f1f5fe"))
        colorList.add(ColorModel("#af7b3c"))
        colorList.add(ColorModel("#96EA9F"))
        colorList.add(ColorModel("#94CAEC"))
        colorList.add(ColorModel("#A496EB"))
        colorList.add(ColorModel("#DE94ED"))
        colorList.add(ColorModel("#BD5754"))
        colorList.add(ColorModel("#FFDE59"))
        colorList.add(ColorModel("#7FDA57"))
        colorList.add(ColorModel("#2088E7"))

        colorList.add(ColorModel("#ff3333"))
        colorList.add(ColorModel("#5CE1E6"))
        colorList.add(ColorModel("#08929F"))
        colorList.add(ColorModel("#7A5353"))
        colorList.add(ColorModel("#8B6F64"))
        colorList.add(ColorModel("#637E90"))
        colorList.add(ColorModel("#A6A6A6"))
        colorList.add(ColorModel("#4DB053"))
        colorList.add(ColorModel("#19FFFF"))
        colorList.add(ColorModel("#6D68A5"))
        colorList.add(ColorModel("#F16192"))
        colorList.add(ColorModel("#D8A21B"))
        colorList.add(ColorModel("#FFACA6"))
        colorList.add(ColorModel("#494949"))
        colorList.add(ColorModel("#FE60CE"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentChooseColorBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n", "CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picking the default stores its colour, notifies the activity, shows the tick, then
        // clears every item's isSelected flag and installs a fresh adapter so that no grid cell
        // stays marked.
        binding.defaultColorCard.setOnClickListener {
            SharedPref(requireContext()).bgColor = Color.parseColor("#F52C84")
            ColorStyleActivity.updateColorListener?.invoke()
            binding.isSelected.setImageResource(R.drawable.color_selected)

            for (item in colorList) {
                item.isSelected = false
            }
            binding.recyclerView.adapter =
                ColorAdapter(requireContext(), colorList) {
                    binding.isSelected.setImageDrawable(null)
                    ColorStyleActivity.updateColorListener?.invoke()
                }

        }


        // Each time the view is created, the tick is shown only when the stored colour equals
        // colorPrimary. Any other stored value leaves the default card unmarked.
        if (SharedPref(requireContext()).bgColor == ContextCompat.getColor(requireContext(), R.color.colorPrimary)) {
            binding  .isSelected.setImageResource(R.drawable.color_selected)
        }else {
            binding.isSelected.setImageDrawable(null)
        }


        // 25 colours in 5 columns give 5 rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.hasFixedSize()
        // Whenever the adapter invokes this callback, the default tick is cleared and the activity
        // listener is fired. The colour value itself is not written in this lambda.
        binding.recyclerView.adapter =
            ColorAdapter(requireContext(), colorList) {
                binding.isSelected.setImageDrawable(null)
                ColorStyleActivity.updateColorListener?.invoke()
            }


    }



}
