/*
 * An edit text that draws a black horizontal rule under each line of text, like ruled paper. It
 * can also switch the app resources to the Japanese locale.
 */
package com.elneren.main.data.customViews

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Locale

class LineEditText(context: Context?, attrs: AttributeSet?) :
    AppCompatEditText(context!!, attrs) {
    private val mRect: Rect
    private val mPaint: Paint
    override fun onDraw(canvas: Canvas) {
        // The rules fill the view even when the text is short. For example, a height of 500 with a
        // lineHeight of 50 gives 10 rules, while 12 lines of text give 12 rules.
        var count = height / lineHeight
        if (lineCount > count) count = lineCount
        var r: Rect = mRect
        val paint: Paint = mPaint
        var baseline = getLineBounds(0, r)
        for (i in 0 until count) {
            canvas.drawLine(r.left.toFloat(), baseline + 1.toFloat(), r.right.toFloat(), baseline + 1.toFloat(), paint)
            baseline += lineHeight
        }
        // The rules are drawn first so the text paints over them.
        super.onDraw(canvas)
    }

    fun setLocale() {
        val res: Resources = getResources()
        val conf: Configuration = res.getConfiguration()
        // updateConfiguration runs only when the locale is not already Japanese.
        if (conf.locale != Locale.JAPAN) {
            conf.setLocale(Locale.JAPAN)
            res.updateConfiguration(conf, null)
        }
    }

    init {
        mRect = Rect()
        mPaint = Paint()
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE)
        mPaint.setColor(Color.BLACK)

    }
}
