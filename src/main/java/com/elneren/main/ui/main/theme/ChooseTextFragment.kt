/*
 * Lets the user pick one of seven fonts and a text size, previews both on a sample text, and saves
 * them when applied. onViewCreated reads the saved font and size from SharedPref. It wires each
 * font chip, the zoom buttons and the seekbar to update the preview, then replays a click on the
 * chip for the saved font. Most of these changes set the apply label back to "Apply". Tapping the
 * apply card while it reads "Apply" stores the choice, calls setMyTheme and switches the label to
 * "Applied".
 */
package com.elneren.main.ui.main.theme

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.elneren.main.data.enums.TextTypeFace
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.setMyTheme
import com.elneren.main.databinding.FragmentChooseTextBinding
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class ChooseTextFragment : Fragment() {
    lateinit var binding: FragmentChooseTextBinding
    /**
     * Holds the TextTypeFace.toString() name of the chosen font. The apply card saves this name
     * and matches it against the same strings to pick the setMyTheme name. It is assigned in
     * onViewCreated before any listener can read it.
     */
    lateinit var selectedTypeFace : String
    /**
     * Preview size as passed to TextView.textSize; the zoom buttons keep it between 13 and 30.
     */
    var selectedSize = 13f
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentChooseTextBinding.inflate(layoutInflater)
        return binding.root
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from the saved values, so tapping Apply without changing anything stores the same
        // font again.
        selectedTypeFace = SharedPref(requireContext()).typeFace
        selectedSize = SharedPref(requireContext()).textSize.toFloat()
        binding.apply {
            seekbar.setProgress(selectedSize)
            applyCard.setCardBackgroundColor(SharedPref(requireContext()).bgColor)
            seekbar.thumbColor(SharedPref(requireContext()).bgColor)
            // Every chip listener follows the same steps: reset all outlines, outline this chip in
            // the saved background colour, record its TextTypeFace name, load its font into the
            // preview and re-enable the apply label. Adding a font needs a new chip listener here
            // plus matching branches at the restore and apply steps below.
            chip.setOnClickListener {
                clearAllSelections(this)
                chip.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.ROBOTO_REGULAR.toString()

                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/roboto_regular.ttf")
                currentText.typeface = Ptypeface

                applyText.text = "Apply"
            }
            chipBold.setOnClickListener {
                clearAllSelections(this)
                chipBold.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.ROBOTO_BOLD.toString()

                val Ptypeface = Typeface.create("roboto_medium.ttf", Typeface.BOLD)
                currentText.typeface = Ptypeface
                applyText.text = "Apply"
            }
            chipAbhaya.setOnClickListener {
                clearAllSelections(this)
                chipAbhaya.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.ABHAYAL.toString()

                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/abhayalibre_regular.ttf")
                currentText.typeface = Ptypeface

                applyText.text = "Apply"
            }
            chipKaushan.setOnClickListener {
                clearAllSelections(this)
                chipKaushan.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.KAUSHAN.toString()
                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/kaushan.otf")
                currentText.typeface = Ptypeface
                applyText.text = "Apply"

            }
            chipGreatVibes.setOnClickListener {
                clearAllSelections(this)
                chipGreatVibes.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.GREAT_VIBES.toString()

                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/great_vibes.otf")
                currentText.typeface = Ptypeface
                applyText.text = "Apply"

            }
            chipAgua.setOnClickListener {
                clearAllSelections(this)
                chipAgua.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.AGUA.toString()

                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/aguafina_script.ttf")
                currentText.typeface = Ptypeface
                applyText.text = "Apply"
            }
            chipAref.setOnClickListener {
                clearAllSelections(this)
                chipAref.setChipStrokeColor(ColorStateList.valueOf(SharedPref(requireContext()).bgColor))
                selectedTypeFace = TextTypeFace.AREF.toString()

                val Ptypeface = Typeface.createFromAsset(requireActivity().assets,"fonts/aref_ruqaa.ttf")
                currentText.typeface = Ptypeface
                applyText.text = "Apply"
            }
            // Replays a click on the chip for the saved font, so its outline and preview font are
            // restored through the same listener; this also sets the label to "Apply". A saved
            // name that matches no branch clicks nothing, leaving the outlines and preview font as
            // the layout set them while selectedTypeFace keeps that name.
            when(SharedPref(requireContext()).typeFace){
                TextTypeFace.ROBOTO_REGULAR.toString() -> chip.performClick()
                TextTypeFace.ROBOTO_BOLD.toString() -> chipBold.performClick()
                TextTypeFace.ABHAYAL.toString() -> chipAbhaya.performClick()
                TextTypeFace.KAUSHAN.toString() -> chipKaushan.performClick()
                TextTypeFace.GREAT_VIBES.toString() -> chipGreatVibes.performClick()
                TextTypeFace.AGUA.toString() -> chipAgua.performClick()
                TextTypeFace.AREF.toString() -> chipAref.performClick()
            }
            selectedSize = SharedPref(requireContext()).textSize.toFloat()
            // The zoom buttons step the size by one and let updateSeekBarProgress clamp it and
            // sync the seekbar and preview; for example, 30 plus 1 gives 31, which is clamped back
            // to 30.
            zoomInImage.setOnClickListener {
                selectedSize += 1f
                updateSeekBarProgress(this)
            }
            zoomOutImage.setOnClickListener {
                selectedSize -= 1f
                updateSeekBarProgress(this)
            }
            // The range 13 to 30 matches the bounds used by updateSeekBarProgress.
            seekbar.max = 30f
            seekbar.min = 13f
            seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    Log.i("FragmentActivity.TAG", seekParams.progress.toString())
                    // Dragging updates the pending size and the preview directly and re-enables
                    // the apply label.
                    selectedSize = seekParams.progressFloat
                    currentText.textSize = seekParams.progressFloat
                    applyText.text = "Apply"
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
            })
            applyCard.setOnClickListener {
                // The label text doubles as the state: "Apply" means a choice is ready to save,
                // and anything else means the current choice was just saved.
                if(applyText.text == "Apply") {
                    // The seekbar value is saved, not selectedSize.
                    SharedPref(requireContext()).setTextSize(seekbar.progressFloat)
                    SharedPref(requireContext()).setTypeFace(selectedTypeFace)
                    // Maps the stored TextTypeFace name to the name passed to setMyTheme; a name
                    // matching no branch is still saved but sets no theme.
                    when(selectedTypeFace){
                        TextTypeFace.ROBOTO_REGULAR.toString() -> requireActivity().setMyTheme("roboto_regular")
                        TextTypeFace.ROBOTO_BOLD.toString() -> requireActivity().setMyTheme("roboto_bold")
                        TextTypeFace.ABHAYAL.toString() -> requireActivity().setMyTheme("abhayalibre_regular")
                        TextTypeFace.KAUSHAN.toString() -> requireActivity().setMyTheme("kaushan")
                        TextTypeFace.GREAT_VIBES.toString() -> requireActivity().setMyTheme("great_vibes")
                        TextTypeFace.AGUA.toString() -> requireActivity().setMyTheme("aguafina_script")
                        TextTypeFace.AREF.toString() -> requireActivity().setMyTheme("Aref_theme")
                    }
                    Toast.makeText(requireContext(), "Font Applied", Toast.LENGTH_SHORT).show()
                    // Further taps show the "already applied" toast until a chip or the size changes.
                    applyText.text = "Applied"
                }else{
                    Toast.makeText(requireContext(), "Font Already Applied!", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
    /**
     * Clamps selectedSize to the 13 to 30 range before pushing it to the seekbar and the preview,
     * so repeated zoom taps past either end stop at the bound; for example, 13 minus 1 gives 12,
     * which is stored back as 13.
     */
    private fun updateSeekBarProgress(binding: FragmentChooseTextBinding) {
        selectedSize = selectedSize.coerceIn(13f, 30f)
        binding.seekbar.setProgress(selectedSize)
        binding.currentText.textSize = selectedSize
    }

     /**
      * Resets all seven chip outlines to the same light grey, so only the chip clicked next is
      * outlined in the background colour; every chip listener calls this first.
      */
     fun clearAllSelections(binding: FragmentChooseTextBinding) {
        with(binding){
            chip.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipBold.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipAbhaya.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipKaushan.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipGreatVibes.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipAgua.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
            chipAref.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#F1F1F1")))
        }
    }

}
