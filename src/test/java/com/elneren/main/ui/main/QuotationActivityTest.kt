/*
 * Drives the quotes feature through its screens: the dashboard's Quotes button, the quotes list,
 * then the framed-quote screen and its share. The rows are checked against the bundled quotes.json
 * asset, so the expected text comes from the asset rather than being fixed here. Each screen is
 * started from the intent the previous one launched, so the real navigation extras are used.
 */
package com.elneren.main.ui.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.AppTest
import com.elneren.main.R
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// A tall screen shows every author at once.
@Config(qualifiers = "w360dp-h1600dp")
class QuotationActivityTest : AppTest() {

    @Test
    fun quotesListEachAuthorWithAQuote_copyAndShareTheQuoteFramedAsAnImage() {
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<View>(R.id.btn_Quotes).performClick()
        val quotes = start(QuotationActivity::class.java, nextStarted()!!)

        // The "list" object maps each author to an object whose "Quotes" array holds that author's
        // lines, and the row checks below read it that way.
        val authors = JSONObject(app.assets.open("quotes.json").bufferedReader().use { it.readText() })
            .getJSONObject("list")
        val list = quotes.findViewById<RecyclerView>(R.id.quotation_recycler_view)
        // Only bound children are read, and the tall screen configured above is what makes every
        // author a child here.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The row order must equal the key order of the parsed object.
        assertEquals(authors.keys().asSequence().toList(), rows.map { it.text(R.id.tv_quote_author) })
        for (row in rows) {
            val said = authors.getJSONObject(row.text(R.id.tv_quote_author)).getJSONArray("Quotes")
            // A row may show any of its author's quotes, so the check is membership rather than a
            // fixed index.
            assertTrue((0 until said.length()).any { said.getString(it) == row.text(R.id.tv_quote_text) })
        }

        val row = rows[1]
        val quote = row.text(R.id.tv_quote_text)
        val author = row.text(R.id.tv_quote_author)
        row.findViewById<View>(R.id.image_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the quote, a line break, then the author.
        assertEquals("$quote\n$author", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast())

        row.findViewById<View>(R.id.image_share).performClick()
        val show = start(ShowQuotationActivity::class.java, nextStarted()!!)
        assertEquals(quote, show.findViewById<TextView>(R.id.tv_quotestext).text.toString())
        val frames = show.findViewById<RecyclerView>(R.id.quotation_frame_recycler)
        frames.getChildAt(0).findViewById<View>(R.id.iv_frame).performClick()
        val frame = show.findViewById<ImageView>(R.id.iv_full_frame)
        assertEquals(R.drawable.frame9_ic, shadowOf(frame.drawable).createdFromResId)

        show.findViewById<View>(R.id.btnShare).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent, which carries the PNG and the read grant for the
        // receiving app.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.valrebex.with.lock.myjournal.notepad.provider", image.authority)
        assertEquals("/images/image.png", image.path)
        // The URI path maps to images/image.png under the cache directory, and a non-empty file
        // there shows the framed image was written before sharing.
        assertTrue(File(app.cacheDir, "images/image.png").length() > 0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
