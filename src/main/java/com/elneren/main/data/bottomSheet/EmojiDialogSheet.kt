/*
 * Shows a bottom sheet of emoji read from a bundled asset file, one per line, and passes the emoji
 * the user picks to whoever set onEmojiSelected. Callers open it through show(activity, bgColor),
 * which stores the colour before the view exists. onViewCreated then loads the list, attaches the
 * adapter and applies that colour. The sheet's custom theme is supplied both by getTheme and by
 * setStyle in onCreate.
 */
package com.elneren.main.data.bottomSheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elneren.main.R
import com.elneren.main.data.adapter.EmojiAdapter
import com.elneren.main.databinding.DialogEmojiBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class EmojiDialogSheet : BottomSheetDialogFragment() {
    lateinit var binding: DialogEmojiBinding
    /**
     * The callback is read each time an emoji is picked rather than when the adapter is built, so
     * a callback assigned after the sheet opens still receives picks.
     */
    var onEmojiSelected : ((String) -> Unit)? =null
    private var bgColor: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEmojiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        val listOfEmoji = listFromCSV(context)

        val adapter = EmojiAdapter(listOfEmoji)
        binding.emojiPicker.adapter = adapter
        adapter.setOnEmojiPickedListener { s ->
               onEmojiSelected?.invoke(s)
        }

        binding.imageView7.setOnClickListener {
            dismiss()
        }
        // The colour is applied only if show(activity, bgColor) ran first; otherwise the layout
        // keeps its own background.
        bgColor?.let { binding.root.setBackgroundColor(it) }

    }

    /**
     * Each line of the asset becomes one trimmed entry. On an IOException the stack trace is
     * printed and the entries read so far are returned, which may be an empty list.
     */
    fun listFromCSV(context: Context): List<String> {
        val listOfEmoji = mutableListOf<String>()
        try {
            val inputStream = context.assets.open("emoji_category_emotions.csv")
            val reader = BufferedReader(InputStreamReader(inputStream))
            
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                listOfEmoji.add(line!!.trim())
            }
            
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        
        return listOfEmoji
    }

    /**
     * Opens the sheet over the activity in the app's background colour, unless it is already open.
     */
    fun show(activity: FragmentActivity, bgColor: Int) {
        this.bgColor = bgColor
        if (!isAdded) {
            show(activity.supportFragmentManager, "EmojiDialogSheet")
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, theme)
    }

}
