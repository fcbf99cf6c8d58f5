/*
 * Builds Glide RequestOptions for ImageView targets and hands them to one of four private load
 * overloads, one for each source type: String, Uri, File or Int resource. Each public method sets
 * the error and placeholder resources, adds a transform, crop, cache strategy or size override,
 * and then delegates. The matching load overload is chosen by the static type of the argument, and
 * that type decides how Glide reads the model. Rounding is left to GlideRoundTransform, which is
 * defined elsewhere, so the radius and the extra argument are passed through unchanged. No state
 * is kept between calls.
 */
package com.lanrotro.basicmodule.utils.image

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx
import java.io.File

object ImageLoaderUtils {

    fun loadImage(
        view: ImageView,
        url: String?,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        // AUTOMATIC lets Glide choose what to cache on disk for this source; the same options
        // chain is repeated in the Uri, File and resource variants, so all four handle placeholder
        // and error alike.
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, url, options)
    }

    fun loadImage(
        view: ImageView,
        uri: Uri?,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, uri, options)
    }


    fun loadImage(
        view: ImageView,
        file: File?,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, file, options)
    }

    fun loadDrawableImage(
        view: ImageView,
        resId: Int?,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // The nullable Int goes to the Int? overload, so Glide treats the value as a resource id
        // and not as a number string.
        load(view, resId, options)
    }

    fun loadImageWithRadius(
        view: ImageView, url: String?, radius: Int = 10,
        placeholder: Int = R.mipmap.ic_load_placeholder, error: Int = R.mipmap.ic_load_error
    ) {
        // No diskCacheStrategy is set here, so Glide's default strategy applies to this request.
        val options = RequestOptions()
            .transform(GlideRoundTransform(radius))
            .error(error)
            .placeholder(placeholder)
        load(view, url, options)
    }

    fun loadImageCenterCrop(
        view: ImageView, url: String?, error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, url, options)
    }


    fun loadRoundImage(
        view: ImageView,
        url: String?,
        radius: Int = 180,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(GlideRoundTransform(radius))

        load(view, url, options)
    }

    fun loadTopRoundImage(
        view: ImageView, url: String?, width: Int, height: Int,
        error: Int = R.mipmap.ic_load_error, placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        // The target width is fixed at 176dp whatever the view size is. The height keeps the
        // source aspect ratio through integer math, multiplying before dividing to keep precision:
        // if the converted width is 528 px and the caller passes width 1080 and height 720, then
        // 720 * 528 / 1080 = 352 px. width must be nonzero, or the division throws.
        val imageWidth = DpAndPx.dp2px(176f)
        val imageHeight = height * imageWidth / width
        val options: RequestOptions = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(imageWidth, imageHeight)
            .transform(GlideRoundTransform(3, 1))


        load(view, url, options)
    }

    fun loadTopRoundImage(
        view: ImageView,
        url: String?,
        error: Int = R.mipmap.ic_load_error,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options: RequestOptions = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(GlideRoundTransform(3, 1))

        load(view, url, options)
    }

    private fun load(view: ImageView, resId: Int?, options: BaseRequestOptions<*>) {
        // Glide.with(view.context) ties the request to that context's lifecycle, and into(view)
        // replaces any earlier request on the same view.
        Glide.with(view.context)
            .load(resId)
            .apply(options)
            .into(view)
    }

    private fun load(view: ImageView, url: String?, options: BaseRequestOptions<*>) {
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }

    private fun load(view: ImageView, uri: Uri?, options: BaseRequestOptions<*>) {
        Glide.with(view.context)
            .load(uri)
            .apply(options)
            .into(view)
    }

    private fun load(view: ImageView, file: File?, options: BaseRequestOptions<*>) {
        Glide.with(view.context)
            .load(file)
            .apply(options)
            .into(view)
    }
}
