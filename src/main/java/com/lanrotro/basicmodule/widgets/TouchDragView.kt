/*
 * Draws a fixed-size view that paints a bitmap from resources with a text label centred over it.
 * Its size comes from onMeasure: a 40dp square whenever the width spec is EXACTLY or AT_MOST, and
 * 0x0 when it is UNSPECIFIED. onDraw paints the bitmap first and then the text, so the label
 * always sits on top. updateText and updateIcon replace what is shown and then call
 * postInvalidate, which makes onDraw repaint.
 */
package com.lanrotro.basicmodule.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

/**
 * Both shorter constructors delegate to this one, so the init block runs for every instance.
 * setWillNotDraw(false) makes sure onDraw is not skipped.
 */
class TouchDragView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    View(context, attrs, defStyle) {

    private var mPaint: Paint? = null
    private var mBitmap: Bitmap? = null
    private var mMatrix: Matrix? = null
    private var mRectF: RectF? = null

    private var mTextPaint: Paint? = null
    /**
     * This text is shown until updateText replaces it.
     */
    private var mText: String = "1"
    /**
     * These hold the size last chosen by onMeasure. They are written only there.
     */
    private var mWidth = 0
    private var mHeight = 0

    init {
        setWillNotDraw(false)
        init()
    }

    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }


    /**
     * Builds both paints and decodes the default icon. mRectF takes that icon's bounds; updateIcon
     * later swaps mBitmap but leaves mRectF unchanged.
     */
    private fun init() {
        mPaint = Paint()
        mPaint!!.isAntiAlias = true

        mBitmap = BitmapFactory.decodeResource(
            resources, R.mipmap.menu_click_default
        )
        mRectF = RectF(
            0f,
            0f,
            mBitmap!!.width.toFloat(),
            mBitmap!!.height.toFloat()
        )
        mMatrix = Matrix()

        mLstPointF = PointF()

        mTextPaint = Paint()
        mTextPaint!!.isAntiAlias = true

    }

    /**
     * Only widthMode picks the size, and heightMode is only logged. For example, an AT_MOST width
     * of 500 px still yields the 40dp square.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        Log.d("onMeasure", "$widthMode-$heightMode-$widthSize-$heightSize")
        // Fixed 40dp square unless the width is unspecified
        when (widthMode) {
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> {

                mWidth = DpAndPx.dip2px(context, 40f)

                mHeight = DpAndPx.dip2px(context, 40f)
            }
            MeasureSpec.UNSPECIFIED -> {
                mWidth = 0

                mHeight = 0
            }

        }
        setMeasuredDimension(mWidth, mHeight)

    }

    /**
     * mMatrix is never changed after init, so it stays the identity. The bitmap is therefore drawn
     * unscaled at the view's top-left corner.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawBitmap(mBitmap!!, mMatrix!!, mPaint)
        drawText(canvas)
    }


    private lateinit var mLstPointF: PointF

    /**
     * textSize and textColor are resource ids, not raw values. They are resolved through
     * getDimensionPixelSize and getColor. Until this is called, mTextPaint keeps Paint's default
     * size and colour.
     */
    fun updateText(textString: String, textColor: Int, textSize: Int) {
        mText = textString
        mTextPaint!!.textSize = resources.getDimensionPixelSize(textSize).toFloat()
        mTextPaint!!.color = resources.getColor(textColor)
        postInvalidate()
    }

    /**
     * Only the bitmap is replaced. No new layout is requested, so the view keeps its 40dp size
     * whatever the new icon's dimensions.
     */
    fun updateIcon(res: Int) {
        mBitmap = BitmapFactory.decodeResource(resources, res)
        postInvalidate()
    }

    var params: WindowManager.LayoutParams? = null
    private fun drawText(canvas: Canvas?) {
        val width = mTextPaint!!.measureText(mText)
        val fontMetrics = mTextPaint!!.fontMetrics
        // Center the text horizontally and on the vertical midline
        val textX: Float = (getWidth() - width) / 2
        // Subtracting half of (ascent + descent) from the midline centres the glyph box
        // vertically. For example, height 120, ascent -30 and descent 8 give 60 - (-22)/2 = 71.
        // getHeight() / 2 is integer division, so an odd height loses half a pixel.
        val textY: Float =
            (getHeight() / 2) - (fontMetrics.ascent + fontMetrics.descent) / 2
        canvas!!.drawText(mText, textX, textY, mTextPaint!!)
    }
}
