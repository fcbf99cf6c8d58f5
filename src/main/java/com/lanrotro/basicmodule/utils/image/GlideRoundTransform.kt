/*
 * Paints the source through a clamped BitmapShader into a pooled bitmap of the same size, as a
 * rounded rectangle plus, for type 1, a plain rectangle over the lower part. equals, hashCode and
 * the disk cache key all combine pixel radius and type, so Glide caches each combination
 * separately.
 */
package com.lanrotro.basicmodule.utils.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 圆角。radius 单位 dp，超过图片短边一半时按一半画（即圆形/椭圆）。
 * type：0 四个角都圆，1 只圆上面两个角。
 */
class GlideRoundTransform(radius: Int, private val type: Int = 0) : BitmapTransformation() {

    /**
     * Converted once with the system density, e.g. radius 8 at density 3 gives 24 px.
     */
    private val radiusPx: Float = Resources.getSystem().displayMetrics.density * radius

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Keeps the source size and ignores outWidth and outHeight, so any scaling must come from
        // an earlier transformation.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusPx, radiusPx, paint)
        if (type == 1) {
            // 下半部分补成直角
            val bottomTop = (height - minOf(radiusPx, height / 2f))
            canvas.drawRect(0f, bottomTop, width.toFloat(), height.toFloat(), paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radiusPx$type".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && other.radiusPx == radiusPx && other.type == type
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radiusPx.hashCode() * 31 + type
    }

    companion object {
        private const val ID = "com.lanrotro.basicmodule.utils.image.GlideRoundTransform"
    }
}
