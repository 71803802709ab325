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

import jaldalix.common.plugin.ImageCacheDiskLruCache
import jaldalix.common.plugin.abih
import jaldalix.common.plugin.ablj
import jaldalix.common.plugin.abll
import jaldalix.common.plugin.abls
import jaldalix.common.plugin.abop
import jaldalix.common.plugin.abox
import jaldalix.common.plugin.aboy
import jaldalix.common.plugin.abph
import jaldalix.common.plugin.abtx

import java.io.File

class GlideImageLoaderService : IImageLoaderService {
    override fun loadBitmap(context: Context, path: String, imageView: ImageView, option: ImageOption?) {
        // A non-null proxy result means the call was already handled, so the Glide body is
        // skipped.
        if (PatchProxy.proxy(arrayOf(context, path, imageView, option), this, changeQuickRedirect, false, "8731fd020b2e2b6411ad7c24366868e7") != null) {
            return
        }
        Glide.with(context).aX(path).let {
            withApply(it, option)
        }.a(imageView)
    }

    override fun loadBitmap(context: Context, source: ImageSourceStruct, imageView: ImageView, option: ImageOption?) {
        if (PatchProxy.proxy(arrayOf(context, source, imageView, option), this, changeQuickRedirect, false, "11bf6c7e7daa44fea7c3a2fde7ba857a") != null) {
            return
        }
        // Sources are checked in a fixed order, URI, then file, then drawable resource, then URL,
        // and the first non-null one wins, so the rest are ignored.
        if (source.sourceUri != null) {
            Glide.with(context).b(source.sourceUri).let {
                withApply(it, option)
            }.a(imageView)
        } else if (source.sourceFile != null) {
            Glide.with(context).D(source.sourceFile).let {
                withApply(it, option)
            }.a(imageView)
        } else if (source.sourceDrawableResId != null) {
            Glide.with(context).b(source.sourceDrawableResId).let {
                withApply(it, option)
            }.a(imageView)
        } else if (source.sourceUrl != null) {
            Glide.with(context).aX(source.sourceUrl).let {
                withApply(it, option)
            }.a(imageView)
        } else {
            // With every source null, nothing is loaded and the view keeps whatever it already
            // shows.
            ALogger.i(tag, "source not ready")
        }
    }

    override fun loadBitmapSync(context: Context, path: String, option: ImageOption?): Bitmap? {
        // When the proxy handles the call, its result is returned as the bitmap instead of loading
        // one.
        val result = PatchProxy.proxy(arrayOf(context, path, option), this, changeQuickRedirect, false, "f2cf83c40993b36217807cbf6520fc64")
        if (result != null) {
            return result.result as Bitmap?
        }
        return try {
            // Int.MIN_VALUE for both sides keeps the source size
            Glide.with(context).eo().let {
                withApply(it, option)
            }.aX(path).e(Int.MIN_VALUE, Int.MIN_VALUE).get()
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
        Glide.with(context).ep().let {
            withApply(it, option)
        }.aX(path).a(imageView)
    }

    override fun resizeBitmapSync(context: Context, bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(context, bitmap, width, height), this, changeQuickRedirect, false, "2a6a4d7d54115abd52a7e177aa5143cc")
        if (result != null) {
            return result.result as Bitmap?
        }
        return try {
            // No ImageOption applies here, so the bitmap is scaled to exactly width by height with
            // a fresh option set.
            Glide.with(context).eo().b(abtx().iT()).b(bitmap).e(width, height).get()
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
        return ImageCacheDiskLruCache.getCache(key)
    }

    override fun putCache(key: String, writer: IWriter) {
        if (PatchProxy.proxy(arrayOf(key, writer), this, changeQuickRedirect, false, "18806fb0fdb75c55c7cb76094cd3d64f") != null) {
            return
        }
        ImageCacheDiskLruCache.put(key, writer)
    }

    private fun <T> withApply(glideRequest: abih<T>, option: ImageOption?): abih<T> {
        val result = PatchProxy.proxy(arrayOf(glideRequest, option), this, changeQuickRedirect, false, "bf348cbc306db40b235443e57b1c3b59")
        if (result != null) {
            return result.result as abih<T>
        }
        // A null option leaves the request untouched, and Glide's defaults apply.
        return if (option != null) {
            glideRequest.b(toGlideRequestOption(option))
        } else {
            glideRequest
        }
    }

    private fun toGlideRequestOption(option: ImageOption): abtx {
        val result = PatchProxy.proxy(arrayOf(option), this, changeQuickRedirect, false, "01d55d87ea3ebaad63aa7aa3e8dd8f60")
        if (result != null) {
            return result.result as abtx
        }
        // Only CENTER_CROP, CENTER_INSIDE and FIT_CENTER add a scale step, and every other scale
        // type gets corner rounding alone or nothing.
        val glideRequestOption = when (option.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                // A roundCorner of zero or below adds no corner step, and when both steps are
                // present the scale step is listed first.
                if (option.roundCorner > 0) {
                    abtx.a(abll(aboy(), abph(option.roundCorner)))
                } else {
                    abtx.a(abll(aboy()))
                }
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                if (option.roundCorner > 0) {
                    abtx.a(abll(abox(), abph(option.roundCorner)))
                } else {
                    abtx.a(abll(abox()))
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                if (option.roundCorner > 0) {
                    abtx.a(abll(abop(), abph(option.roundCorner)))
                } else {
                    abtx.a(abll(abop()))
                }
            }
            else -> {
                if (option.roundCorner > 0) {
                    abtx.a(abph(option.roundCorner))
                } else {
                    abtx()
                }
            }
        }

        var realOption = glideRequestOption
        // Flags are layered in this order onto the option built from the scale type, so the scale
        // and corner steps stay in place.
        if (option.skipDiskCached) {
            realOption = realOption.b(ablj.pX)
        }
        val width = option.width
        val height = option.height
        // The size override applies only when both width and height are set, so a single dimension
        // is ignored.
        if (width != null && height != null) {
            realOption = realOption.m(width, height)
        }
        val placeHolderRes = option.placeHolder
        if (placeHolderRes != null) {
            val placeHolder = placeHolderRes.toInt()
            realOption = realOption.aj(placeHolder)
            realOption.al(placeHolder)
        }
        // Only RGB_565 and ARGB_8888 map to a format preference, and any other config keeps the
        // default decode format.
        if (option.format != null) {
            realOption = when (option.format) {
                Bitmap.Config.RGB_565 -> {
                    realOption.b(abls.PREFER_RGB_565)
                }
                Bitmap.Config.ARGB_8888 -> {
                    realOption.b(abls.PREFER_ARGB_8888)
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
        private val tag: String = "GlideImageLoaderService"
    }
}
