/*
 * Implements the image loader service by building each request from Glide.with(context): it picks
 * a source, turns the optional ImageOption into request options through withApply and
 * toGlideRequestOption, and then either loads into an ImageView or blocks on a submitted future.
 * Every method, private ones included, first hands its arguments to PatchProxy.proxy with the
 * shared changeQuickRedirect field, and a non-null reply replaces the method's own work. Disk
 * cache reads and writes skip the request builder and call ImageCacheDiskLruCache directly.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageOption
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageSourceStruct
import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import jaldalix.common.plugin.CenterCrop
import jaldalix.common.plugin.CenterInside
import jaldalix.common.plugin.DecodeFormat
import jaldalix.common.plugin.DiskCacheStrategy
import jaldalix.common.plugin.FitCenter
import jaldalix.common.plugin.ImageCacheDiskLruCache
import jaldalix.common.plugin.MultiTransformation
import jaldalix.common.plugin.RequestBuilder
import jaldalix.common.plugin.RequestOptions
import jaldalix.common.plugin.RoundedCorners

import java.io.File

class GlideImageLoaderService : IImageLoaderService {
    override fun loadBitmap(context: Context, path: String, imageView: ImageView, option: ImageOption?) {
        // A non-null proxy reply means the call was handled elsewhere, so nothing is loaded; the
        // methods that return a value return that reply's result instead.
        if (PatchProxy.proxy(arrayOf(context, path, imageView, option), this, changeQuickRedirect, false, "8731fd020b2e2b6411ad7c24366868e7") != null) {
            return
        }
        // Options are applied before into(), so size, placeholder and transformations take effect
        // for this ImageView.
        Glide.with(context).load(path).let {
            withApply(it, option)
        }.into(imageView)
    }

    override fun loadBitmap(context: Context, source: ImageSourceStruct, imageView: ImageView, option: ImageOption?) {
        if (PatchProxy.proxy(arrayOf(context, source, imageView, option), this, changeQuickRedirect, false, "11bf6c7e7daa44fea7c3a2fde7ba857a") != null) {
            return
        }
        // The first non-null field wins, in the order uri, file, drawable id, url; for example,
        // with both sourceFile and sourceUrl set, only the file is loaded.
        if (source.sourceUri != null) {
            Glide.with(context).load(source.sourceUri).let {
                withApply(it, option)
            }.into(imageView)
        } else if (source.sourceFile != null) {
            Glide.with(context).load(source.sourceFile).let {
                withApply(it, option)
            }.into(imageView)
        } else if (source.sourceDrawableResId != null) {
            Glide.with(context).load(source.sourceDrawableResId).let {
                withApply(it, option)
            }.into(imageView)
        } else if (source.sourceUrl != null) {
            Glide.with(context).load(source.sourceUrl).let {
                withApply(it, option)
            }.into(imageView)
        } else {
            // With every source field null nothing is loaded and the ImageView keeps whatever it
            // showed.
            ALogger.i(tag, "source not ready")
        }
    }

    override fun loadBitmapSync(context: Context, path: String, option: ImageOption?): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(context, path, option), this, changeQuickRedirect, false, "f2cf83c40993b36217807cbf6520fc64")
        if (result != null) {
            return result.result as Bitmap?
        }
        // Blocks the calling thread until the future completes; only interruption and execution
        // failures turn into null, and any other exception reaches the caller.
        return try {
            // Int.MIN_VALUE for both sides keeps the source size
            Glide.with(context).asBitmap().let {
                withApply(it, option)
            }.load(path).submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
        } catch (e: InterruptedException) {
            ALogger.e(tag, "loadBitmapSync", e)
            null
        } catch (e: java.util.concurrent.ExecutionException) {
            ALogger.e(tag, "loadBitmapSync", e)
            null
        }
    }

    override fun loadGif(context: Context, path: String, imageView: ImageView, option: ImageOption?) {
        if (PatchProxy.proxy(arrayOf(context, path, imageView, option), this, changeQuickRedirect, false, "ef97cd0342e1cb51d1e2b02ac8bac938") != null) {
            return
        }
        // asGif() is set before load, so the options from withApply apply to the GIF request.
        Glide.with(context).asGif().let {
            withApply(it, option)
        }.load(path).into(imageView)
    }

    override fun resizeBitmapSync(context: Context, bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(context, bitmap, width, height), this, changeQuickRedirect, false, "2a6a4d7d54115abd52a7e177aa5143cc")
        if (result != null) {
            return result.result as Bitmap?
        }
        return try {
            // dontTransform drops any crop or fit from the options, so the requested width and
            // height passed to submit are the only sizing asked for.
            Glide.with(context).asBitmap().apply(RequestOptions().dontTransform()).load(bitmap).submit(width, height).get()
        } catch (e: InterruptedException) {
            ALogger.e(tag, "resizeBitmapSync", e)
            null
        } catch (e: java.util.concurrent.ExecutionException) {
            ALogger.e(tag, "resizeBitmapSync", e)
            null
        }
    }

    override fun getCache(key: String): File? {
        val result = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, "db0d149c5279e34663c39b2fac97c79e")
        if (result != null) {
            return result.result as File?
        }
        // Shares its key space with putCache, so a file stored under a key is looked up under the
        // same string.
        return ImageCacheDiskLruCache.getCache(key)
    }

    override fun putCache(key: String, writer: IWriter) {
        if (PatchProxy.proxy(arrayOf(key, writer), this, changeQuickRedirect, false, "18806fb0fdb75c55c7cb76094cd3d64f") != null) {
            return
        }
        ImageCacheDiskLruCache.put(key, writer)
    }

    private fun <T> withApply(glideRequest: RequestBuilder<T>, option: ImageOption?): RequestBuilder<T> {
        val result = PatchProxy.proxy(arrayOf(glideRequest, option), this, changeQuickRedirect, false, "bf348cbc306db40b235443e57b1c3b59")
        if (result != null) {
            return result.result as RequestBuilder<T>
        }
        // A null option leaves the builder untouched, so the request runs with its defaults.
        return if (option != null) {
            glideRequest.apply(toGlideRequestOption(option))
        } else {
            glideRequest
        }
    }

    private fun toGlideRequestOption(option: ImageOption): RequestOptions {
        val result = PatchProxy.proxy(arrayOf(option), this, changeQuickRedirect, false, "01d55d87ea3ebaad63aa7aa3e8dd8f60")
        if (result != null) {
            return result.result as RequestOptions
        }
        // The three named scale types put the scale step first and the rounding second, so corners
        // are cut on the already scaled image; for example, CENTER_CROP with roundCorner 8 gives
        // MultiTransformation(CenterCrop(), RoundedCorners(8)).
        val glideRequestOption = when (option.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                if (option.roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(option.roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterCrop()))
                }
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                if (option.roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterInside(), RoundedCorners(option.roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(CenterInside()))
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                if (option.roundCorner > 0) {
                    RequestOptions.bitmapTransform(MultiTransformation(FitCenter(), RoundedCorners(option.roundCorner)))
                } else {
                    RequestOptions.bitmapTransform(MultiTransformation(FitCenter()))
                }
            }
            else -> {
                // Any other scale type, such as FIT_XY or MATRIX, gets only rounded corners, or
                // plain empty options when roundCorner is zero or negative.
                if (option.roundCorner > 0) {
                    RequestOptions.bitmapTransform(RoundedCorners(option.roundCorner))
                } else {
                    RequestOptions()
                }
            }
        }

        // Each option call's return value is kept in realOption, so later steps build on the
        // earlier ones.
        var realOption = glideRequestOption
        if (option.skipDiskCached) {
            // Skipping disk caching only changes the strategy on these options and leaves the
            // memory cache settings as they are.
            realOption = realOption.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        val width = option.width
        val height = option.height
        // A size override needs both sides; width 200 with a null height applies no override at
        // all.
        if (width != null && height != null) {
            realOption = realOption.override(width, height)
        }
        val placeHolderRes = option.placeHolder
        if (placeHolderRes != null) {
            // The placeholder value is converted to an Int before use, since it is passed as a
            // resource id.
            val placeHolder = placeHolderRes.toInt()
            realOption = realOption.placeholder(placeHolder)
            realOption.error(placeHolder)
        }
        if (option.format != null) {
            // Only RGB_565 and ARGB_8888 map to a decode format; other configs such as ALPHA_8
            // leave the options as they are.
            realOption = when (option.format) {
                Bitmap.Config.RGB_565 -> {
                    realOption.format(DecodeFormat.PREFER_RGB_565)
                }
                Bitmap.Config.ARGB_8888 -> {
                    realOption.format(DecodeFormat.PREFER_ARGB_8888)
                }
                else -> {
                    realOption
                }
            }

        }
        return realOption
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Log tag used by both sync methods and by the no-source case in loadBitmap.
         */
        private val tag: String = "GlideImageLoaderService"
    }
}
