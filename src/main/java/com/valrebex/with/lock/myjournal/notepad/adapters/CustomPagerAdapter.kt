/*
 * Feeds a ViewPager one page per Model constant. instantiateItem inflates that constant's
 * layoutResId into the pager and returns the view itself as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes it.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valrebex.with.lock.myjournal.notepad.models.Model

/**
 * The tutorial pages: one page per Model entry, in declaration order.
 */
class CustomPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // position indexes Model.values(), so it must stay below getCount.
        val layout = LayoutInflater.from(context)
            .inflate(Model.values()[position].layoutResId, collection, false)
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount() = Model.values().size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
