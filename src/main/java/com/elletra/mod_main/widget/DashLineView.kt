/*
 * Draws one dashed diagonal line from the view's top-left corner to its bottom-right corner. The
 * paint and path are built once in init. onMeasure stores the size in mWidth and mHeight, and
 * onDraw reads them as the line's end point.
 */
package com.elletra.mod_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.elletra.mod_main.R
import com.lanrotro.basicmodule.utils.DpAndPx

class DashLineView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var mPaint: Paint
    lateinit var mPath: Path

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = context.resources.getColor(R.color.pickerview_wheelview_textcolor_divider)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 3f
        // Dashes and gaps are each 15 px, starting at phase 0.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(15f, 15f), 0f)

        mPath = Path()
    }

    private var mWidth = 0
    private var mHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // In UNSPECIFIED mode the width becomes 0, so the line has no horizontal extent.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize
        } else {
            mWidth = 0
        }
        // Height falls back to 20 dp unless it is EXACTLY. For example, wrap_content inside a 300
        // px wide parent measures as 300 px by 20 dp.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = DpAndPx.dip2px(context, 20f)
        } else {
            mHeight = heightSize
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reset first so segments from earlier draws do not pile up on the same path.
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
        canvas?.drawPath(mPath, mPaint)
    }

}
